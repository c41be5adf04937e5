/*
 * Exposes two hot flows of ApiResponseWrapper results from DietFactRepository: replaceDiet feeds
 * results for a diet type into dietReplaceList, and submitDietResponse feeds submission results
 * into recipeSubmitResponse. Only the submit coroutine is kept in job, so cancelItem can stop it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.add.ReplaceDietRequestBody
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DietFactRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReplaceDietViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds only the coroutine started by submitDietResponse; coroutines from replaceDiet are
     * never stored here.
     */
    private var job: Job? = null
    private val repository =
        DietFactRepository(application, ApiService.FreedietResponseApi())

    /**
     * With no replay or buffer, a result emitted while nothing collects is lost, and emit suspends
     * until every current collector takes it.
     */
    private val _dietReplaceList =
        MutableSharedFlow<ApiResponseWrapper<*>>()

    val dietReplaceList: SharedFlow<ApiResponseWrapper<*>> = _dietReplaceList

    private val _recipeSubmitResponse =
        MutableSharedFlow<ApiResponseWrapper<*>>()

    val recipeSubmitResponse: SharedFlow<ApiResponseWrapper<*>> = _recipeSubmitResponse

    fun replaceDiet(type: String) {
        viewModelScope.launch {
            repository.getReplaceDiet(type).collectLatest {
                _dietReplaceList.emit(it)
            }
        }
    }

    fun cancelItem() {
        job?.cancel()

    }

    fun submitDietResponse(data: ReplaceDietRequestBody) {
        // Each call overwrites job, so cancelItem reaches only the most recent submit.
        job = viewModelScope.launch {
            try {
                // If a new result arrives before the previous emit finishes, collectLatest cancels
                // that emit.
                repository.replaceDiet(data).collectLatest {
                    _recipeSubmitResponse.emit(it)
                }
            } catch (e: Exception) {
                // Failures while submitting are ignored
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
