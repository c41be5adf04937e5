/*
 * Click handler for the Google sign-in button. It ignores taps while a request is loading and
 * shows a toast when no sign-in client has been built yet. Otherwise it passes the client's
 * sign-in intent to the activity-result launcher.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.talvanor.uptoddapp.host.utils.toastMsg

/**
 * Implements () -> Unit, so an instance can be passed directly wherever a click lambda is
 * expected.
 */
internal class FreeProgramLoginGoogleSignInClick(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val loading: MutableState<Boolean>,
    private val googleSignInClient: MutableState<GoogleSignInClient?>
) : () -> Unit {
    override fun invoke() {
        if (!freeProgramLoginIsLoading(loading)) {
            if (freeProgramLoginGoogleClient(googleSignInClient) == null) {
                context.toastMsg("Unable to SigIn Option")
            } else {
                // The second read with !! relies on the client still being set right after the
                // null check above.
                launcher.launch(
                    freeProgramLoginGoogleClient(googleSignInClient)!!.signInIntent
                )
            }
        }
    }
}
