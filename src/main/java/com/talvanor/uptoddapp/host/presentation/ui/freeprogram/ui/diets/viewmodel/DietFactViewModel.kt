/*
 * Holds diet-fact data for a screen: getDietFacts relays each wrapped API result from the
 * repository into a shared flow, and setDietFacts stores one chosen response in a state flow that
 * starts as null. The shared flow has no replay, so a collector must subscribe before getDietFacts
 * emits or it misses those results.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.freediets.fact.DietFactResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DietFactRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DietFactViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = DietFactRepository(application, ApiService.FreedietResponseApi())
    private val _dietFactsResponse = MutableSharedFlow<ApiResponseWrapper<out Any?>>()
    val dietFactsResponse: SharedFlow<ApiResponseWrapper<out Any?>>
        get() = _dietFactsResponse

    private val _dietFactResponse = MutableStateFlow<DietFactResponse?>(null)
    val dietFactResponse: MutableStateFlow<DietFactResponse?>
        get() = _dietFactResponse


    fun getDietFacts() {
        viewModelScope.launch {
            // collectLatest drops the pending emit for an older result once a newer one arrives,
            // and each call starts another collection alongside earlier ones.
            repository.dietFactApiResponse().collectLatest {
                _dietFactsResponse.emit(it)
            }
        }
    }

    fun setDietFacts(dietFactResponse: DietFactResponse) {
        _dietFactResponse.value = dietFactResponse
    }

    /**
     * Read straight from the repository on each call, without a coroutine.
     */
    fun getNutritionSessionID(): String = repository.getNutritionSessionID()


    override fun onCleared() {
        super.onCleared()
        // Ends any collection still running from getDietFacts.
        viewModelScope.cancel()
    }

}
