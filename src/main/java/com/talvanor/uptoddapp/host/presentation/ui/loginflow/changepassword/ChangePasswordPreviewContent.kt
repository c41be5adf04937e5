/*
 * Stores a composable lambda that renders ChangePassword with two null arguments and true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.runtime.Composable

private val changePasswordPreviewContent: @Composable () -> Unit = {
    ChangePassword(null, null, true)
}
