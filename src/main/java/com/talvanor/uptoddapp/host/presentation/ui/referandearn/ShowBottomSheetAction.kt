/*
 * Callable that shows the bottom sheet by setting the shared visibility flag to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState

internal class ShowBottomSheetAction(
    private val showBottomSheetDelegate: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showBottomSheetDelegate.value = true

    }

}
