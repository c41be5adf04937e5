/*
 * Fetches baby certificates from the repository and exposes its results to observers as LiveData.
 * getBabyCertificates launches a coroutine in viewModelScope that collects the repository flow and
 * posts each emitted wrapper to babyCertificateResponse.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.BabyCertificatesRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BabyCertificateViewModel(application: Application) : AndroidViewModel(application) {
    private val repo = BabyCertificatesRepository(application, ApiService.babyCertificateApi)
    private val _babyCertificateResponse = MutableLiveData<ApiResponseWrapper<Any?>>()
    val babyCertificateResponse: LiveData<ApiResponseWrapper<Any?>> get() = _babyCertificateResponse

    /**
     * Each call launches another collector, so repeated calls leave several collectors posting to
     * the same LiveData.
     */
    fun getBabyCertificates() {
        viewModelScope.launch {
            repo.getBabyCertificates().collectLatest {
                // postValue hands the value to the main thread; if several are posted before it
                // runs, observers see only the last.
                _babyCertificateResponse.postValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
