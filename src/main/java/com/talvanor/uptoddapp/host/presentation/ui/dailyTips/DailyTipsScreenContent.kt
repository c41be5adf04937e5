/*
 * Shows DailyTipsScreen without passing it any controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.runtime.Composable

@Composable
fun DailyTipsScreenContent() {
    DailyTipsScreen(controller = null)
}
