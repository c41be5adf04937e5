/*
 * Collects the view model's recipe submit states and drives a shared button-loading flag: Loading
 * sets it, Error clears it and shows a toast, Success clears it and runs onSelected.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.ReplaceDietViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.toastMsg
import kotlinx.coroutines.flow.collectLatest

/** Follows the recipe submit result, toggling the button loader and notifying on success. */
internal class ReplaceDietSubmitLoader(
    private val viewModel: ReplaceDietViewModel,
    private val context: Context,
    private val onSelected: () -> Unit,
    private val isBtnLoading: MutableState<Boolean>,
) {
    /**
     * Suspends while the collecting coroutine stays active, handling each emitted state in turn.
     */
    suspend fun load() {
        viewModel.recipeSubmitResponse.collectLatest { state ->
            when (state) {
                is ApiResponseWrapper.Error -> {
                    isBtnLoading.value = false
                    // The toast text comes from getErrorText, fed both the error payload and its
                    // exception.
                    context.toastMsg(getErrorText(state.data, state.exception))
                }
                is ApiResponseWrapper.Loading -> isBtnLoading.value = true
                is ApiResponseWrapper.Success -> {
                    isBtnLoading.value = false
                    onSelected()
                }
            }
        }
    }
}
