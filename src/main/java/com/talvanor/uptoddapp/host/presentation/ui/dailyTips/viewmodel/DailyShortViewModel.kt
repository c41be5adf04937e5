package com.talvanor.uptoddapp.host.presentation.ui.dailyTips.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ShortVideoRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * ViewModel for fetching and managing daily short video tips.
 *
 * This ViewModel handles API calls for "Daily Shorts" content, emitting data via [LiveData]
 * to the UI layer for observation.
 */
class DailyShortViewModel(application: Application) : AndroidViewModel(application) {

    private val repo = ShortVideoRepository(application, ApiService.shortApi)

    internal val _shortResponse = MutableLiveData<ApiResponseWrapper<*>>()

    /**
     * Publicly exposed LiveData to observe the fetched daily shorts response.
     */
    val shortResponses: LiveData<ApiResponseWrapper<*>>
        get() = _shortResponse

    private val _isRefreshing = MutableStateFlow(false)

    /**
     * StateFlow indicating whether the data is currently being refreshed.
     * Emits `false` once fetching is complete.
     */
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    /**
     * Fetching starts at construction, so observers get data without calling fetchDataFromApi
     * themselves.
     */
    init {
        fetchDataFromApi()
    }

    /**
     * Triggers the fetch process to get daily shorts.
     * Updates [isRefreshing] to false after the collection completes.
     * The result is posted to the [shortResponses] LiveData.
     */
    fun fetchDataFromApi() {
        viewModelScope.launch {
            repo.getShortApi()
                .collectLatest {
                    // postValue is used so emissions are safe from any thread; rapid posts may
                    // coalesce to the latest value.
                    _shortResponse.postValue(it)
                }
            // Runs only after collection ends; an exception in the flow skips it and leaves
            // isRefreshing unchanged.
            _isRefreshing.emit(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine still collecting from the repository.
        viewModelScope.cancel()
    }
}
