/*
 * Loads today's plan once when the ViewModel is created and exposes it as LiveData, while the
 * screen pushes progress and completed indices into StateFlows that it then observes. Mark-done
 * requests send each repository result through a SharedFlow with no replay, so only collectors
 * active at emission time receive them.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.TodayPlanRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TodayPlanViewModel (application: Application) : AndroidViewModel(application) {
    private val repository =
        TodayPlanRepository(application, ApiService.todayPlanApi())

    private val _todayPlanResponse = MutableLiveData<ApiResponseWrapper<Any?>>()
    val todayPlanResponse : LiveData<ApiResponseWrapper<Any?>> get() = _todayPlanResponse

    /** Triple with [complete, total, complete / total] **/
    private val _todayPlanProgress = MutableStateFlow(Triple(0,0,0f))
    val todayPlanProgress : StateFlow<Triple<Int, Int, Float>> get() = _todayPlanProgress

    private val _submitResponse = MutableSharedFlow<ApiResponseWrapper<Any?>>()
    val submitResponse : SharedFlow<ApiResponseWrapper<Any?>> get() = _submitResponse

    private val _completedIndex = MutableStateFlow<List<Int>>(listOf())
    val completedIndex : StateFlow<List<Int>> get() = _completedIndex

    init {
        // Starting the load here means the plan request is already running before any observer
        // attaches.
        getTodayPlanResponse()
    }

    fun addProgress(complete: Int, total: Int) {
        viewModelScope.launch {
            // Float division: 3 of 4 gives 0.75, and a total of 0 gives NaN or Infinity rather
            // than throwing.
            _todayPlanProgress.value = Triple(complete, total, complete.toFloat() / total)
        }

    }

    fun submitMarkDoneApi(itemID : Int) {
        viewModelScope.launch {
            // Each call starts its own collection, so overlapping submits for different items all
            // emit their results.
            repository.makeTodayPlan(itemID).collectLatest {
                _submitResponse.emit(it)
            }
        }
    }

    fun setTodayPlan(index : Int) {
        viewModelScope.launch {
            // A fresh list is built instead of mutating the current one, so the StateFlow sees an
            // unequal value and emits; an index already present is appended again.
            val ls = mutableListOf<Int>()
            ls.addAll(_completedIndex.value)
            ls.add(index)
            _completedIndex.value = ls.toList()
        }
    }


    fun setTodayPlan(ls : List<Int>) {
        viewModelScope.launch {
            _completedIndex.value = ls.toList()
        }
    }

    private fun getTodayPlanResponse() {
        viewModelScope.launch {
            repository.getTodayPlan().collectLatest {
                _todayPlanResponse.postValue(it)
            }
        }
    }

    fun chatWithSageItem() : String {
        return repository.getSessionNavigationID()
    }

}
