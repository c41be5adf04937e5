/*
 * No-argument callback that closes the bottom sheet by setting its visibility state to false.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

class HideBottomSheet(
    private val showBottomSheet: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
        showBottomSheet.value = false
    }
}
