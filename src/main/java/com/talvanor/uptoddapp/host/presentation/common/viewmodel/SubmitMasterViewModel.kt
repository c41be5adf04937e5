/*
 * Relays repository results for master class and webinar submissions, and for the available
 * schedule, into shared flows that the UI collects. Both submit calls emit into one flow with no
 * replay, so only collectors active at emission receive those results. The schedule flow replays
 * its latest value to late collectors. Each call launches a new coroutine in viewModelScope, so
 * repeated calls run concurrently and their emissions may interleave.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.masterclass.SubmitMasterClassRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.SubmitMasterClassRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SubmitMasterViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: SubmitMasterClassRepository =
        SubmitMasterClassRepository(application, ApiService.submitMasterClassAPI())

    private val _submitMasterClassResponse: MutableSharedFlow<ApiResponseWrapper<*>> = MutableSharedFlow()
    private val _masterClassScheduleResponse: MutableSharedFlow<ApiResponseWrapper<*>> = MutableSharedFlow(replay = 1)

    val submitMasterClassResponse: SharedFlow<ApiResponseWrapper<*>> get() = _submitMasterClassResponse
    val masterClassScheduleResponse: SharedFlow<ApiResponseWrapper<*>> get() = _masterClassScheduleResponse

    fun submitRequest(request: SubmitMasterClassRequest) {
        viewModelScope.launch {
            // collectLatest cancels a still-suspended emit when the repository produces a newer
            // value, so a slow collector can miss an earlier result.
            repository.submitMasterClass(request).collectLatest {
                _submitMasterClassResponse.emit(it)
            }
        }
    }

    fun submitWebinarRequest(request: SubmitMasterClassRequest) {
        viewModelScope.launch {
            repository.submitWebinarClass(request).collectLatest {
                _submitMasterClassResponse.emit(it)
            }
        }
    }


    fun getMasterClassSchedule(isCheckingWebinarSlot: Boolean = false) {
        viewModelScope.launch {
            // Waits 500 ms before each request; nothing cancels earlier launches, so rapid calls
            // still each fetch.
            delay(500)
            // Uses plain collect, so every schedule result is emitted in order rather than
            // superseded.
            repository.getAvailableScheduled(isCheckingWebinarSlot).collect {
                _masterClassScheduleResponse.emit(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
