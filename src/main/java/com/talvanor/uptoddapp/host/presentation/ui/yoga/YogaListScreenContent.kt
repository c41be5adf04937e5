/*
 * Composable lambda rendering YogaListScreen without a navigation controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.runtime.Composable

val yogaListScreenContent: @Composable (() -> Unit) = {
    YogaListScreen(controller = null)
}
