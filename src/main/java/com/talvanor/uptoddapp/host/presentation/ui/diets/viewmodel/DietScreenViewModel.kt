/*
 * Loads diet data for the screen and tracks a refresh flag. getDietsResponse collects every
 * wrapper the repository flow emits into LiveData, then sets the refresh StateFlow to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.diets.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DietsRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DietScreenViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built once per view model from the application and the diet API, so every getDietsResponse
     * call goes through this one repository.
     */
    private val repository = DietsRepository(application, ApiService.dietApi())

    /**
     * The out Any? type argument lets a wrapper with any payload type be posted.
     */
    private val _dietsResponse = MutableLiveData<ApiResponseWrapper<out Any?>>()
    val dietsResponse: LiveData<ApiResponseWrapper<out Any?>> get() = _dietsResponse

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()

    fun getDietsResponse(){
        viewModelScope.launch {
            repository.getDietsResponse().collect {
            // postValue can be called from any thread, but LiveData may drop intermediate values
            // posted in quick succession, so observers are only sure to see the latest one.
            _dietsResponse.postValue(it)
            }
            // Runs only after collect returns, that is, once the repository flow completes; a flow
            // that never completes leaves the flag unchanged.
            _isRefreshing.emit(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
