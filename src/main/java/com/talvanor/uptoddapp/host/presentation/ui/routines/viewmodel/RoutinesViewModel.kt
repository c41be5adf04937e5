/*
 * Holds state for a routines screen: getRoutinesApi collects the repository's flow and republishes
 * each wrapper as LiveData, while addProgress publishes a completed/total/fraction triple as a
 * StateFlow. Nothing is fetched until getRoutinesApi is called. The other functions work on
 * routine lists: they group routines of one type into Do's and Don't sections, then read
 * categories or completed ids from those sections.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.domain.model.routines.doandont.DoAndDont
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.RoutinesRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RoutinesViewModel(application: Application) : AndroidViewModel(application) {
    private val routinesRepository: RoutinesRepository =
        RoutinesRepository(application, ApiService.routinesResponse())

    private val _routinesResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val routinesResponse: LiveData<ApiResponseWrapper<*>> get() = _routinesResponse

    /**
     * Starts at (0, 0, 0f) until addProgress is called.
     */
    private val _progressPlanProgress =
        MutableStateFlow(Triple(0, 0, 0f))
    val progressPlanProgress: StateFlow<Triple<Int, Int, Float>> get() = _progressPlanProgress

    fun getRoutinesApi() {
        viewModelScope.launch {
            routinesRepository.getRoutinesApi().collect {
                // LiveData postValue may merge rapid emissions, so observers are only sure to see
                // the latest one.
                _routinesResponse.postValue(it)
            }
        }
    }

    /**
     * The fraction is float division, so 3 of 4 gives 0.75, a total of 0 gives NaN for 0/0 and
     * Infinity otherwise.
     */
    fun addProgress(complete: Int, total: Int) {
        viewModelScope.launch {
            _progressPlanProgress.value = Triple(
                complete, total, (complete.toFloat() / total.toFloat())
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }


    /**
     * doType 1 goes under "Do's" and 0 under "Don't"; other doType values are dropped. Empty
     * groups are left out, and a null list returns an empty result.
     */
    fun dosAndDonts(routines: List<Routine>?, name: String): List<DoAndDont> {
        val doAndDontList = arrayListOf<DoAndDont>()
        val doList = routines?.filter { it.doType==1 && it.type==name }
        if(!doList.isNullOrEmpty()){
            doAndDontList.add(
                DoAndDont(
                    "Do's",
                    doList
                )
            )
        }
        val donList = routines?.filter { it.doType==0 && it.type==name }
        if(!donList.isNullOrEmpty()){
            doAndDontList.add(
                DoAndDont(
                    "Don't",
                    donList
                )
            )
        }
        return doAndDontList.toList()
    }

    fun getCategory(list: List<DoAndDont>): List<String>{
        val categories = arrayListOf<String>()
        // Keeps each non-empty category once, in order of first appearance across the groups.
        list.forEach { it ->
            it.list.map { it.category }.forEach {
                if(it.isNotEmpty())
                if(!categories.contains(it))
                    categories.add(it)
            }
        }
        return categories.toList()

    }

    fun markedIDs(daily: List<DoAndDont>): List<Int> {
        val list = arrayListOf<Int>()
        daily.forEach {
            // Only completed == 1 counts; ids follow group order and are not deduplicated.
            it.list.filter { it.completed == 1 }.forEach {
                list.add(it.id)

            }
        }
        return list.toList()
    }
}
