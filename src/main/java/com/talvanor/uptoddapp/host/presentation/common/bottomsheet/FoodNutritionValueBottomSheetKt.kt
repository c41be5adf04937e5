/*
 * Keeps one composable lambda that draws Material 3's default bottom-sheet drag handle. It is
 * built once when the object is first used and reused on every later read of lambda_1.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsFoodNutritionValueBottomSheetKt {

    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -630484525,

        false,
        @Composable {

            BottomSheetDefaults.DragHandle()
        }

        ) as (Composer, Int) -> Unit
}
