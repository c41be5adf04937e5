/*
 * Keeps one shared lambda, built once and reused, that draws the default Material3 bottom sheet
 * drag handle.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

@Suppress("NonJvmStaticInSingletonObject")
object ComposableSingletonsRoutineBottomSheetKt {
    internal val lambda_1: @Composable () -> Unit = {

            BottomSheetDefaults.DragHandle()
    }


}
