package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.Composable

// Renders the session detail screen with no callbacks, for previewing
internal val sessionDetailScreenPreviewContent: @Composable () -> Unit =
    @Composable {
        // The third argument is positional, after the named callbacks.
        SessionDetailScreen(controller = null, session = null, "SESSION")
    }
