/*
 * Loads food and nutrition lists through DietFactRepository and funnels both results into one
 * replaying SharedFlow for the screen to observe. Each fetch waits 500 ms, then relays every
 * wrapper that the repository flow emits. Both calls share one flow and one payload type, so an
 * observer cannot tell by type which request produced a value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DietFactRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class FoodNutritionViewModel(application: Application) :
    AndroidViewModel(application) {
    private val repository =
        DietFactRepository(application, ApiService.FreedietResponseApi())

    /**
     * With replay = 1, the latest wrapper is kept, so a subscriber that arrives after an emit
     * still receives it.
     */
    private  val _apiResponse = MutableSharedFlow<ApiResponseWrapper<Any?>>(replay = 1)
    val apiResponse : SharedFlow<ApiResponseWrapper<Any?>> get() = _apiResponse

    // Fetches the food list after a short delay
     fun getFoodNutrition() {
        viewModelScope.launch {
            delay(500)
            repository.foodListApi().collect {
                _apiResponse.emit(it)
            }
        }
    }

    // Fetches the nutrition list after a short delay
    fun getNutritionList(){
        viewModelScope.launch {
            delay(500)
            repository.foodNutritionApi().collect {
                _apiResponse.emit(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any fetch that is still waiting in delay or still collecting.
        viewModelScope.cancel()
    }

    fun getBabyName() : String = repository.getBabyName()

    fun getRecipeListSessionID(): String  = repository.getNutritionSessionID()
}
