/*
 * Keeps one composable lambda that renders the Material 3 bottom-sheet drag handle. It is created
 * once at object initialization and takes no arguments.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsMasterClassPopupMissingKt {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        558437365,
        false,
        @Composable {
            BottomSheetDefaults.DragHandle()
        }
    ) as @Composable () -> Unit
}
