/*
 * Backs the notification screen. It splits page one of the repository's notifications into today's
 * and earlier lists, exposes a paged stream of all notifications, posts view submissions and keeps
 * a list of viewed ids. getNotification first triggers todayNotification, then starts a Pager
 * whose pages replace the value of notificationItemListResponse. Shared flows carry the today
 * list, the previous list and submit results, so only collectors subscribed at emission time
 * receive them. State flows hold the latest paging data, viewed ids and refresh flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction
import com.talvanor.uptoddapp.host.domain.model.notfication.NotificationResponse
import com.talvanor.uptoddapp.host.domain.model.notfication.request.NotificationRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.notifcation.NotificationPager
import com.talvanor.uptoddapp.host.domain.repository.notifcation.NotificationRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.isMatchingCurrentDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NotificationViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * One repository instance serves the one-shot fetch, the submit call and every
     * NotificationPager that the pager factory creates.
     */
    private val repo = NotificationRepository(application,
        ApiService.notificationApi,
        ApiService.notificationV2)


    /**
     * Starts with empty paging data so collectors have a value before the first page arrives.
     */
    private val _notificationItemListResponse: MutableStateFlow<PagingData<Notifiaction>> =
        MutableStateFlow(PagingData.empty())
    var notificationItemListResponse: StateFlow<PagingData<Notifiaction>> =
        _notificationItemListResponse.asStateFlow()
        private set


    private val _submitResponse = MutableSharedFlow<ApiResponseWrapper<out Any>>()
    val submitResponse: SharedFlow<ApiResponseWrapper<out Any>>
        get() = _submitResponse


    private val _isViewed = MutableStateFlow(emptyList<String>())
    val isViewed: StateFlow<List<String>>
        get() = _isViewed


    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()


    /**
     * Has no replay buffer, so a list emitted before the screen subscribes is not delivered again.
     */
    private val _todayNotificationViewed = MutableSharedFlow<List<Notifiaction>>()
    val todayNotificationViewed: SharedFlow<List<Notifiaction>>
        get() = _todayNotificationViewed

    private val _previousNotificationViewed = MutableSharedFlow<List<Notifiaction>>()
    val previousNotificationViewed: SharedFlow<List<Notifiaction>>
        get() =  _previousNotificationViewed


    /**
     * Fetches page 1 only and filters the same body twice. Items whose date part matches today go
     * to the today flow, and the rest go to the previous flow. An unsuccessful or bodiless
     * response emits nothing, and an exception is swallowed, so neither flow emits in those cases.
     */
    internal fun todayNotification() {
        viewModelScope.launch {
            try {
                val response = repo.getNotificationResponse(1)
                if (response.isSuccessful && response.body() != null) {
                    val notification = getMatchNotification(response.body()!!, true)
                    _todayNotificationViewed.emit(notification)

                    val notificationYesterday = getMatchNotification(
                        response = response.body()!!,
                        isMatch = false
                    )
                    _previousNotificationViewed.emit(notificationYesterday)
                }
            } catch (_: Exception) {
            }
        }
    }


    fun getNotification() {
        viewModelScope.launch {
            async(Dispatchers.IO) {
                todayNotification()
            }.await()
            // The factory builds a fresh NotificationPager each time the source is invalidated,
            // and cachedIn keeps loaded pages for the life of viewModelScope.
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    enablePlaceholders = true,
                ),
                pagingSourceFactory = {
                    NotificationPager(repo = repo)
                }
            ).flow.cachedIn(viewModelScope).collect { result ->
                _notificationItemListResponse.value = result
            }
            _isRefreshing.emit(false)
        }
    }


    fun submitNotificationView(request: NotificationRequest) {
        viewModelScope.launch {
            repo.submitNotificationResponse(request).collectLatest {
                _submitResponse.emit(it)
            }
        }
    }

    /**
     * Copies the current ids and appends id only if absent, then assigns a new list. For example,
     * [a] plus b gives [a, b], while adding a again leaves [a, b].
     */
    fun updatedNotification(id: String) {
        val updatedList = ArrayList<String>()
        updatedList.addAll(_isViewed.value)
        if (!_isViewed.value.contains(id)) {
            updatedList.add(id)
        }
        _isViewed.value = updatedList
            .toList()
    }


    /**
     * Takes the text of each date before the first "T" (the whole string if there is none) and
     * keeps items whose today-match result equals isMatch. True selects today's items, and false
     * selects all others.
     */
    private fun getMatchNotification(
        response: NotificationResponse,
        isMatch: Boolean
    ) = response.data.notifiactions.filter {
        it.date.split("T").first().isMatchingCurrentDate() == isMatch
    }



    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
