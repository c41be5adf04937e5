/*
 * Keeps two lists of routine item ids, one the user's current selection and one of items already
 * marked, and sends the selection to the routines repository to mark it complete. The screen seeds
 * the marked list with setAllMark and fills or toggles the selection through the do-and-don't
 * helpers. setMarkMarkedApi then adds the selection to the marked list and reports each API result
 * through markResponse. Every update runs in its own viewModelScope coroutine.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.routines.doandont.DoAndDont
import com.talvanor.uptoddapp.host.domain.model.routines.markcomplete.RoutineMarkComplete
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.RoutinesRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MarkedRoutineViewModel(application: Application) : AndroidViewModel(application) {

    private val repo =
        RoutinesRepository(
            application,
            ApiService.routinesResponse()
        )

    /**
     * With no replay, a result emitted while nothing collects is dropped, so the UI must collect
     * before calling setMarkMarkedApi.
     */
    private val _markResponse = MutableSharedFlow<ApiResponseWrapper<Any>>()
    val markResponse: SharedFlow<ApiResponseWrapper<Any>> get() = _markResponse

    private val _activityMark = MutableStateFlow<List<Int>>(emptyList())
    val activityMark: StateFlow<List<Int>> = _activityMark

    private val _selectedMark = MutableStateFlow<List<Int>>(emptyList())
    val selectedMark: StateFlow<List<Int>> = _selectedMark


    fun setMarkMarkedApi() {
        viewModelScope.launch {
            setLogCat("tag_selected_mark", "API SIZE ${selectedMark.value.size}")
            // This launches a separate coroutine, so the marked list may be updated after the
            // request below has started.
            updateAllMarkActivity(_selectedMark.value)
            repo.setMarkMarkedApi(
                RoutineMarkComplete(selectedMark.value)
            ).collectLatest {
                // Forwards each wrapper the repository flow yields, so collectors may see several
                // states for one request.
                _markResponse.emit(it)
            }
        }
    }

    /* Routine do and dont */

    fun addAllItemToSelected(list: List<DoAndDont>) {
        viewModelScope.launch {
            // Flattens every group's ids into one list, e.g. groups [1,2] and [3] give [1,2,3];
            // duplicate ids are kept.
            val longList: List<Int> = arrayListOf<Int>().apply {
                list.forEach { value ->
                    addAll(value.list.map { it.id })
                }
            }
            _selectedMark.value = longList
        }
    }

    fun updateItemToSelected(id: Int) {
        viewModelScope.launch {
            // Toggles the id: with [3,5], id 5 gives [3] and id 7 gives [3,5,7].
            val updateItem = _selectedMark.value.toMutableList().apply {
                if (contains(id)) {
                    remove(id)
                } else {
                    add(id)
                }
            }
            _selectedMark.value = updateItem
        }
    }

    //    original list to mark activity utility
    fun setAllMark(list: List<Int>) {
        viewModelScope.launch {
            _activityMark.value = list
        }
    }

    fun updateAllMarkActivity(new: List<Int>) {
        viewModelScope.launch {
            // Appends without removing duplicates: [1,2] plus [2,4] gives [1,2,2,4].
            val update = _activityMark.value.toMutableList().apply {
                addAll(new)
            }
            _activityMark.value = update
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
