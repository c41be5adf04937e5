/*
 * Cancels the current item through the view model and then closes the sheet with the dismiss
 * callback, in that order.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.ReplaceDietViewModel

internal class CancelItemAction(
    private val viewModel: ReplaceDietViewModel,
    private val onDismiss: () -> Unit
) {
    operator fun invoke() {
        viewModel.cancelItem()
        onDismiss()
    }
}
