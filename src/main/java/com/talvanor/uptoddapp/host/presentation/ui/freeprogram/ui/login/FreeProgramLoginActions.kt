/*
 * Each click helper turns a screen event into a one-shot call: it builds the matching action
 * object from the values passed in and invokes it at once, so nothing is kept between calls. The
 * other helpers read or write only the MutableState holders the screen owns, so a write here
 * triggers the screen's recomposition. AuthResponseCollector instead returns a suspending lambda
 * that forwards every response it gets, with the same controller and state holders, to
 * handlePhoneLoginResponse.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

// The click and state helpers the free program's login screens call, each handing on to the
// action class or handler of this package that does the work.

/** The Google button while a sign-in runs: FreeProgramLoginGoogleSignInClick ignores the tap then. */
internal fun onLoadingSignInClick(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    loading: MutableState<Boolean>,
    googleSignInClient: MutableState<GoogleSignInClient?>
) = FreeProgramLoginGoogleSignInClick(context, launcher, loading, googleSignInClient)()

/**
 * Unlike the loading variant, this one also hands the LoginViewModel to its action.
 */
internal fun onGoogleSignInClick(
    context: Context,
    activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    loading: MutableState<Boolean>,
    loginViewModel: com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel,
    mSigInGoogleSignOption: MutableState<GoogleSignInClient?>
) = GoogleSignInClickAction(context, activityLauncher, loading, loginViewModel, mSigInGoogleSignOption)()

/**
 * The controller goes to the action as it is, null included.
 */
internal fun navigateToPhoneSignUp(navController: NavController?) = PhoneLoginNavigationClickAction(navController)()

/** "Paid User? Login": the email login of the paid programs. */
internal fun navigateToLoginOptions(navController: NavController?) = FreeProgramLoginNavigateToLogin(navController)()

/**
 * Only the context goes to ContactUsClickAction.
 */
internal fun onPaidUserClick(context: Context) = ContactUsClickAction(context)()

/**
 * The action is built from the annotated text and the context, then called with the character
 * offset of the tap.
 */
internal fun onTermsAnnotationClick(text: AnnotatedString, context: Context, offset: Int) =
    FreeProgramLoginLinkClick(text, context)(offset)

/**
 * These getters and setters touch only .value, so the caller keeps ownership of the holder
 * objects.
 */
internal fun freeProgramLoginIsLoading(loading: MutableState<Boolean>): Boolean = loading.value

internal fun freeProgramLoginGoogleClient(client: MutableState<GoogleSignInClient?>): GoogleSignInClient? = client.value

/**
 * Only a non-null client can be stored through this setter.
 */
internal fun freeProgramLoginSetGoogleClient(client: MutableState<GoogleSignInClient?>, value: GoogleSignInClient) {
    client.value = value
}

internal fun freeProgramLoginSetLoading(loading: MutableState<Boolean>, value: Boolean) {
    loading.value = value
}

internal fun freeProgramLoginSetError(error: MutableState<String>, value: String) {
    error.value = value
}

/** Hands each answer to the OTP request on to handlePhoneLoginResponse. */
internal fun AuthResponseCollector(
    navController: NavController,
    isLoading: MutableState<String>,
    error: MutableState<String>
): suspend (ApiResponseWrapper<*>) -> Unit = { handlePhoneLoginResponse(it, navController, isLoading, error) }
