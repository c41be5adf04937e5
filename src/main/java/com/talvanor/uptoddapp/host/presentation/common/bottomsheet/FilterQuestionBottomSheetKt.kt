/*
 * Keeps three shared composable lambdas: Material 3's default drag handle, a lambda whose body
 * emits nothing, and a call that opens FilterQuestionBottomSheet. Each one is built once in the
 * object and returned unchanged on every read.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsFilterQuestionBottomSheetKt {

    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -622174200,

        false,
        @Composable {
                BottomSheetDefaults.DragHandle()

        }
    ) as (Composer, Int) -> Unit



    /**
     * Calling this lambda adds no UI, so any slot given this lambda stays blank but still has a
     * non-null value.
     */
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        -457066558,

        false,
        @Composable {

        }
    ) as (Composer, Int) -> Unit

    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        -653826093,

        false,
        @Composable {
            // Shows the sheet open with a dismiss callback that does nothing.
            FilterQuestionBottomSheet(
                showBottomSheet = true
            ){ }
        }
    ) as (Composer, Int) -> Unit
}
