/*
 * Keeps two reusable composable lambdas: a default sheet drag handle and an add-ingredient screen.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

object ComposableSingletonsUpdateOrAddIngredientScreenKt {

    internal val lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    /**
     * Shows the screen in add mode with no ingredient, and its dismiss and selection callbacks do
     * nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        UpdateOrAddIngredientScreen(isAdd = true, show = true, ingredient = null, onDismiss = {
        }, selection = { _, _, _ ->
        })
    }
}
