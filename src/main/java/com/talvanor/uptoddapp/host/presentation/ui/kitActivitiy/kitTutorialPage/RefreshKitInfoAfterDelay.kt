/*
 * While completed content is hidden, waits 500 ms and then asks the view model to fetch kit toy
 * information again.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel

import kotlinx.coroutines.delay

suspend fun refreshKitInfoAfterDelay(
    viewModel: KitTutorialViewModel,
    showCompletedItem: MutableState<Boolean>
) {
    // The flag is read only once, so a success that arrives during the wait does not stop the
    // request.
    if (!readShowCompletedItem(showCompletedItem)) {
        delay(500)
        viewModel.getKitToyInformationV2(null)
    }
}
