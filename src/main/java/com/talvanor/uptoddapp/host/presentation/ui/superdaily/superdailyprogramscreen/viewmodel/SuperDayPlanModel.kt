/*
 * Loads a day's plan through SuperDailyRepository and exposes each resulting wrapper state to
 * observers as LiveData. getSuperDailyApi cancels any earlier request, posts Loading, then
 * forwards every value the repository flow emits. The view model also keeps a page index and
 * checks whether a day counts as current against a day string stored in the repository.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.superdailyplans.PlanDetails
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.SuperDailyRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SuperDayPlanModel(
    application: Application,
) : AndroidViewModel(application) {

    private val repo = SuperDailyRepository(
        application = application,
        api = ApiService.superDayPlanScreen()
    )

    private val _superDayPlanResponse = MutableLiveData<ApiResponseWrapper<*>>()

    private val _isRefreshing = MutableStateFlow(false)
    private var superDailyJob: Job? = null
    /**
     * Holds -1 until setSavePageIsRefreshing stores a value, which savePage then returns.
     */
    private var _savePageisRefreshing = -1

    val superDayPlanResponse: LiveData<ApiResponseWrapper<*>> get() = _superDayPlanResponse
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()
    val savePage: Int
        get() = _savePageisRefreshing

    fun setSavePageIsRefreshing(value: Int) {
        _savePageisRefreshing = value
    }

    fun getSuperDailyApi(day: Int?) {

        // Cancelling first stops an earlier day's collection, so only the newest request keeps
        // posting results.
        superDailyJob?.cancel()

        // Start a network request and update the _superDayPlanResponse with the result using a coroutine
        superDailyJob = viewModelScope.launch {
            // Posted before the 500 ms pause, so observers see Loading before any repository
            // value.
            _superDayPlanResponse.postValue(ApiResponseWrapper.Loading("Loading Routines..."))

            delay(500)
            val superDayPlanApi = repo.getSuperDayPlanApi(day = day)

            superDayPlanApi.collect {
                _superDayPlanResponse.postValue(it)
            }
        }
    }

    fun setCurrentDate() {
        repo.setCurrentDay(DateClass().getCurrentDateAsString())
    }

    fun isCurrentDate(date: Int): Boolean {
        val currentDay = repo.getCurrentDay()
        // Any day above 7 counts as current. For days 0 to 7, the stored day must equal today's
        // date string. A negative day returns false.
        if (date > 7) return true
        return currentDay == DateClass().getCurrentDateAsString() && date in 0..7
    }

    fun setDayPlanResponse(data: PlanDetails) {
        // Posts the data without a network call, and a still-running request can later overwrite
        // it.
        _superDayPlanResponse.postValue(ApiResponseWrapper.Success(data))
    }
}
