/*
 * Hides the delete-account bottom sheet by setting its shared visibility state to false when
 * invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class ParentProfileDismissDeleteSheet(
    private val showDeleteAccountBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDeleteAccountBottomSheet.value = false
    }
}
