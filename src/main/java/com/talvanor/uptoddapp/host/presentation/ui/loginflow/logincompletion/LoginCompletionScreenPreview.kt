package com.talvanor.uptoddapp.host.presentation.ui.loginflow.logincompletion

import androidx.compose.runtime.Composable

@Composable
fun LoginCompletionScreenPreview(){
    // Passes no controller, so the screen stays put after the animation.
    LoginCompletionScreen(navController = null, isResetPassword = true)
}
