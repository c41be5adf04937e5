/*
 * A callback that closes the delete-account sheet by setting its shared flag to false, and nothing
 * else.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class HideDeleteAccountSheetAction(
    private val showDeleteAccountBottomSheet: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showDeleteAccountBottomSheet.value = false
    }
}
