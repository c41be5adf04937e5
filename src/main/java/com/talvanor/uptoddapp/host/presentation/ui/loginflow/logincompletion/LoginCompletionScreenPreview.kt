package com.talvanor.uptoddapp.host.presentation.ui.loginflow.logincompletion

import androidx.compose.runtime.Composable

@Composable
fun LoginCompletionScreenPreview(){
    // Passes null state and forces the dark theme.
    LoginCompletionScreen(talvaNorState = null, darkTheme = true)
}
