/*
 * Holds the state of an excellence feed screen: it loads the feed, keeps the feed the list draws,
 * and submits the status a user picks for an item. The load result goes into a replaying shared
 * flow, the displayed feed into a state flow, and each submission result into a non-replaying flow
 * from which the congratulation content is derived. updateRecord sends a submission and, without
 * waiting for its reply, emits a copied feed with that item's status changed, so the list updates
 * at once.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.excellence.excellence.ExcellenceRequestBody
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.ExcellenceFeedResponse
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Option
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ExcellenceRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

class ExcellenceViewModel(application: Application) : AndroidViewModel(application) {
    var isMustExcellence = false
    /**
     * replay = 1 lets a collector that subscribes after the load still receive the latest result.
     */
    private val _excellenceResponse = MutableSharedFlow<ApiResponseWrapper<*>>(replay = 1)
    private val _excellenceDataResponse = MutableStateFlow<ExcellenceFeedResponse?>(null)
    /**
     * With no replay and no buffer, a result emitted while nothing collects is dropped, so the
     * popup must already be collecting when a submission finishes.
     */
    private val _handleExcellenceResponse = MutableSharedFlow<ApiResponseWrapper<*>>()

    companion object {
        // Kept on the companion, so it is one value shared by every instance and outlives any
        // cleared view model.
        var itemHandled: Pair<Int, Int>? = null
    }

    private val repo = ExcellenceRepository(application, ApiService.excellenceApis)
    val excellenceResponses: SharedFlow<ApiResponseWrapper<*>> = _excellenceResponse
    val excellenceDataResponse: StateFlow<ExcellenceFeedResponse?> = _excellenceDataResponse
    val handledExcellenceResponses: SharedFlow<ApiResponseWrapper<*>> = _handleExcellenceResponse

    /** The congratulation sheet's icon and colour, title and message of each status submitted. */
    @Suppress("UNCHECKED_CAST")
    val congrationPopUp: Flow<Triple<Pair<Int, Color>, String, String>> = _handleExcellenceResponse
        .filterIsInstance<ApiResponseWrapper.Success<*>>()
        .map { it.data as Triple<Pair<Int, Color>, String, String> }


    fun getExcellenceApi() {
        viewModelScope.launch {
            // collectLatest cancels the handling of a previous value when a newer one arrives;
            // each value that reaches the emit is replayed to later collectors.
            repo.getFeedExcellenceItem().collectLatest { data ->
                _excellenceResponse.emit(data)
            }
        }
    }

    /** The feed the list draws; setting it goes through setDataResponses. */
    var dataResponses: ExcellenceFeedResponse?
        get() = excellenceDataResponse.value
        /**
         * The JvmName avoids a JVM signature clash with setDataResponses below. The write is
         * asynchronous, so reading dataResponses right after setting it can still return the old
         * feed.
         */
        @JvmName("putDataResponses") set(value) = setDataResponses(value)

    fun setDataResponses(data: ExcellenceFeedResponse?) {
        viewModelScope.launch {
            // The state flow drops a value equal to the current one, so re-emitting an unchanged
            // feed reaches no collector.
            _excellenceDataResponse.emit(data)
        }
    }

    /**
     * Strings and other values come back unchanged, and a Double is truncated toward zero: 12.0
     * and 12.7 both give 12, and null gives null.
     */
    fun getItemID(it: Any?): Any? {
        if (it is String) {
            return it
        }
        return if (it is Double) it.toInt() else it

    }

    /**
     * Applies the change to a copy of data down to the items and emits that copy; every item whose
     * id equals id gets option.
     */
    fun itemHandled(data: ExcellenceFeedResponse, id: Int, option: Int) {
        viewModelScope.launch {
            // Each item is copied, so setting userResponse below changes only the emitted feed and
            // not the items held in data.
            val updated = data.copy(data = data.data?.let { feed -> feed.copy(excellence = feed.excellence?.map { it?.copy() }) })
            val list = updated.data?.excellence?.filter { it?.id == id }
            list?.forEach {
                it?.userResponse = option
            }
            _excellenceDataResponse.emit(updated)
        }
    }

    fun updateRecord(data: ExcellenceFeedResponse?, option: Option, id: Int) {
        viewModelScope.launch {
            // A null option.value is sent as -1 while the local item gets userResponse null.
            // setExcellenceItem starts its own coroutine, so the local update waits neither for
            // the server reply nor for its failure.
            setExcellenceItem(ExcellenceRequestBody(option.value ?: -1, id))
            // The change goes into new objects down to the items: the state flow compares by
            // equality, so a feed changed in place would not be emitted and the list would keep
            // the old status.
            val updated = data?.copy(data = data.data?.let { feed -> feed.copy(excellence = feed.excellence?.map { it?.copy() }) })
            val result = updated?.data?.excellence?.filter { it?.id == id }
            result?.forEach {
                it?.userResponse = option.value
            }
            // When data is null the emitted value is null, which clears the displayed feed.
            _excellenceDataResponse.emit(updated)
        }
    }

    fun setExcellenceItem(requestBody: ExcellenceRequestBody) {
        viewModelScope.launch {
            // Every wrapper from the repository, success or not, goes to the submissions flow;
            // only successes reach congrationPopUp.
            repo.setFeedExcellence(requestBody).collectLatest {
                _handleExcellenceResponse.emit(it)
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Stops the feed collection and any pending submission, along with everything else
        // launched in viewModelScope.
        viewModelScope.cancel()
    }

    fun getProgramType() = repo.programType
}
