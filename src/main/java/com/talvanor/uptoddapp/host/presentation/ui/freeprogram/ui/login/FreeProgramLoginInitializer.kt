/*
 * Prepares the login screen. It builds a Google sign-in client that also requests the user's email
 * and stores it in the shared state read by the click handler. It then sends every login response
 * from the view model to the response handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun initializeFreeProgramLogin(
    context: Context,
    loginViewModel: LoginViewModel,
    googleSignInClient: MutableState<GoogleSignInClient?>,
    loading: MutableState<Boolean>,
    error: MutableState<String>,
    navController: NavController?
) {
    // DEFAULT_SIGN_IN with requestEmail asks for the basic profile plus the email address.
    val builder =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()

    // The client must be stored before collecting, because collectLatest below does not return
    // until the flow completes or the coroutine is cancelled.
    freeProgramLoginSetGoogleClient(
        client = googleSignInClient,
        value = GoogleSignIn.getClient(context, builder.build())
    )

    loginViewModel.authLoginResponse.collectLatest { response ->
        handleFreeProgramLoginResponse(
            response = response,
            loading = loading,
            error = error,
            loginViewModel = loginViewModel,
            navController = navController,
            context = context
        )
    }
}
