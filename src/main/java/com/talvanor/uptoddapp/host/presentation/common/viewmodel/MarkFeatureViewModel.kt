/*
 * Validates mark and rating requests and sends mark, milestone, recipe and diet submissions to two
 * repositories. All repository results and validation errors go into one shared flow that the UI
 * collects. A separate state flow holds a list of favourite ids, which the updateFav overloads
 * toggle; the two-argument overload also submits a milestone for the toggled id. Each public
 * method starts its own coroutine in viewModelScope, so results from separate calls may arrive in
 * any order.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureRequest
import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkFreeDietRequestBody
import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkRecipeCompletedRequest
import com.talvanor.uptoddapp.host.domain.model.milestone.request.MarkBabyAchievedSubmit
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.mark.MarkSuperRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.SuperDailyRepository
import com.talvanor.uptoddapp.host.domain.repository.TrackerDocumentRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MarkFeatureViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: TrackerDocumentRepository =
        TrackerDocumentRepository(application, ApiService.markCompletedV2, ApiService.markCompletedV1)

    private val repo: SuperDailyRepository =
        SuperDailyRepository(application, ApiService.superDayPlanScreen())

    /**
     * Has no replay, so any result emitted while nothing is collecting is lost rather than kept
     * for a later collector.
     */
    private val _markFeaturesResponse =
        MutableSharedFlow<ApiResponseWrapper<Any>>()
    val markFeaturesResponse: SharedFlow<ApiResponseWrapper<Any>>
        get() = _markFeaturesResponse


    /**
     * Always replaced with a new list instead of being changed in place, so the StateFlow sees a
     * different value and notifies its collectors; setting an equal list emits nothing.
     */
    private val _markFeature = MutableStateFlow<List<Int>>(listOf())
    val markFeature: StateFlow<List<Int>> = _markFeature

    /**
     * Checks run in a fixed order, and the first one that fails emits its error and stops, so the
     * repository is called only when every check passes; for example, a rating of 0 passes the
     * null check and then yields "Please Rate the Activity".
     */
    fun getMarkDocument(request: MarkFeatureRequest) {
        viewModelScope.launch {
            // Check for rating feature input
            if (checkUserInput(request.feature)) {
                // A true result from checkUserInput counts as invalid input here.
                _markFeaturesResponse.emit(
                    ApiResponseWrapper.Error(
                        "Invalid Rating",
                        null,
                    )
                )
                return@launch  // Exit if the input check fails
            }

            // An itemId of -1 is rejected with the same message as the feature check.
            if (request.itemId == -1) {
                _markFeaturesResponse.emit(
                    ApiResponseWrapper.Error(
                        "Invalid Rating",
                        null,
                    )
                )
                return@launch
            }

            // Check rating before proceeding
            if (request.rating == null) {
                _markFeaturesResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please Select Rating",
                        null
                    )
                )
                return@launch  // Exit if rating is missing
            } else if (request.rating!! <= 0){
                _markFeaturesResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please Rate the Activity",
                        null
                    )
                )
                return@launch  // Exit if rating is 0 or less
            }

            // Proceed with the repository call
            repository.getTrackerDocument(request).collectLatest { response ->
                _markFeaturesResponse.emit(response)
            }
        }
    }



    fun setMarkSuperDailyProgramApi(id: MarkSuperRequest) {
        viewModelScope.launch {
            repo.setMarkMarkedApi(id).collect {
                // The cast only changes the static type, so this repository's result can share the
                // Any-typed flow.
                _markFeaturesResponse.emit(it as ApiResponseWrapper<Any>)
            }
        }
    }

    /**
     * Lets callers push their own message through the same channel the UI already collects.
     */
    fun showError(value: String) {
        viewModelScope.launch {
            _markFeaturesResponse.emit(ApiResponseWrapper.Error(value, null))
        }
    }

    /**
     * Replaces the whole favourites list and submits nothing to the server.
     */
    fun setFavMark(list: List<Int>) {
        viewModelScope.launch {
            _markFeature.value = list
        }
    }

    /**
     * Toggles the id in a copy of the current list, so [3, 5] with 5 gives [3] and with 7 gives
     * [3, 5, 7]. Only the first matching entry is removed.
     */
    fun updateFav(favRequest: Int, babyId : String) {


        viewModelScope.launch {
            val tempList = arrayListOf<Int>()
            tempList.addAll(_markFeature.value)
            if (tempList.contains(favRequest)) {
                tempList.remove(favRequest)
            } else {
                tempList.add(favRequest)
            }

            _markFeature.value = tempList
            setLogCat("TAG_UPDATE_FAV", "TAG_FEATURE_VALUE ${_markFeature.value}")
            // Runs for both adding and removing, and starts a separate coroutine whose result
            // reaches markFeaturesResponse.
            submitMileStone(MarkBabyAchievedSubmit(babyId, favRequest))
        }


    }

    /**
     * Same toggle as the two-argument overload, but with no milestone submission.
     */
    fun updateFav(id: Int) {
        viewModelScope.launch {
            val tempList = arrayListOf<Int>()
            tempList.addAll(_markFeature.value)
            if (tempList.contains(id)) {
                tempList.remove(id)
            } else {
                tempList.add(id)
            }
            _markFeature.value = tempList
        }
    }


    /**
     * Forwards every response the repository emits, in order, to the shared flow.
     */
    fun submitMileStone(request: MarkBabyAchievedSubmit) {
        viewModelScope.launch {
            repository.summitBackMileStoneResponse(request).collect {
                _markFeaturesResponse.emit(it)
            }
        }
    }


    fun submitFreeRecipeMarkComplete(request: MarkRecipeCompletedRequest) {
        viewModelScope.launch {
            repository.summitMarkCompletedRecipeResponse(request).collect {
                _markFeaturesResponse.emit(it)
            }
        }
    }


    fun submitFreeDietMarkComplete(request: MarkFreeDietRequestBody) {
        viewModelScope.launch {
            repository.summitMarkCompletedDietResponse(request).collect {
                _markFeaturesResponse.emit(it)
            }
        }
    }

    /**
     * Cancelling the scope stops any collection still running, so no further results are emitted
     * after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
