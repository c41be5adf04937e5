/*
 * Keeps the milestone screen's state: milestone results from the repository are pushed into
 * LiveData, and today's plan progress is kept in a StateFlow. Building the view model at once
 * requests the milestones for type 0. Each new request cancels the collection still running from
 * the last one, so only the newest request posts results. The premium flag is read from the
 * repository once, then kept.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.MilestoneRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class MilesStoneViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Built from the application context and the shared milestone API, and used for both the
     * premium flag and the milestone requests.
     */
    private val repository = MilestoneRepository(application,ApiService.milestoneApi)

    private val _milestoneResponse = MutableLiveData<ApiResponseWrapper<*>>()
    /**
     * Holds the running milestone collection so that getMileStoneApi can cancel it before starting
     * another.
     */
    private var milestoneJob: Job? = null
    val milestoneResponse: LiveData<ApiResponseWrapper<*>>
        get() = _milestoneResponse

    /**
     * Holds completed count, total count and fraction, starting at zero.
     */
    private val _todayPlanProgress = MutableStateFlow(Triple(0, 0, 0f))
    val todayPlanProgress: StateFlow<Triple<Int, Int, Float>> = _todayPlanProgress


    //== Get premium user. (Lazily evaluated)
    private val premiumUser by lazy {

        // Read from the repository on first use, then kept for the life of this view model.
        repository.isPremium

    }

    //== Get premium user.
    fun isPremiumUser(): Boolean{

        return premiumUser
    }

    //== Update today's plan progress (completed, total, fraction).
    fun addProgress(todayPlanComplete: Int, todayPlanTotal: Int) {
        viewModelScope.launch {
            // When both counts are zero, the fraction is set to 0 rather than computed as 0/0; for
            // example 3 of 4 gives 0.75.
            if(todayPlanComplete==0&&todayPlanTotal==0){
                _todayPlanProgress.value = Triple(0, 0, 0f)
            }else{
                val progress = todayPlanComplete.toFloat() / todayPlanTotal
                _todayPlanProgress.value = Triple(todayPlanComplete, todayPlanTotal, progress)
            }
        }
    }

    //== Get Milestones from API.
    fun getMileStoneApi(type : Int){
        // Stops an older request from posting results after a newer one has started.
        milestoneJob?.cancel()
        milestoneJob = viewModelScope.launch {

            // Type 1 becomes "NEXT", type 2 becomes "AFTER_NEXT", and any other value, including
            // the 0 used at startup, sends an empty string.
            val apiCurrentType = when (type) {

                1 -> {
                    "NEXT"
                }
                2 -> {
                    "AFTER_NEXT"
                }
                else -> {
                    ""
                }
            }
            val response = repository.getMilesStoneApi(apiCurrentType)
            response.collectLatest {
                // postValue hands each emitted wrapper to observers on the main thread, and each
                // one replaces the last.
                _milestoneResponse.postValue(it)
            }
        }
    }

    /**
     * This runs after the properties above it are set, so the repository and milestoneJob already
     * exist for the first request.
     */
    init {

        //== Load the current milestones.
        getMileStoneApi(0)
    }

    companion object{
        /**
         * Shared by every instance in the process and not read in this class.
         */
        var isMileStoneQuestion : Int? = null
    }
}
