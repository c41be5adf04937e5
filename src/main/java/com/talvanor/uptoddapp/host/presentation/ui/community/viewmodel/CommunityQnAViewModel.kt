/*
 * Backs the community Q&A screen: on creation it requests the community profile for the user id
 * stored in preferences, then starts a paged feed for the "Query" category. Results reach the UI
 * through state flows holding the profile and the current paging data, and through a shared flow
 * of error strings. getPost can be called again with another category to replace the feed being
 * shown.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityFeedRepository
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityUserRepository
import com.talvanor.uptoddapp.host.domain.repository.commuity.paging.CommunityFeedPagingSource
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommunityQnAViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Created lazily, so preferences are only read when getUserInformation first needs the user
     * id.
     */
    private val talvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(
            application
        )
    }

    private val repositoryFeed = CommunityFeedRepository(
        application,
        communityApi = ApiService.talvanorCommunityApi()
    )

    private val communityRepository =
        CommunityUserRepository(
            application,
            apiService = ApiService.communityAPI(),
            talvanorCommunityApi = ApiService.talvanorCommunityApi()
        )

    /**
     * Starts as empty paging data so collectors have a value before the first page loads.
     */
    private val _postItemListResponse = MutableStateFlow(PagingData.empty<FeedData>())
    val postItemListResponse: StateFlow<PagingData<FeedData>> =
        _postItemListResponse.asStateFlow()
    private val _userResponse: MutableStateFlow<UserInfoRequestBody?> =
        MutableStateFlow(null)
    val userResponse: StateFlow<UserInfoRequestBody?> get() = _userResponse
    /**
     * No replay is set, so an error emitted while nothing collects is not delivered to later
     * collectors.
     */
    private val _errorRes = MutableSharedFlow<String>()
    val errorRes: SharedFlow<String> get() = _errorRes
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()

    init {
        viewModelScope.launch {
            // getUserInformation returns as soon as it launches its own coroutine, so this await
            // does not hold the feed back until the profile has arrived.
            async { getUserInformation() }.await()
            async { getPost("Query") }.await()
        }
    }

    private fun getUserInformation() {

        val id = talvanorSharedPreferences.userId
        viewModelScope.launch {
            // When checkUserInput flags the id, an error string is emitted and no request is made;
            // the id!! below depends on this check having passed.
            if (checkUserInput(id)) {
                _errorRes.emit("User No Found!!")
                return@launch
            }

            try {
                // collectLatest cancels handling of an earlier response when a newer one arrives,
                // so only the latest response is applied.
                communityRepository.getCommunityUserProfile(id!!).collectLatest {
                when (it) {
                    is ApiResponseWrapper.Success -> {
                        _userResponse.value = it.data as UserInfoRequestBody?
                    }
                    is ApiResponseWrapper.Error -> {
                        val errStr = getErrorText(it.data, it.exception)
                        _errorRes.emit(errStr)
                    }
                    else -> {}
                }
            }
            } catch (e: Exception) {
                // An exception from the request or collection ends this coroutine without emitting
                // anything to errorRes.
                return@launch
            }
        }
    }

    private var postJob: Job? = null

    fun getPost(category: String) {
        // Each call starts a new Pager and a collector that never completes; the earlier collector
        // is cancelled first, so only the latest one writes to postItemListResponse.
        postJob?.cancel()
        postJob = viewModelScope.launch {
            async {
                // Pages hold 10 items with placeholders enabled, and each page load goes through a
                // fresh CommunityFeedPagingSource for the given category.
                Pager(
                    config = PagingConfig(
                        pageSize = 10, enablePlaceholders = true,
                    ),
                    pagingSourceFactory = { CommunityFeedPagingSource(repositoryFeed, category) }
                ).flow.cachedIn(viewModelScope).collect {
                    // cachedIn(viewModelScope) keeps loaded pages alive for the ViewModel's
                    // lifetime, so collectors that subscribe to this flow again reuse them instead
                    // of reloading.
                    _postItemListResponse.value = it
                }
            }.await()
        }
    }
}
