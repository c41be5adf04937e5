/*
 * Stateless composable that draws the default Material3 bottom sheet drag handle each time it is
 * called.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

@Composable
fun RoutinesDragHandle() {

    BottomSheetDefaults.DragHandle()

}
