/*
 * Builds a callback that hides the bottom sheet by clearing its flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.MutableState

internal fun CloseBottomSheetAction(showBottomSheet: MutableState<Boolean>): () -> Unit {
    return { showBottomSheet.value = false }
}
