/*
 * Stores a single composable lambda for the Material 3 bottom-sheet drag handle. It is built once
 * when the object loads and shared by every caller.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLockDayPlanFeatureKt {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        412062588,
        false,
        @Composable {
            BottomSheetDefaults.DragHandle()
        }
    ) as @Composable () -> Unit
}
