/*
 * Holds a fixed composable lambda that draws one BlueButtonWidget whose click listener does
 * nothing.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.runtime.Composable

val blueButtonLambda1: @Composable () -> Unit = {
    BlueButtonWidget(
        "Access your Program",
        24,
        24,
        24,
        0,
        listener = {}
    )
}
