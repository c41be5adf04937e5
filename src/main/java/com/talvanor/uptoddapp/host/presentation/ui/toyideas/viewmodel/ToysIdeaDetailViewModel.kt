/*
 * Loads toy suggestions for a detail screen. Calling getToysSuggestionResponse starts a coroutine
 * that copies each item from the repository's flow into a LiveData, then clears the refresh flag
 * once the flow completes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.toyideas.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ToySuggestionRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ToysIdeaDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: ToySuggestionRepository =
        ToySuggestionRepository(application, ApiService.toySuggestionApi())


    /**
     * Wildcard type, so wrappers with any payload can be posted.
     */
    private val _toySuggestionResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val toySuggestionResponse: LiveData<ApiResponseWrapper<*>>
        get() = _toySuggestionResponse

    /**
     * Starts false, and this class only ever writes false to it.
     */
    private val _isRefreshing = MutableStateFlow<Boolean>(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    fun getToysSuggestionResponse() {
        viewModelScope.launch {
            repository.getToySuggestionResponse().collect {
                // postValue can be called from any thread, but rapid posts may merge so observers
                // see only the latest.
                _toySuggestionResponse.postValue(it)
            }
            // Runs only after collect returns when the flow ends; if the flow throws, it is
            // skipped.
            _isRefreshing.emit(false)
        }
    }
}
