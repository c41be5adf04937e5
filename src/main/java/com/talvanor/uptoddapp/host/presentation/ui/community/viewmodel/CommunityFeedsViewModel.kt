/*
 * Loads a single community post by ID and exposes it to the UI. getPostByID collects the feed
 * repository's result flow in viewModelScope, clears the post state while loading, publishes the
 * post on success and sends error text through a shared flow. The user ID lookup goes straight to
 * the community auth repository.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.community.post.FetchSinglePostResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.commuity.AuthCommunityRepo
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityFeedRepository
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommunityFeedsViewModel(application: Application) : AndroidViewModel(application) {
    private val repositoryFeed = CommunityFeedRepository(application, ApiService.talvanorCommunityApi())
    private val repositoryUser = AuthCommunityRepo(application)

    /**
     * Holds the last fetched post. It is null both before any request and while one is loading, so
     * observers can't tell those two apart from this state alone.
     */
    private val _communityViewPostResponse = MutableStateFlow<FetchSinglePostResponse?>(null)
    val communityViewPostResponse: StateFlow<FetchSinglePostResponse?> = _communityViewPostResponse
    /**
     * Has no replay, so an error emitted while nothing collects is not delivered to later
     * collectors.
     */
    private val _errorResponse = MutableSharedFlow<String>()
    val errorResponse: SharedFlow<String> = _errorResponse


    /**
     * Each call launches its own collection, so calls can overlap and whichever finishes last sets
     * the state.
     */
    fun getPostByID(postID: String) {
        viewModelScope.launch {
            repositoryFeed.getPostByIds(postID).collect{resultOfRequest ->
                when(resultOfRequest){
                    is ApiResponseWrapper.Error -> {
                        _errorResponse.emit(getErrorText(resultOfRequest.data, resultOfRequest.exception))
                    }
                    is ApiResponseWrapper.Loading -> _communityViewPostResponse.emit(null)
                    is ApiResponseWrapper.Success -> {
                        _communityViewPostResponse.emit(resultOfRequest.data as FetchSinglePostResponse?)
                    }
                }
            }
        }
    }

    fun getUserIDs() = repositoryUser.getUserID()


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
