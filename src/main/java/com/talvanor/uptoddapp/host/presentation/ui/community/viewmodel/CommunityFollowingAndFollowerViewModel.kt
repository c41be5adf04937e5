/*
 * Holds the state of the followers and following screen for one member and exposes it as flows for
 * the screen to collect. Each list comes from its own Pager with pages of 10. Its paging source
 * reports the total count through a callback into the matching count flow. The tab flow keeps the
 * last choice for new collectors. Follow changes and the featured experts load run in
 * viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityFeedRepository
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityUserFollowerRepo
import com.talvanor.uptoddapp.host.domain.repository.commuity.paging.FollowerSourcePaging
import com.talvanor.uptoddapp.host.domain.repository.commuity.paging.FollowingSourcePaging
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The followers and following lists of one member (FollowerAndFollowingScreen): the selected tab,
 * each list paged from the stand-in with its count, following and unfollowing from a row, and the
 * featured experts suggested when the member follows no one.
 */
class CommunityFollowingAndFollowerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both repositories use the same community API. feedRepository serves only the featured
     * experts.
     */
    private val repository = CommunityUserFollowerRepo(application, ApiService.talvanorCommunityApi())
    private val feedRepository = CommunityFeedRepository(application, ApiService.talvanorCommunityApi())

    /** The tab shown, "FOLLOWERS" or "FOLLOWING"; until one is chosen the screen shows the one it opened with. */
    private val _selectedTab = MutableSharedFlow<String>(replay = 1)
    val selectedTab: SharedFlow<String> get() = _selectedTab

    private val _followerListResponse = MutableStateFlow(PagingData.empty<Follower>())
    val followerListResponse: StateFlow<PagingData<Follower>> = _followerListResponse.asStateFlow()
    private val _followingListResponse = MutableStateFlow(PagingData.empty<Follower>())
    val followingListResponse: StateFlow<PagingData<Follower>> = _followingListResponse.asStateFlow()

    /** Counts as the lists' pages report them; the follower count has none until its first page. */
    private val _followerCount = MutableSharedFlow<String>(replay = 1)
    val followerCount: SharedFlow<String> get() = _followerCount
    /**
     * Shows "---" until the first following page reports a count, e.g. 25 becomes "25".
     */
    private val _followingCount = MutableStateFlow("---")
    val followingCount: StateFlow<String> = _followingCount.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /** The featured experts suggested on an empty following list; null until asked for. */
    private val _featuredExpert = MutableStateFlow<FeatureExpertResponse?>(null)
    val featuredExpert: StateFlow<FeatureExpertResponse?> = _featuredExpert.asStateFlow()
    private val _isFeaturedExpertLoaded = MutableStateFlow<Boolean?>(null)
    val isFeaturedExpertLoaded: StateFlow<Boolean?> = _isFeaturedExpertLoaded.asStateFlow()

    fun selectedTab(tab: String) {
        // emit suspends, so it runs in a coroutine. With replay 1, a screen that starts collecting
        // later still gets the last tab.
        viewModelScope.launch { _selectedTab.emit(tab) }
    }

    /** The tab bar's tap: 0 is the followers tab, 1 the following tab. */
    fun tabSelectedHandler(index: Int) {
        // Any index other than 0 or 1 is ignored and the tab stays as it was.
        when (index) {
            0 -> selectedTab("FOLLOWERS")
            1 -> selectedTab("FOLLOWING")
        }
    }

    /**
     * Each call builds a new Pager and starts another collector. cachedIn keeps the loaded pages
     * in viewModelScope, and each new PagingData replaces the one in the StateFlow.
     */
    fun getFollowerApis(targetID: String) {
        viewModelScope.launch {
            Pager(PagingConfig(pageSize = 10), pagingSourceFactory = {
                FollowerSourcePaging(targetID, { count -> _followerCount.tryEmit(count.toString()) }, repository)
            }).flow.cachedIn(viewModelScope).collect { _followerListResponse.value = it }
        }
    }

    fun getFollowingApis(targetID: String) {
        viewModelScope.launch {
            Pager(PagingConfig(pageSize = 10), pagingSourceFactory = {
                FollowingSourcePaging(targetID, { count -> _followingCount.value = count.toString() }, repository)
            }).flow.cachedIn(viewModelScope).collect { _followingListResponse.value = it }
        }
    }

    /** Pull to refresh: loads the shown tab's list again. */
    fun refresh(targetID: String, tab: String) {
        // Any tab other than "FOLLOWING" reloads the followers list.
        if (tab == "FOLLOWING") getFollowingApis(targetID) else getFollowerApis(targetID)
    }

    fun followOrUnFollow(userID: String, flg: Boolean) {
        // The repository's result is not kept, so the lists change only when they are loaded
        // again.
        viewModelScope.launch { repository.followOrUnFollow(userID, flg) }
    }

    fun isLoginUser(id: String?): Boolean = repository.isLoginUser(id)

    fun communityFeaturesApi() {
        // Set before the launch, so the screen sees loading at once. null means the experts were
        // never asked for, and false means the request has finished.
        _isFeaturedExpertLoaded.value = true
        viewModelScope.launch {
            // An exception or an unsuccessful response both leave the experts null.
            val response = try { feedRepository.getCommunityFeatureAPi() } catch (e: Exception) { null }
            _featuredExpert.value = response?.takeIf { it.isSuccessful }?.body()
            _isFeaturedExpertLoaded.value = false
        }
    }
}
