/*
 * Loads the remedies list and one remedy's detail through RemediesRepository and exposes each
 * latest ApiResponseWrapper as LiveData. The premium flag and the expert session id are read
 * straight from the repository. Both loads run in viewModelScope, so they stop when the view model
 * is cleared.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.RemediesRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Grandma's tips (remedies): the list, one remedy's detail, the premium check that picks the
 * free or premium endpoints, and the expert chat session of the feature. The list loads on
 * creation, like the other content view models.
 */
class RemediesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built with both the first and the V2 remedies APIs; the repository decides which one serves
     * a call.
     */
    private val repository = RemediesRepository(application, ApiService.getRemediesApi(), ApiService.getRemediesV2Api())

    private val _remediesListResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val remediesListResponse: LiveData<ApiResponseWrapper<*>> get() = _remediesListResponse

    private val _remediesResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val remediesResponse: LiveData<ApiResponseWrapper<*>> get() = _remediesResponse

    /**
     * Nothing in this class sets it to true; the list load only sets it back to false.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()

    init {
        getRemedies()
    }

    /**
     * Called from init and again on refresh; each call starts a new collection of the list flow.
     */
    fun getRemedies() {
        viewModelScope.launch {
            repository.getRemediesListResponse().collectLatest {
                // postValue hands the value to the main thread; if several arrive before that
                // thread runs, observers see only the last.
                _remediesListResponse.postValue(it)
            }
            // Runs only after the repository's list flow completes, because collectLatest suspends
            // until then; a flow that never completes leaves this line unreached.
            _isRefreshing.emit(false)
        }
    }

    /**
     * Each call starts its own collection, and every collection posts into the same LiveData.
     */
    fun geRemediesDetailResponse(itemId: Int) {
        viewModelScope.launch {
            repository.getRemediesResponse(itemId).collectLatest {
                _remediesResponse.postValue(it)
            }
        }
    }

    fun isPremiumUser(): Boolean = repository.isPremiumUser

    /**
     * Read from the repository on each call; no copy is kept in this class.
     */
    fun getGrandTipIDSessionID(): String = repository.getExpertSessionID()

    companion object {
        /**
         * A reload request for the list: set when a favourite changes on the detail screen, read
         * and cleared by the list when it shows again.
         */
        var remediesItem: Boolean = false
    }
}
