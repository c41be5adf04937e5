/*
 * Loads the recorded session activity list as soon as the view model is created, and posts each
 * repository emission to sampleResponse. Plan progress and refresh state are exposed as
 * StateFlows. Premium status is worked out from the repository once, on first request.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ActivitySampleRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class SessionViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * It lives in the companion object, so every instance shares one value for the life of the
         * process.
         */
        var isRatingDone: Int? = null
    }

    var itemSelectedFlag: Boolean = false
    private val repo = ActivitySampleRepository(ApiService.sessionApi, application)
    private val _sampleResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val sampleResponse: LiveData<ApiResponseWrapper<*>> get() = _sampleResponse
    private val _isRefreshing = MutableStateFlow<Boolean>(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()
    private val _sessionPlanProgress = MutableStateFlow<Triple<Int,Int, Float>>(Triple(0,0,0f))
    val sessionProgress: StateFlow<Triple<Int, Int, Float>> get() = _sessionPlanProgress

    /**
     * This block must come after repo and _sampleResponse, because initializers run in declaration
     * order; placed above them it would read null fields.
     */
    init{
        getRecordedSessionActivity()
    }

    /**
     * The repository is read only on the first call, so later changes to premium status or
     * subscription type are not seen.
     */
    private val isPremiumUserLazy by lazy { repo.isPremiumUser || repo.subscriptionType == "SUPER_DAILY_PROGRAM" }
    fun isPremiumUser() = isPremiumUserLazy

    fun getRecordedSessionActivity() {
        viewModelScope.launch {
            repo.getSessionDataList().collectLatest {
                _sampleResponse.postValue(it)
            }
            // This line runs only after the repository flow completes, because collectLatest
            // suspends until then.
            _isRefreshing.emit(false)
        }
    }
    fun addProgress(complete:Int,total:Int){
        viewModelScope.launch {
            // The fraction uses float division, so 3 of 4 gives 0.75; a total of 0 gives NaN for
            // complete 0 and Infinity otherwise.
            _sessionPlanProgress.value = Triple(complete, total, complete/total.toFloat())
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
