/*
 * Starts the parental-to-postnatal request through the repository and forwards every state its
 * flow emits into upgradeRequest for the UI to collect.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.UpgradeParentalRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UpgradeToPostalViewModel(application: Application):AndroidViewModel(application) {

    private val repo = UpgradeParentalRepository(application, ApiService.parentalApi())
    /**
     * Has no replay, so states emitted before a collector subscribes are lost; each call to
     * getUpgradeToPostalApi launches a new collection alongside any still running.
     */
    internal val _upgradeRequest = MutableSharedFlow<ApiResponseWrapper<*>>()
    val upgradeRequest: SharedFlow<ApiResponseWrapper<*>>  get() =_upgradeRequest

    fun getUpgradeToPostalApi(){
        viewModelScope.launch {
        repo.getParentalToPostnatal().collectLatest {
            _upgradeRequest.emit(it)
        }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
