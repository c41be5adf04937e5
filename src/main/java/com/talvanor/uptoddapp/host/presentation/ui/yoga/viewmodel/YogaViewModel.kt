/*
 * Loads yoga data into the UI layer: on creation it starts collecting the repository's flow of
 * ApiResponseWrapper results and republishes each result through yogaResponse. When that flow
 * completes, isRefreshing is set to false, and calling getYogaViewModel again starts a fresh
 * collection.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.YogaRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class YogaViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = YogaRepository(application, ApiService.yogaApi)

    private val _yogaResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val yogaResponse: LiveData<ApiResponseWrapper<*>>
        get() = _yogaResponse

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    init {
        getYogaViewModel()
    }

    fun getYogaViewModel() {
        viewModelScope.launch {
            repository.getYogaApiInterface().collectLatest {
                // postValue is used because collection may run off the main thread; values posted
                // faster than the main thread dispatches them collapse to the latest.
                _yogaResponse.postValue(it)
            }
            // Runs only after collectLatest returns, that is, once the repository flow completes.
            _isRefreshing.emit(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
