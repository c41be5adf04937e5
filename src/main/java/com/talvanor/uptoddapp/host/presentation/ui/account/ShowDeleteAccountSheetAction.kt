/*
 * A callback that opens the delete-account sheet by setting the same flag that
 * HideDeleteAccountSheetAction clears.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class ShowDeleteAccountSheetAction(
    private val showDeleteAccountBottomSheet: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showDeleteAccountBottomSheet.value = true
    }
}
