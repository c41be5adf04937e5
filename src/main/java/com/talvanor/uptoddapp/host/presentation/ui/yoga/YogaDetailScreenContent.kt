package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.runtime.Composable

/**
 * This renders the detail screen with no back handler and no detail data.
 */
val yogaDetailScreenContent: @Composable (() -> Unit) = {
    YogaDetailScreen(onBackPressed = null, yogaDetail = null)
}
