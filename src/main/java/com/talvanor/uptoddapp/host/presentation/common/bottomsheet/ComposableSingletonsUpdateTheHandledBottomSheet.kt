/*
 * Stores one composable lambda, created once with the object, that renders the default Material 3
 * bottom sheet drag handle.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

object ComposableSingletonsUpdateTheHandledBottomSheetKt {

    internal val lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }
}
