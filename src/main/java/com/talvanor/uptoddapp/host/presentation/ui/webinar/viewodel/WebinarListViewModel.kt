/*
 * Holds the webinar list screen's state. On creation it waits half a second, collects the
 * repository's webinar results and posts each one into a LiveData. Once that collection ends, it
 * emits false into the refreshing flow. A separate StateFlow holds plan progress as a completed
 * count, a total and their ratio, and a helper checks whether a start time falls inside a one-hour
 * live window.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar.viewodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.WebinarRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WebinarListViewModel(application: Application) : AndroidViewModel(application) {
    private val repo = WebinarRepository(application, ApiService.webinarApi)

    // Refreshing state
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()

    internal val _webinarResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val webinarResponse: LiveData<ApiResponseWrapper<*>> get() = _webinarResponse

    // Progress state: Triple(complete, total, progress)
    private val _webinarPlanProgress = MutableStateFlow(Triple(0, 0, 0f))
    val webinarProgress: StateFlow<Triple<Int, Int, Float>> get() = _webinarPlanProgress

    /**
     * Lazy, so the repository is read once on first access and that value is kept for the
     * ViewModel's life.
     */
    val isPreimUser by lazy { repo.isPremiumUser }

    init {
        getWebinarResponse()
    }

    fun getWebinarResponse() {
        viewModelScope.launch {
            delay(500)
            // collectLatest suspends until the repository flow completes, so the refreshing flag
            // below is only cleared after every result has been posted.
            repo.getWebinarResponse().collectLatest {
                _webinarResponse.postValue(it)
            }
            _isRefreshing.emit(false)
        }
    }

    fun getWebinarPlanProgress(complete: Int, total: Int) {
        viewModelScope.launch {
            // The ratio uses float division, for example (3, 4) gives 0.75f. A total of 0 gives
            // NaN for 0/0 or Infinity for a positive count, with no exception.
            _webinarPlanProgress.value = Triple(complete, total, complete.toFloat() / total)
        }
    }

    fun checkLiveStatus(timestamp: Long): Boolean {
        val currentTimeStamp = System.currentTimeMillis()
        setLogCat("TIMING", "$currentTimeStamp")
        // The timestamp is compared against currentTimeMillis, so it is epoch milliseconds. The
        // window is inclusive at both ends, from the start until 3,600,000 ms later; a 10:00 start
        // counts as live through exactly 11:00.
        return timestamp <= currentTimeStamp && currentTimeStamp <= (timestamp + (1000 * 60 * 60))
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
