/*
 * Holds the onboarding toy-selection state. It loads the toy list into LiveData at construction,
 * keeps the chosen toy IDs in a StateFlow, and forwards the submit results through a shared flow.
 * Selection changes happen only through the toggle in selectToysID.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.selectedToy.SelectedToyRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.onbarding.ToysItemRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ToySelectionModel(application: Application) : AndroidViewModel(application) {
    private val repository: ToysItemRepository = ToysItemRepository(application, ApiService.onBoardingApi)

    private val _toyResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val toysResponse: LiveData<ApiResponseWrapper<*>> get() = _toyResponse

    /**
     * Starts empty. Each ID appears at most once because selectToysID removes an ID that is
     * already present instead of adding it again.
     */
    private val _toysIDs = MutableStateFlow(emptyList<String>())
    val toysIDs: StateFlow<List<String>> get() = _toysIDs

    /**
     * There is no replay, so a submit result emitted while nothing is collecting is dropped. The
     * screen must be subscribed before it calls submitToysList.
     */
    private val _submitToysSelection = MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitToysSelection: SharedFlow<ApiResponseWrapper<*>> get() = _submitToysSelection

    init {
        getToysList()
    }

    /**
     * Toggles membership. For example, with [a, b], selecting b gives [a] and selecting c gives
     * [a, b, c]. A new list is assigned so that StateFlow sees a changed value.
     */
    fun selectToysID(id: String) {
        viewModelScope.launch {
            val currentList = ArrayList(_toysIDs.value)
            if (currentList.contains(id)) {
                currentList.remove(id)
            } else {
                currentList.add(id)
            }
            _toysIDs.value = currentList.toList()
        }
    }

    private fun getToysList() {
        viewModelScope.launch {
            // postValue can be called from any thread. If several values are posted before the
            // main thread runs, LiveData delivers only the last one.
            repository.getToysItemRepository().collectLatest { response ->
                _toyResponse.postValue(response)
            }
        }
    }

    fun submitToysList(data: SelectedToyRequest) {
        viewModelScope.launch {
            // Each call starts its own collection, so repeated submits run concurrently.
            repository.submitToysItem(data).collectLatest {
                _submitToysSelection.emit(it)
            }
        }
    }


    fun getProgramType(): String {
       return repository.getProgramType()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any fetch or submit collection that is still running.
        viewModelScope.cancel()
    }
}
