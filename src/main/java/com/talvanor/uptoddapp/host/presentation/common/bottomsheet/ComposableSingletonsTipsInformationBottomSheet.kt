/*
 * Keeps one reusable composable lambda that draws the default Material 3 bottom sheet drag handle.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

object ComposableSingletonsTipsInformationBottomSheetKt {

    internal val lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }
}
