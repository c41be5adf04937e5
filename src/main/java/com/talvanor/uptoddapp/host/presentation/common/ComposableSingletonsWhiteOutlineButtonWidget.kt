/*
 * Stores one composable lambda that draws whiteOutlineButtonWidget with a fixed label, four fixed
 * numbers and an empty trailing lambda.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.runtime.Composable

internal object ComposableSingletonsWhiteOutlineButtonWidgetKt {

    internal val `lambda-1`: @Composable () -> Unit = {
        whiteOutlineButtonWidget("Continue Button", 24, 24, 24, 0) {}
    }
}
