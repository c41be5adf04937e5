/*
 * Holds one shared composable that draws the default Material 3 bottom-sheet drag handle.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCreatePostBottomSheetKt {

    internal var lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }
}
