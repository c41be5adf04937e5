/*
 * Holds the search text, the paged expert list and a refreshing flag for the suggested expert
 * screen as state flows. Each search call cancels the pending one, waits 500 ms, then builds a
 * pager whose paging source reads the query through the lazily built repository and pushes every
 * PagingData into the list flow. refresh clears the query and restarts the search with an empty
 * string. Follow and unfollow requests go to the repository in viewModelScope.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.suggestedexpert.SuggestedExpertRepository
import com.talvanor.uptoddapp.host.domain.repository.suggestedexpert.paging.SuggestedPagingSource

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SuggestedExpertViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Built on first use, so creating the view model makes no API objects.
     */
    private val repo: SuggestedExpertRepository by lazy {
        SuggestedExpertRepository(application,ApiService.suggestedExpertApi,ApiService.talvanorCommunityApi())
    }


    private var _searchQuery = MutableStateFlow<String>("")
    val searchQuery: StateFlow<String>
        get() = _searchQuery

    private val _featuredExpertListResponse = MutableStateFlow<PagingData<FeaturedExpert>>(PagingData.empty())
    var featuredExpertListResponse: StateFlow<PagingData<FeaturedExpert>> = _featuredExpertListResponse.asStateFlow()
        private set


    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()


    /**
     * Current search coroutine, null until the first search, and kept so the next search can stop
     * it.
     */
    private var job: Job?= null


    // Used for search functionality
    fun searchQueryItem(search:String){
        viewModelScope.launch {
        _searchQuery.emit(search)
        }
    }

    fun getSuggestedExpertApiSearch(searchQuery:String){
        // Cancelling stops the old job's delay or collection, so only the latest query reaches the
        // list: typing "a" then "ab" within 500 ms loads pages for "ab" alone.
        job?.cancel()
        job = viewModelScope.launch {
            delay(500)
            val pagingConfig =
                PagingConfig(
                    pageSize = 10,
                    enablePlaceholders = true
                )
            // The factory makes a fresh paging source on each invalidation, and cachedIn keeps
            // loaded pages for as long as viewModelScope is active.
            Pager(pagingConfig) {
                SuggestedPagingSource(searchQuery,repo)
            }.flow.cachedIn(viewModelScope).collect{ item ->
                _featuredExpertListResponse.value = item
            }
        }

    }

    fun followOrUnFollow(userID: String, flg: Boolean) {
        viewModelScope.launch {
            val answer = async {
                repo.followOrUnFollow(userID, flg)
            }
            answer.await()

        }

    }

    // Used for pull and reload
    fun refresh(){
           viewModelScope.launch {
               _isRefreshing.emit(true)
               searchQueryItem("")
               getSuggestedExpertApiSearch("")
               _isRefreshing.emit(false)
           }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
