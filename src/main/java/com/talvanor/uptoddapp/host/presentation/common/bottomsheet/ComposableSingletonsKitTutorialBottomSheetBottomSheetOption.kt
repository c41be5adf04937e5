/*
 * Keeps one parameterless composable lambda that draws the standard Material 3 bottom-sheet drag
 * handle. It is created once at object initialization and reused wherever it is referenced.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsKitTutorialBottomSheetBottomSheetOptionKt {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1346597696,
        false,
        @Composable {
            BottomSheetDefaults.DragHandle()
        }
    ) as @Composable () -> Unit
}
