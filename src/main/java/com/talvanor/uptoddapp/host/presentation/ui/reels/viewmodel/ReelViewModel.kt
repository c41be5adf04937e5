/*
 * Holds the reels shown by the reels screen and the page number that drives loading. reelsPage
 * starts at 1; the screen observes it and calls getReels for each value, and nextPage raises it by
 * one until it is -1. getReels appends a page's reels, sets the page to -1 on an empty page, or
 * emits an error text on failure. Seen reels go through the repository: markSeen hands it an id,
 * and uploadMarkIds sends the kept ids under "REEL" and then clears them.
 */
package com.talvanor.uptoddapp.host.presentation.ui.reels.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.reels.Reel
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.reels.ReelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The reels list, page by page: the list grows as the pager nears its end (nextPage), the reels the
 * user has seen are kept as marks and sent as read, like the shorts' marks.
 */
class ReelViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built here from the application and two API objects rather than injected, so every instance
     * of this view model has its own repository.
     */
    private val repo = ReelRepository(application, ApiService.reelsApi, ApiService.inShortApi)

    private val _reels = MutableStateFlow<List<Reel>>(emptyList())
    val reels: StateFlow<List<Reel>> = _reels.asStateFlow()

    /** The page to load next; -1 once a page came back empty (no more reels). */
    private val _reelsPage = MutableStateFlow(1)
    val reelsPage: StateFlow<Int> = _reelsPage.asStateFlow()

    /**
     * No replay and no buffer: with no collector, an emitted error is dropped, and with a
     * collector, emit suspends until that collector takes the value.
     */
    private val _errorEvent = MutableSharedFlow<String>()
    val errorEvent: SharedFlow<String> = _errorEvent

    /**
     * Runs on viewModelScope's main dispatcher. For example, a page of 3 becomes 4, while -1 stays
     * -1 for good.
     */
    fun nextPage() {
        viewModelScope.launch {
            if (_reelsPage.value == -1) return@launch
            _reelsPage.emit(_reelsPage.value + 1)
        }
    }

    /** Loads one page and adds its reels to the list; itemId (a shared reel) opens the first page. */
    fun getReels(page: Int, itemId: String?) {
        // The network call runs on the IO dispatcher; the StateFlow updates are made from there
        // too.
        viewModelScope.launch(Dispatchers.IO) {
            // A page of -1 means paging has ended, so no request is made.
            if (page == -1) return@launch
            try {
                val response = repo.getReelsApi(page, itemId)
                // The reels are read before the status check; a null body gives null here.
                val reels = response.body()?.data?.reels
                // A failed status leaves the page number unchanged, so the same page is not
                // fetched again until reelsPage changes.
                if (!response.isSuccessful) {
                    _errorEvent.emit("We encountered an unexpected response. Please try again.")
                } else if (reels.isNullOrEmpty()) {
                    // A successful but empty or missing page ends paging. For example, an empty
                    // first page sets -1, and the screen then shows "No reels yet".
                    _reelsPage.emit(-1)
                } else {
                    // Builds a new list, so the StateFlow sees a different value and emits. Reels
                    // already in the list are not filtered out.
                    _reels.emit(_reels.value + reels)
                }
            } catch (e: Exception) {
                // Any exception, network or parsing, produces the same message as a failed status.
                _errorEvent.emit("We encountered an unexpected response. Please try again.")
            }
        }
    }

    /** Keeps a seen reel's id until the marks are sent. */
    fun markSeen(id: String) {
        // Runs on the caller's thread, passing the new id together with the ids the repository
        // already keeps.
        repo.uploadMarkIds(id, repo.getMarkIds())
    }

    /** Sends the kept marks as read and forgets them. */
    fun uploadMarkIds() {
        viewModelScope.launch(Dispatchers.IO) {
            // The kept ids are read, sent, and only then cleared, in that order within one
            // coroutine.
            repo.markedRequest(repo.getMarkIds(), "REEL")
            repo.clearData()
        }
    }
}
