/*
 * Keeps one composable lambda that draws ParentalMonthScreen with both arguments null, built once
 * and reused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.pentalmonth

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "StaticFieldLeak")
object `ComposableSingletons$PentalMonthScreenKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        ParentalMonthScreen(null, null)
    }
}
