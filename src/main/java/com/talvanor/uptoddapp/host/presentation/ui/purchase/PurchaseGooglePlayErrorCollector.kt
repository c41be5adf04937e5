/*
 * Copies each Google Play error string from the view model into a Compose state while the flow
 * emits.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel.PurchaseViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest

suspend fun collectGooglePlayError(
    viewModel: PurchaseViewModel,
    error: MutableState<String>
) {
    viewModel.googlePlayError.collectLatest {

        // Values failing checkUserInput leave the previous error shown.
        if (checkUserInput(it)) {
            error.value = it
        }

    }
}
