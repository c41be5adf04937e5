/*
 * Draws the Material 3 default bottom sheet drag handle, suited to passing as a sheet's drag
 * handle content.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCreateGroceryListBottomSheetKt1 {
  @Composable
  public operator fun invoke() {
    BottomSheetDefaults.DragHandle()
  }
}
