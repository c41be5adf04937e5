/*
 * Keeps one reusable composable lambda that shows SuperDailyBooKACallScreen with a null argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import androidx.compose.runtime.Composable

object ComposableSingletonsSuperDailyBookACallScreenKt {
    internal var lambda_1: @Composable () -> Unit = {
        SuperDailyBooKACallScreen(null)
    }
}
