package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda that renders the screen with a null first argument and four empty
 * strings: the edit screen's preview (named off the class the Compose compiler makes for
 * EditProfileScreen.kt).
 */
internal object ComposableSingletonsEditProfileScreenKt {
    /** Renders EditProfileScreen with empty values. */
    internal val lambda_1: @Composable () -> Unit = {
        EditProfileScreen(null, "", "", "", "")
    }
}
