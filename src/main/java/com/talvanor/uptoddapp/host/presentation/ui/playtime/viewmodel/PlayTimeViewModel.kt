/*
 * Holds the play-time screen's state. It loads the activity and podcast list on creation, loads
 * one item's plan on request and posts each repository result to LiveData. Answer submissions are
 * sent out through a SharedFlow instead. Each request runs in viewModelScope and collects a
 * repository flow, so every wrapper it emits reaches observers in order. The companion flags are
 * static and shared by all instances.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ActivityPodcastRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class PlayTimeViewModel(application: Application) : AndroidViewModel(application) {

    private val repo = ActivityPodcastRepository(ApiService.getApiActivityResponse(), application)

    private val _activityResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val activityResponse: LiveData<ApiResponseWrapper<*>>
        get() = _activityResponse

    private val _activityDetailResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val activityDetailResponse: LiveData<ApiResponseWrapper<*>>
        get() = _activityDetailResponse

    /**
     * With no replay or buffer, a result emitted while no collector is subscribed is dropped.
     */
    private val _submitQuestionResponse =
        MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitQuestionResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _submitQuestionResponse

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    init {
        fetchAll()
    }


    fun fetchAll() {
        viewModelScope.launch {

            // Waits 500 ms before the repository is queried, both on first load and on each
            // refresh call.
            delay(500)
            repo.getActivityPodcastItem().collectLatest {
                _activityResponse.postValue(it)
            }

            // Runs only after the repository flow completes, so the refresh indicator clears once
            // loading has finished.
            _isRefreshing.emit(false)

        }
    }

    fun submitQuestionResponse(data: StorePersonaliseActivityRequest) {
        viewModelScope.launch {

            repo.submitQuestionAnswer(data).collectLatest {
                _submitQuestionResponse.emit(it)
            }

        }
    }

    private val _todayPlanProgress = MutableStateFlow<Triple<Int, Int, Float>>(Triple(0, 0, 0.0f))
    val todayPlanProgress: StateFlow<Triple<Int, Int, Float>>
        get() = _todayPlanProgress

    fun addProgress(complete: Int, total: Int) {
        viewModelScope.launch {
            // Float division, for example 3 of 4 gives 0.75; a total of 0 yields Infinity, or NaN
            // when complete is also 0.
            val progressValue = complete.toFloat() / total
            _todayPlanProgress.value = Triple(complete, total, progressValue)
        }
    }

    fun activityPodcastItem(
        activityItem: Long,
        isOriginal: Boolean = false
    ) {
        viewModelScope.launch {
            delay(500)
            // Uses collect rather than collectLatest, so each emitted wrapper is posted in full.
            repo.getActivityPlan(activityItem, isOriginal).collect {
                _activityDetailResponse.postValue(it)
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    companion object {

        /**
         * These values live outside any instance, so they keep their values after the ViewModel is
         * cleared.
         */
        var markDoneScree = false
        var isApiDetail = false

        /** The screens' name for isApiDetail: the detail was opened from the list. */
        var apiDetail: Boolean
            /**
             * The JvmName annotations give Java callers distinct accessor names, and both
             * accessors act on isApiDetail.
             */
            @JvmName("readApiDetail") get() = isApiDetail
            @JvmName("writeApiDetail") set(value) { isApiDetail = value }

        var onCustomisedMessageValue: String = ""
    }

}
