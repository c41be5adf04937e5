/*
 * Holds the state for a diet screen and turns repository results into observable streams. Calls to
 * getDietFact and getDietDetail each collect a repository flow in viewModelScope and forward every
 * item, to a replaying shared flow and to LiveData respectively. setProgress keeps a per-daytime
 * map of progress text and fraction. The remaining helpers format labels and choose between an
 * image and a video URL.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import android.app.Application
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.DietScreenList
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Status
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DietFactRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.capitalizeFirstLetter
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DietViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = DietFactRepository(application, ApiService.FreedietResponseApi())

    private val _progress = MutableStateFlow<Map<String, Pair<String, Float>>>(mutableMapOf())
    val progress: StateFlow<Map<String, Pair<String, Float>>> = _progress
    /**
     * With replay = 1, a collector that subscribes after the fetch still receives the latest list
     * result.
     */
    private val _apiResponse = MutableSharedFlow<ApiResponseWrapper<*>>(replay = 1)
    val apiResponse: SharedFlow<ApiResponseWrapper<*>> = _apiResponse
    private val _dietResponse = MutableStateFlow<DietScreenList?>(null)
    val dietResponse: SharedFlow<DietScreenList?> = _dietResponse
    private val _apiDetailResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val apiDetailResponse: LiveData<ApiResponseWrapper<*>> get() = _apiDetailResponse
    private val _isRefreshing = MutableStateFlow<Boolean>(false)
    val isRefreshing = _isRefreshing.asStateFlow()
    fun getDietFact() {
        viewModelScope.launch {
            // Sets the refreshing flag to false before the list flow is collected.
            _isRefreshing.emit(false)
            repository.dietList().collect {
                _apiResponse.emit(it)
            }

        }
    }

    /**
     * For example, 2 completed of 4 total stores ("2 of 4", 0.5f) under daytime, replacing any
     * earlier entry for that key.
     */
    fun setProgress(daytime: String, status: Status) {
        viewModelScope.launch {
            val progressData = getProgress(status)
            // The map is copied rather than mutated, so the StateFlow receives a new, unequal
            // value and emits it to collectors.
            val tempData = _progress.value.toMutableMap()
            tempData[daytime] = Pair(progressData.second, progressData.first)
            _progress.emit(tempData)

        }
    }

    fun getDietDetail(id: String) {
        viewModelScope.launch {
            repository.dietDetail(id).collect {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                _apiDetailResponse.value = it
            }
        }
    }

    fun getBabyName(): String {
        return repository.getBabyName()
    }

    fun setData(data: DietScreenList?) {
        viewModelScope.launch {
            _dietResponse.emit(data)
        }
    }

    // Joins the items with "," and puts "&" before the last one
    fun coverTime(selectedCategoryIds: SnapshotStateList<String>): String {
        val selectedCategoryText = buildString {
            val totalItem = selectedCategoryIds.size
            // Tracing three items [a, b, c] gives "A,B&C", two give "A&B", and a single item gets
            // no separator.
            selectedCategoryIds.forEachIndexed { index, item ->
                append(capitalizeFirstLetter(item))
                when {
                    index + 1 == totalItem - 1 -> append("&")
                    index < totalItem - 1 -> append(",")
                }
            }
        }
        return selectedCategoryText
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    private val timeingLs = listOf("Morning", "Afternoon", "Evening", "Night")
    /**
     * Pairs each entry with a label by position: index 0 gets "Morning" and index 3 gets "Night".
     * A fifth entry throws IndexOutOfBoundsException.
     */
    fun getSteakResponse(data: List<String>): List<Pair<String, String>> {
        return data.mapIndexed { index, i ->
            Pair(timeingLs[index], i)
        }
    }

    private fun getProgress(status: Status): Pair<Float, String> {
        // This is Float division, so a total of 0 gives Infinity, or NaN when completed is also 0,
        // instead of throwing.
        val progress = status.completed.toFloat() / status.total
        val status = "${status.completed} of ${status.total}"
        return Pair(progress, status)
    }

    fun isVideoImage(image: String?, video: String?): Boolean {
        return if (!video.checkUserInput()) {
            true
        } else if (!image.checkUserInput()) {
            false
        } else {
            // This branch is reached only when both checks are true, so it yields false. The
            // result is true exactly when video.checkUserInput() is false.
            !(image.checkUserInput() && video.checkUserInput())
        }
    }

    fun getUrl(image: String?, video: String?): String {
        return if (!video.checkUserInput()) {
            // Uses the same video test as isVideoImage. When that test fails the image check, it
            // returns an empty string; otherwise it returns the image.
            video!!
        } else if (image.checkUserInput()) {
            ""
        } else {
            image!!
        }
    }

    companion object {
        /**
         * These fields live in the companion object, so every instance and caller shares and can
         * overwrite them.
         */
        var isFavMarkId: Int? = null
        var isRecipeMarked: Int? = null
    }
     fun getNutritionSessionID() =repository.getNutritionSessionID()



}
