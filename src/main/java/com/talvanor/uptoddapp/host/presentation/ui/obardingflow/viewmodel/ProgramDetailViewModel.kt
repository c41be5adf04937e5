/*
 * Fetches the program detail once, when the view model is created, and republishes each response
 * the repository flow yields through a read-only shared flow. The init block starts the collection
 * in viewModelScope, so the UI only subscribes and never triggers the request itself. The
 * collection stops when the repository flow completes or the scope is cancelled.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.onbarding.ProgramDetailRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ProgramDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The repository is built from the application and the shared onboarding API client.
     */
    private val repository: ProgramDetailRepository = ProgramDetailRepository(application, ApiService.onBoardingApi)

    /**
     * MutableSharedFlow replays the latest response, so a collector that subscribes after
     * the fetch finishes still sees the result.
     */
    private val _programDetailResponse = MutableSharedFlow<ApiResponseWrapper<*>>(replay = 1)
    val programDetailResponse: SharedFlow<ApiResponseWrapper<*>> = _programDetailResponse

    init {
        getProgramDetail()
    }

    private fun getProgramDetail() {
        viewModelScope.launch {
            // Every response is emitted in the order the repository yields it, so a collector may
            // see several states.
            repository.getProgramDetail().collect { response ->
                _programDetailResponse.emit(response)
            }
        }
    }
}
