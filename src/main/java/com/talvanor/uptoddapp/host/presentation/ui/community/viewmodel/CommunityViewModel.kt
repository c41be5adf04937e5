/*
 * Holds the community screen's state as StateFlows: a paged post feed, paged stories, the
 * expert-features response, a selected index and a refreshing flag. Feed and story paging flows
 * are built here from repositoryFeed and copied into private MutableStateFlows, which the UI reads
 * through read-only views. getPost tracks its collector in postJob so that a new category replaces
 * the old feed. refreshCommunity reloads both paged lists with no category filter.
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
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.Story
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.commuity.AuthCommunityRepo
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityFeedRepository
import com.talvanor.uptoddapp.host.domain.repository.commuity.paging.CommunityFeedPagingSource
import com.talvanor.uptoddapp.host.domain.repository.commuity.paging.StoriesPagingSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CommunityViewModel(application: Application) : AndroidViewModel(application) {

    private val repo = AuthCommunityRepo(application)
    private val repositoryFeed = CommunityFeedRepository(application, ApiService.talvanorCommunityApi())
    private val communityStoriesApis = StoriesPagingSource(repositoryFeed)
    /**
     * Holds the running feed collector so the next getPost call can cancel it before starting
     * another.
     */
    private var postJob: Job? = null

    private val _postItemListResponse = MutableStateFlow<PagingData<FeedData>>(PagingData.empty())
    val postItemListResponse: StateFlow<PagingData<FeedData>> = _postItemListResponse.asStateFlow()

    private val _featuresResponse = MutableStateFlow<FeatureExpertResponse?>(null)
    val featureResponse: StateFlow<FeatureExpertResponse?> = _featuresResponse.asStateFlow()

    /**
     * Stays -1 until updateCurrentIndex is first called.
     */
    private val _currentCommunityIndex = MutableStateFlow(-1)
    val currentCommunityIndex: StateFlow<Int> = _currentCommunityIndex.asStateFlow()

    private val _storyListResponse = MutableStateFlow<PagingData<Story>>(PagingData.empty())
    var storyListResponse: StateFlow<PagingData<Story>> = _storyListResponse.asStateFlow()
        private set

    val subscriptionType = repo.subscriptionType

    private val _isRefreshing = MutableStateFlow<Boolean>(false)
    /**
     * Each call returns a new read-only view over the same flag. In this class the flag is only
     * ever set to false.
     */
    fun isRefreshing(): StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * The value is assigned inside a coroutine on viewModelScope, not directly in the caller's
     * frame.
     */
    fun updateCurrentIndex(index: Int) {
        viewModelScope.launch {
            _currentCommunityIndex.value = index
        }
    }

    fun getPost(category: String?) {
        postJob?.cancel()
        postJob = viewModelScope.launch {
            // The paging flow does not complete while viewModelScope is active, so this await
            // returns only when the scope or this job is cancelled. Each call cancels the previous
            // collector on the shared StateFlow before starting another.
            async {
                // Ten items per page with placeholders. The factory builds a new
                // CommunityFeedPagingSource on each invalidation, using the category captured by
                // this call, where null means no filter.
                Pager(
                    config = PagingConfig(
                        pageSize = 10,
                        enablePlaceholders = true
                    ),
                    pagingSourceFactory = {
                        CommunityFeedPagingSource(repositoryFeed, category)
                    }
                ).flow
                    .cachedIn(viewModelScope)
                    .collect {
                        _postItemListResponse.value = it
                    }
            }.await()
        }

    }

    fun refreshCommunity() {
        viewModelScope.launch {
            // getPost and storiesPost each launch their own coroutine and return at once. So the
            // flag is cleared right after both loads start, not after they finish.
            getPost(category = null)
            storiesPost()
            _isRefreshing.value = false
        }
    }

    /**
     * Unlike getPost, no earlier collector is cancelled here. Each call adds another collector
     * that writes into _storyListResponse.
     */
    fun storiesPost() {
        viewModelScope.launch {
            async {
                Pager(
                    config = PagingConfig(
                        pageSize = 10,
                        enablePlaceholders = true
                    ),
                    pagingSourceFactory = {
                        StoriesPagingSource(repositoryFeed)
                    }
                ).flow
                    .cachedIn(viewModelScope)
                    .collect {
                        _storyListResponse.value = it
                    }
            }.await()
        }

    }

    fun getProfilePicture() = repo.getProfilePicture()

    fun communityFeaturesApi() {
        viewModelScope.launch {
            // The request runs on the IO dispatcher and is awaited before the result is checked on
            // the scope's dispatcher.
            val response = async(Dispatchers.IO) {
                repositoryFeed.getCommunityFeatureAPi()
            }.await()
            // A null response or a non-success status leaves the previous value in place, which is
            // null until the first success.
            if (response != null && response.isSuccessful) {
                _featuresResponse.value = response.body()
            }
        }

    }

    /**
     * Delegates to AuthCommunityRepo, like getProfilePicture and getUserID.
     */
    fun getProfileName() = repo.getProfileName()

    fun getUserID() = repo.getUserID()
}
