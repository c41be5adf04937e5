/*
 * Returns a callback that sets the shared bottom-sheet flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.MutableState

internal fun DismissBottomSheetAction(showBottomSheet: MutableState<Boolean>): () -> Unit {
    return { showBottomSheet.value = false }
}
