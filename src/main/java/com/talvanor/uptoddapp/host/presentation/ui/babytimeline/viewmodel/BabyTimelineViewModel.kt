/*
 * Supplies the baby timeline screen: growth timeline results from the repository are pushed into
 * LiveData, and helpers give subscription text, a fixed list of future statements, and an icon and
 * colour for each milestone answer. Nothing is fetched at construction, so the caller must call
 * getBabyGrowthTimeline first.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babytimeline.viewmodel

import android.app.Application

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.BabyGrowthTimeRepository
import com.talvanor.uptoddapp.host.presentation.theme.colorGolderWork
import com.talvanor.uptoddapp.host.presentation.theme.colorGreen
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class BabyTimelineViewModel(application: Application): AndroidViewModel(application) {

    private val repository = BabyGrowthTimeRepository(application, ApiService.babyGrowthApi)

    private val _timelineResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val timelineResponse: LiveData<ApiResponseWrapper<*>>
        get() = _timelineResponse

    /**
     * A fixed list that getFutureList returns as it is.
     */
    private val futureList =  listOf<String>(
        "Ability to stand strong in the room of best with TalvaNor like program",
        "Brightest Possible Future",
        "Awards & Recognitions"
    )

    //== Get Time Line Data from API.
   fun getBabyGrowthTimeline(babyID: String? = null){
        // babyID defaults to null and is handed to the repository as it is.
        viewModelScope.launch {

            val response = repository.getBabyGrowthTimeline(babyID)

            response.collectLatest {
                // Each emission from the repository's flow is posted to observers in turn, and
                // each replaces the last.
                _timelineResponse.postValue(it)
            }
        }
    }

    //== Get Subscription Details.
    fun getSubscription(): String{

        return repository.subscriptionDetails
    }

    //== Function to get icon.
    fun getMileIconResponse(type: String): Pair<Int, Color> {

        // The match ignores case: "YES" gives the green tick, "partially" gives the golden
        // progress icon, and any other text gives the red close icon.
        return if(type.equals("yes", true)){

            Pair(R.drawable.tick_svgrepo_com, colorGreen)
        }else if(type.equals("Partially", true)){

            Pair(R.drawable.ic_uppcoming_progress, colorGolderWork)

        }else{

            Pair(R.drawable.ic_tts_close, colorRed)
        }
    }

    //== Get Future List.
    fun getFutureList(): List<String>{

        return futureList
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any timeline collection still running once the view model is cleared.
        viewModelScope.cancel()
    }

    companion object{

        /**
         * Shared by every instance in the process and not read in this class.
         */
        var isBabyGrowthType: Boolean? = null
    }
}
