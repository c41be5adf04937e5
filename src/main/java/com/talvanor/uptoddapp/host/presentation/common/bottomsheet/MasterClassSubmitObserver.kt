/*
 * Maps each state of the view model's master class submit flow onto the error text, loading flag
 * and booking success flag that the sheet observes. observe suspends for as long as the flow keeps
 * emitting.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [SubmitMasterViewModel.submitMasterClassResponse]: maps response states into
 * [error], [isLoading], and [isBookSuccessful].
 */
internal class MasterClassSubmitObserver(
    private val viewModel: SubmitMasterViewModel,
    private val error: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val isBookSuccessful: MutableState<Boolean>
) {
    suspend fun observe() {
        // collectLatest would cancel an unfinished handler when a newer state arrives, but these
        // branches never suspend.
        viewModel.submitMasterClassResponse.collectLatest { response ->
            when (response) {
                is ApiResponseWrapper.Error -> {
                    error.value = getErrorText(response.data, response.exception)
                    isLoading.value = false

                }

                is ApiResponseWrapper.Loading -> {
                    isLoading.value = true
                }

                is ApiResponseWrapper.Success -> {
                    isLoading.value = false
                    // The success flag is only ever set to true here, so a later error or loading
                    // state leaves it true.
                    isBookSuccessful.value = true
                }
            }
        }
    }
}
