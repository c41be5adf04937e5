/*
 * Loads the story list at construction and a story's detail on request, collecting each repository
 * flow and posting every state it emits to the matching LiveData.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.StoriesRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The story list and one story's detail, each as LiveData of the repository's Loading, Success
 * and Error states.
 */
class StoriesViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /** Set when a story's like or favourite changed, so the list loads again. */
        var storiesResponse = false

        /** How the story detail's favourite collector sets the flag. */
        @JvmName("requestStoriesReload")
        fun setStoriesResponse(reload: Boolean) {
            // The JvmName is needed because the var above already has a JVM setter
            // setStoriesResponse(boolean), and this function would clash with it.
            storiesResponse = reload
        }
    }

    private val repository = StoriesRepository(application, ApiService.getStoriesApi())

    /**
     * postValue can be called from the coroutine's thread, but when states arrive faster than the
     * main thread takes them, observers see only the latest one, so a brief Loading may never
     * show.
     */
    private val _storiesListResponse = MutableLiveData<ApiResponseWrapper<*>>()
    private val _storiesResponse = MutableLiveData<ApiResponseWrapper<*>>()
    private val _isRefreshing = MutableStateFlow(false)

    val storiesListResponse: LiveData<ApiResponseWrapper<*>>
        get() = _storiesListResponse
    val storiesResponse: LiveData<ApiResponseWrapper<*>>
        get() = _storiesResponse
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    init {
        getStoriesListResponse()
    }

    fun getStoriesListResponse() {
        viewModelScope.launch {
            // collect suspends until the repository flow completes, and only then is isRefreshing
            // set to false; each call launches a new collection, so overlapping calls all post
            // into the same LiveData.
            repository.getStoriesList().collect {
                _storiesListResponse.postValue(it)
            }
            _isRefreshing.emit(false)
        }
    }

    /** A missing id asks for -1, which the server answers as not found. */
    fun getStoriesResponse(storyId: Long?) {
        viewModelScope.launch {
            repository.getStoriesDetail(storyId ?: -1).collect {
                _storiesResponse.postValue(it)
            }
        }
    }
}
