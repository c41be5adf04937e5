/*
 * Builds a suggested-activity request from the screen's shared Compose states and the toy id, then
 * hands it to the view model when clicked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty.SuggestActivityRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SuggestedActivityViewModel

internal class FlashCardActivitySubmitClick(
    private val viewModel: SuggestedActivityViewModel,
    private val toyId: String,
    private val isLoading: MutableState<Boolean>,
    private val noOfActivity: MutableState<Int?>,
    private val medicalDesc: MutableState<String>,
    private val selectedOption: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Clicks are ignored while the loading flag is true, so repeated taps during a pending
        // request send nothing.
        if (!isLoading.value) {
            // The current state values are read at click time, and a null activity count is sent
            // as 0.
            viewModel.submitSuggestedActivity(
                SuggestActivityRequest(
                    selectedOption.value,
                    medicalDesc.value,
                    noOfActivity.value ?: 0,
                    toyId,
                )
            )
        }
    }
}
