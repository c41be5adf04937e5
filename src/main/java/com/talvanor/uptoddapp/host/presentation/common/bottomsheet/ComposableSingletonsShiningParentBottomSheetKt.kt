/*
 * Holds two composable lambdas as top-level values, so each reader shares a single instance.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

/**
 * Shows the Material 3 default drag handle with no arguments.
 */
internal val shiningParentDragHandleLambda: @Composable () -> kotlin.Unit = @androidx.compose.runtime.Composable {
                BottomSheetDefaults.DragHandle()
            }

/**
 * Every argument is fixed, so each call renders the sheet with the same inputs.
 */
internal val shiningParentBottomSheetLambda: @Composable () -> kotlin.Unit = @androidx.compose.runtime.Composable {
            ShiningParentBottomSheet(
                "",
                false,
                {}
            )
        }
