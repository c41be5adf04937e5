package com.talvanor.uptoddapp.host.presentation.common.permission

import androidx.compose.runtime.Composable

/**
 * Holds the composable lambda that renders [NotificationPermissionScreen] with default arguments.
 */
object ComposableSingletonsNotificationPermissionScreen {

    /**
     * Passes null and false as the screen's two arguments.
     */
    internal val lambda1: @Composable () -> Unit = {
        NotificationPermissionScreen(null, false)
    }
}
