/*
 * Loads the kit screens' data: each fetch method launches a coroutine in viewModelScope that
 * collects a repository flow and forwards every emitted ApiResponseWrapper to its own holder.
 * Tutorial, toy and kit-info results go to LiveData through postValue. Activity details go either
 * to a SharedFlow that only current collectors receive, or, mapped to ApiResultState, to a
 * StateFlow that starts at Loading. Kit-info is written by two loaders, and the V2 loader cancels
 * its previous request before starting. Two helpers group toy lists by type and pick the current
 * delivery stage.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitDeliveryProgres
import com.talvanor.uptoddapp.host.domain.model.kitinfo.toyitem.KitToysItemResponse
import com.talvanor.uptoddapp.host.domain.model.kitinfo.toyitem.TOY
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.KitTutorialDetailsRepository
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail.KitTutorialDetailActivityResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.ApiResultState
import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KitTutorialViewModel(application: Application) :
    AndroidViewModel(application) {


    private val _kitTutorialResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val kitTutorialResponse: LiveData<ApiResponseWrapper<*>> get() = _kitTutorialResponse

    /**
     * No replay is set, so a response emitted while nothing collects is dropped; a screen must be
     * collecting before calling getKitTutorialActvityDetailsResponse.
     */
    private val _kitTutorialActivityResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val kitTutorialAcitivityResponse: SharedFlow<ApiResponseWrapper<*>> get() = _kitTutorialActivityResponse



    /**
     * Written by both getKitToyInformationV2 and getKitInfoResponse_2, so observers cannot tell
     * which request produced a value; the later post wins.
     */
    private val _kitInfoResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val kitInfoResponse: LiveData<ApiResponseWrapper<*>> get() = _kitInfoResponse

    /**
     * -1 means no page has been stored; it is only set and read back through the two methods
     * below.
     */
    private var _savePageisRefreshing = -1
    fun getApisCall(page: Int){
    }
    fun setSavePageIsRefreshing(page: Int){ _savePageisRefreshing = page}
    fun getSavePage() = _savePageisRefreshing



    private val _kitToyInformationResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val kitToyInformationResponse: LiveData<ApiResponseWrapper<*>> get() = _kitToyInformationResponse
    /**
     * Built from the application and two ApiService instances; every fetch in this class goes
     * through it.
     */
    private val repo = KitTutorialDetailsRepository(application,ApiService.kitTutorialsApi,ApiService.kitTutorialV2())


    /**
     * Starts false and is only written here to false, once the tutorial flow completes.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()
    fun getTutorialResponse(category: String) {
        // Use the viewModelScope to launch a coroutine
        viewModelScope.launch {
            // collect suspends until the repository flow completes, so isRefreshing is emitted
            // only after the last response is posted.
            repo.getKitTutorialDetailResponse(category).collect { response ->
                _kitTutorialResponse.postValue(response)
            }
            _isRefreshing.emit(false) // Signal that refreshing is finished
        }
    }

    /**
     * Uses the same repository call as getKitTutorialDetailById but emits raw wrappers to the
     * SharedFlow instead of the StateFlow.
     */
    fun getKitTutorialActvityDetailsResponse(id: String) {
        // Use the viewModelScope to launch a coroutine
        viewModelScope.launch {
            repo.getKitTutorialActivityDetailResponse(id).collect { response ->
                _kitTutorialActivityResponse.emit(response)
            }
        }
    }



    /**
     * Maps display labels to non-empty toy lists, skipping null or empty categories; with only tOY
     * and WALLSTICKER filled, the map holds "Toy" and "Wall Sticker". A HashMap does not keep
     * insertion order.
     */
    fun getToyInfoMap(data: KitToysItemResponse): HashMap<String, List<TOY>> {
        val map = HashMap<String,List<TOY>>()
        if (!data.data.kitToys.tOY.isNullOrEmpty()){ map["Toy"] = data.data.kitToys.tOY }
        if (!data.data.kitToys.STORYBUILDER.isNullOrEmpty()){ map["Story Builder"] = data.data.kitToys.STORYBUILDER}
        if (!data.data.kitToys.WALLSTICKER.isNullOrEmpty()){map["Wall Sticker"] = data.data.kitToys.WALLSTICKER }
        if (!data.data.kitToys.SENSORYFLASHCARD.isNullOrEmpty()){ map["Sensory FlashCard"] = data.data.kitToys.SENSORYFLASHCARD }
        if (!data.data.kitToys.EDUCATIONALFLASHCARD.isNullOrEmpty()){ map["Education FlashCard"] = data.data.kitToys.EDUCATIONALFLASHCARD }

        return map
    }

    fun getKitToyInformation(kitID: String) {
        // Use the viewModelScope to launch a coroutine
        viewModelScope.launch {

            // A true result from checkUserInput counts as invalid input: an Error is posted and
            // the repository is never called.
            if (checkUserInput(kitID))
            {
                _kitToyInformationResponse.postValue(ApiResponseWrapper.Error("Invalid kitID", null))
                return@launch
            }

            repo.getKitToyInformationDetail(kitID).collectLatest { response->
                _kitToyInformationResponse.postValue(response)
            }
        }
    }

    /** The month request under way: a newer one (the pager moved on) cancels it, so the month left never answers last. */
    private var kitInfoV2Job: Job? = null

    fun getKitToyInformationV2(page: Int?) {
        // Use the viewModelScope to launch a coroutine
        kitInfoV2Job?.cancel()
        // Keeping the job lets the next call cancel it; requesting page 3 then page 4 cancels page
        // 3's collection before page 4's starts.
        kitInfoV2Job = viewModelScope.launch {

            repo.getKitTutorialsApisV2(page).collectLatest { response ->
                _kitInfoResponse.postValue(response)
            }
        }
    }


    /**
     * Returns the last active stage in list order, or null when the list is empty or none is
     * active; with A active, B active and C inactive, it gives B.
     */
    fun kitStatus(ls: List<KitDeliveryProgres>): KitDeliveryProgres?{
        return ls.lastOrNull { it.isActive }
    }


    fun getKitInfoResponse_2() {
        // Use the viewModelScope to launch a coroutine
        viewModelScope.launch {

            repo.getKitInfResponse().collectLatest { response ->
                _kitInfoResponse.postValue(response)
            }
        }
    }


    /**
     * Starts at Loading, so a collector sees Loading before any request is made.
     */
    private val _kitTutorialDetailStat = MutableStateFlow<ApiResultState<KitTutorialDetailActivityResponse>>(ApiResultState.Loading)

    /** A kit activity's detail, as the activity screen shows it. */
    val kitTutorialDetailStat: StateFlow<ApiResultState<KitTutorialDetailActivityResponse>> get() = _kitTutorialDetailStat.asStateFlow()

    fun getKitTutorialDetailById(id: String) {
        viewModelScope.launch {
            // Success data is cast to KitTutorialDetailActivityResponse, so the repository must
            // emit that type here; error text comes from getErrorText using the payload and
            // exception.
            repo.getKitTutorialActivityDetailResponse(id).collect { response ->
                _kitTutorialDetailStat.value = when (response) {
                    is ApiResponseWrapper.Success -> ApiResultState.Success(response.data as KitTutorialDetailActivityResponse)
                    is ApiResponseWrapper.Error -> ApiResultState.Error(getErrorText(response.data, response.exception))
                    is ApiResponseWrapper.Loading -> ApiResultState.Loading
                }
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Stops any collection launched above that is still running, including kitInfoV2Job.
        viewModelScope.cancel()
    }
}
