package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.talvanor.uptoddapp.BuildConfig
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginCredentials
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.getActivityOrNull
import com.talvanor.uptoddapp.host.utils.toastMsg

/**
 * Initiates the Google Sign-In flow or provides a bypass for development environments.
 *
 * The GoogleSignInClickAction is a high-order lambda function that manages the 'onClick'
 * event for the Google Sign-In button. It handles both standard production sign-in
 * and a development-mode shortcut that uses test credentials.
 *
 * @property context The Context of the current screen.
 * @property launcher The [ManagedActivityResultLauncher] used to start the Google Sign-In Activity.
 * @property loadingState A [MutableState] tracking whether the UI is currently in a loading
 * state to prevent duplicate sign-in attempts.
 * @property loginViewModel The [LoginViewModel] used to submit the final login credentials to the server.
 * @property googleSignInOptionState A [MutableState] containing the pre-configured [GoogleSignInClient].
 */
class GoogleSignInClickAction(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val loadingState: MutableState<Boolean>,
    private val loginViewModel: LoginViewModel,
    private val googleSignInOptionState: MutableState<GoogleSignInClient?>

) : () -> Unit {
    /**
     * Executes the sign-in logic:
     * 1. If the app is in a development environment (detected via application id),
     * it bypasses the Google UI and uses fixed test credentials.
     * 2. Otherwise, it launches the standard Google Sign-In intent.
     * 3. Prevents multiple launches while [loadingState] is true.
     */
    override fun invoke() {
        // A click while loading is ignored, so one sign-in attempt runs at a time; the flag is set
        // only on the launch branch below.
        if (!loadingState.value){
            // The check is case-insensitive and matches any application id containing
            // ".development", so such builds skip the Google screen entirely.
            if (BuildConfig.APPLICATION_ID.contains(".development", true)) {
                // When the context is not backed by an activity, nothing is submitted and no
                // message is shown.
                context.getActivityOrNull()?.let {
                    loginViewModel.submitTheLoginResponse(
                        LoginCredentials.getLoginRequestBody(
                            email = "test.user@mail.example",
                            password = null,
                            name = "Test User",
                            context = it
                        ), isFreeProgram = true
                    , isFreeEmail = true)
                }
            } else {
                // Without a configured client there is nothing to launch, so the user only gets a
                // toast and loading stays false.
                if (googleSignInOptionState.value == null) {
                    context.toastMsg("Unable to SigIn Option")
                } else {
                    // Set before launching so a second tap during the sign-in screen is rejected
                    // by the check above.
                    loadingState.value = true
                    // The non-null assertion relies on the null check just above reading the same
                    // state on the same thread.
                    googleSignInOptionState.value!!.signInIntent.let {
                        launcher.launch(it)
                    }

                }
            }
        }
    }
}
