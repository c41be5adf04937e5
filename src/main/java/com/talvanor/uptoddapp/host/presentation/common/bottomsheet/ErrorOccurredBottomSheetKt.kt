/*
 * Keeps one composable lambda that draws Material 3's default bottom-sheet drag handle. It is
 * created once in an object property, so every sheet that uses it gets the same instance.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsErrorOccurredBottomSheetKt {

    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -1433350556,

        false,
        @Composable {
                BottomSheetDefaults.DragHandle()
        }
    ) as (Composer, Int) -> Unit
}
