/*
 * Mirrors the view model's add-Instagram-handle response stream into three Compose states owned by
 * the caller. collect suspends until its coroutine is cancelled, and collectLatest drops
 * unfinished handling of one emission when the next one arrives. Error clears the loading text and
 * sets the error text; Loading sets the loading text and clears the stored handle; Success clears
 * both texts.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.dailycheck.InstaHandleData
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.PremiumHomeScreenViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

class AddInstaHandleCollector(
    private val homePageViewModel: PremiumHomeScreenViewModel,
    private val showLoading: MutableState<String>,
    private val error: MutableState<String>,
    private val instagramHandle: MutableState<InstaHandleData?>,
) {
    suspend fun collect() {
        homePageViewModel.addInstaHandleResponse.collectLatest { value ->
            when (value) {
                is ApiResponseWrapper.Error -> {
                    setShowLoading(showLoading, "")
                    setError(
                        error,
                        getErrorText(value.data, value.exception)
                    )
                }

                is ApiResponseWrapper.Loading -> {
                    setShowLoading(showLoading, value.data.toString())
                    // This collector never stores a new handle, so after a Loading the handle
                    // stays null through Success.
                    setInstagramHandle(instagramHandle, null)
                }

                is ApiResponseWrapper.Success -> {
                    setShowLoading(showLoading, "")
                    setError(error, "")
                }
            }
        }
    }
}
