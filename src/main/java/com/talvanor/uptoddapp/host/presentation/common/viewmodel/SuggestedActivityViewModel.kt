/*
 * Validates activity-suggestion requests and fetches the activities suggested for a toy, passing
 * each outcome to the UI through two shared flows. Each public method launches a coroutine in
 * viewModelScope. It emits an Error wrapper and stops at the first failed check, or else collects
 * the repository flow and re-emits every item. Submit outcomes go to submitSuggestedResponse and
 * fetch outcomes go to getSuggestedResponse.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty.SuggestActivityRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.SuggestActivityRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SuggestedActivityViewModel(application: Application) : AndroidViewModel(application) {
    private val repository =
        SuggestActivityRepository(
            application,
            ApiService.suggestActivityApi()
        )

    /**
     * With no replay, a value emitted while nothing is collecting is lost, so the UI must
     * subscribe before calling submitSuggestedActivity.
     */
    private val _submitSuggestApiResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitSuggestedResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _submitSuggestApiResponse

    private val _getSuggestApiResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val getSuggestedResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _getSuggestApiResponse

    fun submitSuggestedActivity(request: SuggestActivityRequest) {
        viewModelScope.launch {
            // A true result from checkUserInput counts as invalid input.
            if (checkUserInput(request.toyId)) {
                _submitSuggestApiResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please select number of activities",
                        null
                    )
                )
                return@launch
            }
            if (checkUserInput(request.difficultyLevel)) {
                _submitSuggestApiResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please select Activity Difficulty Level",
                        null
                    )
                )
                return@launch
            }
            // This changes the caller's request object in place before it is sent, so "Easy"
            // becomes "easy".
            request.difficultyLevel = request.difficultyLevel.lowercase()

            // Only exactly zero is rejected here.
            if (request.numberOfActivities == 0) {
                _submitSuggestApiResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please select number of activities",
                        null
                    )
                )
                return@launch
            }
            // Each repository item, such as loading, success or error, is forwarded as is, so the
            // UI sees the same sequence.
            repository.submitMasterClass(request).collectLatest {
                _submitSuggestApiResponse.emit(it)
            }
        }
    }

    fun getSuggestActivityResponse(toyID: String) {
        viewModelScope.launch {
            if (checkUserInput(toyID)) {
                _getSuggestApiResponse.emit(ApiResponseWrapper.Error("Toys Info not Found!!", null))
                return@launch
            }
            repository.getActivitySuggested(toyID).collectLatest {
                _getSuggestApiResponse.emit(it)
            }
        }
    }

    companion object{
        /**
         * Because it lives in the companion object, one value is shared by every instance and
         * survives onCleared.
         */
        var isActivitySuggested =""
    }

    /**
     * Cancelling the scope stops any repository collection still running, so no more results are
     * emitted.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
