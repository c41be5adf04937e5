package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda that renders the screen with a null first argument and four empty
 * strings.
 */
internal object `ComposableSingletons$EditProfileScreenKt` {
    /** Renders EditProfileScreen with empty values. */
    internal val lambda_1: @Composable () -> Unit = {
        EditProfileScreen(null, "", "", "", "")
    }
}
