/*
 * Callable that hides the bottom sheet by setting the shared visibility flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState

internal class HideBottomSheetAction(
    private val showBottomSheetDelegate: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        showBottomSheetDelegate.value = false
    }

}
