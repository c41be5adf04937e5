/*
 * Loads color data through the repository as soon as the view model is created and republishes
 * each result to observers through LiveData. A StateFlow refresh flag is reset to false once a
 * load finishes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.color.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ColorRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ColorViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: ColorRepository =
        ColorRepository(application, ApiService.colorApi)

    private val _colorResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val colorResponse: LiveData<ApiResponseWrapper<*>> get() = _colorResponse

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()

    init {
        getColorApiInterface()
    }

    /**
     * Each call starts a separate coroutine that collects a new repository flow, so overlapping
     * calls run their collections side by side.
     */
    fun getColorApiInterface() {
        viewModelScope.launch {
            repository.getColorApiInterface().collectLatest {
                // postValue hands the value to the main thread, and if several are posted before
                // it runs, only the latest reaches observers.
                _colorResponse.postValue(it)
            }
            // Runs only after the repository flow completes, so the flag resets once per finished
            // load.
            _isRefreshing.emit(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
