package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.Recipe
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.ReplaceListResponse
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.ReplaceDietViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

/** Collects the replacement recipe list and mirrors it into [isScreenList]. */
internal class ReplaceDietListLoader(
    private val viewModel: ReplaceDietViewModel,
    private val isLoading: MutableState<Boolean>,
    private val isScreenList: MutableList<Recipe>,
) {
    /**
     * Suspends until the collecting coroutine is cancelled and restarts its block for each new
     * emission. An Error hides the loader, as Success does.
     */
    suspend fun load() {
        viewModel.dietReplaceList.collectLatest { state ->
            when (state) {
                is ApiResponseWrapper.Error -> isLoading.value = false
                is ApiResponseWrapper.Loading -> isLoading.value = true
                is ApiResponseWrapper.Success -> {
                    isLoading.value = false
                    // A null payload keeps the previous list on screen but still hides the loader.
                    val response = state.data as ReplaceListResponse?
                    response?.let {
                        // Clearing before adding makes each success replace the list rather than
                        // append to it.
                        isScreenList.clear()
                        isScreenList.addAll(it.data.recipes)
                    }
                }
            }
        }
    }
}
