/*
 * Loads earlier expert chats through a PlannerRepository built on the expert API and shared
 * preferences, and exposes them as LiveData. A refresh flag held in a StateFlow is cleared once
 * the repository's flow finishes. A separate check compares a session ID with the token and date
 * pair stored in preferences.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.PlannerRepository
import com.talvanor.uptoddapp.host.usecase.ExpertChatSupport
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isNetworkAvailable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PreviousChatViewModel(application: Application) : AndroidViewModel(application) {
    private val app = application
    private val sharedPreferences = TalvanorSharedPreferences.getInstance(app)

    private val repo = PlannerRepository(
        ApiService.expertApiInterface,
        sharedPreferences = sharedPreferences
    )

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Returns false only when checkUserInput is false for the ID, the stored time pair is still
     * valid for today's dd-MM-yyyy date, and the ID equals the stored token; every other case
     * gives true.
     */
    fun itIsValidSessionTokenCollection(sessionID: String): Boolean {
        val (sessionToken, timePair) = sharedPreferences.getExpertChatSessionToken()
        val currentDate = DateClass().createdCurrentTimeData(
            System.currentTimeMillis(),
            "dd-MM-yyyy"
        )

        if (sessionID.checkUserInput()) return true

        val isValidTime = ExpertChatSupport.isValidTicket(currentDate, timePair)

        return if (!isValidTime) true else sessionID != sessionToken
    }

    private val _previousChatResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val previousChatResponse: LiveData<ApiResponseWrapper<*>> = _previousChatResponse

    fun fetchAllPreviousChatResponses(chatScreen: String?) {
        if (!app.isNetworkAvailable()) {
            _previousChatResponse.postValue(ApiResponseWrapper.Error("No Internet Connection Found", null))
            return
        }

        // collectLatest runs until the repository flow completes, so the refreshing flag drops to
        // false only after the last response is posted; the offline branch above returns without
        // touching it.
        viewModelScope.launch {
            repo.getPreviousChatResponses(chatScreen).collectLatest {
                _previousChatResponse.postValue(it)
            }

            _isRefreshing.emit(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
