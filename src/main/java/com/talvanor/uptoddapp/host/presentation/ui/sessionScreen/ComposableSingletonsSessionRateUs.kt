package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.Composable

// Renders the rate-us screen without a view model, for previewing
internal val sessionRateUsPreviewContent: @Composable () -> Unit =
    @Composable {
        // The zero ID and empty completion ID are only used for previewing.
        SessionRateUs(navController = null, itemId = 0, type = "")
    }
