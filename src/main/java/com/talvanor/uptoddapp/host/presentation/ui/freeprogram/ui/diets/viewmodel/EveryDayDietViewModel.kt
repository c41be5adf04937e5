/*
 * Keeps state for the everyday diet screen. getEveryDayMeal relays repository results into a
 * SharedFlow without replay, so observers should subscribe before calling it. A meal payload
 * handed in by the caller is held in a StateFlow. The baby name and nutrition session ID are read
 * straight from the repository.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.everydaydiet.EveryDayMealResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DietProgressRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EveryDayDietViewModel(application: Application) : AndroidViewModel(application) {
    private val repo = DietProgressRepository(application, ApiService.FreedietResponseApi())

    /**
     * With no replay buffer, a wrapper emitted while nobody collects is lost, and late subscribers
     * see only later results.
     */
    private val _dietFactsResponse = MutableSharedFlow<ApiResponseWrapper<Any?>>()
    val dietFactsResponse: SharedFlow<ApiResponseWrapper<Any?>> get() = _dietFactsResponse

    private val _everyPlanMealResponse = MutableStateFlow<EveryDayMealResponse?>(null)

    val everyDayMealResponse : StateFlow<EveryDayMealResponse?> = _everyPlanMealResponse

     fun getEveryDayMeal(){
        viewModelScope.launch {
            // Each call starts a separate collector, so repeated calls relay several upstream
            // flows into the same SharedFlow.
            repo.dietProgressResponse().collect {
                _dietFactsResponse.emit(it)
            }
        }
    }
    fun getBabyResponse() : String = repo.babyName.orEmpty()

    fun addBabyMealsResponse(data : EveryDayMealResponse){
        viewModelScope.launch {
            // StateFlow keeps only the latest value and skips an emit equal to the current one, so
            // adding equal data again does not notify collectors.
            _everyPlanMealResponse.emit(data)
        }
    }
    fun getNutritionSessionID(): String  = repo.nutritionSessionID

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
