/*
 * Keeps the state of a paged feed of shorts as flows: the selected category, a page counter, the
 * growing list of loaded shorts, and one-off error and category events. setCategory increments a
 * generation counter, clears the list and resets the page to 1. getShortApiData fetches one page
 * and appends it only if no category change happened since the call began, so late results for an
 * old category are dropped. Page values 0 and -1 stop paging, and -1 is set when a page comes back
 * empty. Marked ids are sent through the repository by uploadMarksIds and uploadDataPlan.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.inshort.InShortArticlesResponse
import com.talvanor.uptoddapp.host.domain.model.inshort.Short
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.inshort.InShortPagerRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import retrofit2.Response

import java.util.concurrent.atomic.AtomicInteger

@Suppress("UNCHECKED_CAST")
class ShortViewModel(application: Application) : AndroidViewModel(application) {
    private val app = application
    var isShortViewModel = false
    internal val repo = InShortPagerRepository(application, ApiService.inShortApi)
    /**
     * Holds ("All", 0) until setCategory replaces it with the chosen title and index.
     */
    private val _selectedHeadLine = MutableStateFlow(Pair("All", 0))
    val selectedHeadLineState: StateFlow<Pair<String, Int>> = _selectedHeadLine
    /**
     * Has no replay, so category responses emitted before any collector subscribes are lost.
     */
    internal val _shortArticleResponse: MutableSharedFlow<ApiResponseWrapper<*>> =
        MutableSharedFlow()
    val shortArticleResponse: SharedFlow<ApiResponseWrapper<*>> = _shortArticleResponse

    internal val _articlesItemListResponse: MutableStateFlow<List<Short>> =
        MutableStateFlow(emptyList())
    val articlesItemListResponse: StateFlow<List<Short>> = _articlesItemListResponse.asStateFlow()
    internal val _errorEvent = MutableSharedFlow<String>()
    /**
     * A value of 0 or -1 stops both nextPage and getShortApiData from loading more.
     */
    internal val shortsPage = MutableStateFlow(1)
    private val listMutex = Mutex()
    /**
     * getShortApiData captures this value when it is called, and setCategory increments it.
     */
    private val listGeneration = AtomicInteger(0)

    val errorEvent: SharedFlow<String> = _errorEvent
    val shortsPageFlow = shortsPage.asStateFlow()
    internal fun getMarkIds(): List<String> {
        return repo.getMarkIds()
    }


    fun setCategory(title: String, index: Int) {
        // Incremented before launching, so a fetch already in flight sees a mismatch: a fetch that
        // captured 3 finishes after this makes it 4, and its shorts are discarded.
        listGeneration.incrementAndGet()
        viewModelScope.launch {
            // Clearing under the same mutex as the append means a clear and an append cannot
            // interleave.
            listMutex.withLock { _articlesItemListResponse.emit(emptyList()) }
            shortsPage.emit(1)
            _selectedHeadLine.emit(Pair(title, index))
        }
    }

    fun nextPage() {
        viewModelScope.launch {

            // For example, once an empty page has set -1, later calls leave the page unchanged.
            if (shortsPage.value == 0 || shortsPage.value == -1) return@launch
            shortsPage.emit(shortsPage.value + 1)
        }
    }

    fun getShortApiData(category: String?, page: Int, itemId: String?) {
        // Read on the calling thread before the coroutine starts, so it reflects the category at
        // call time.
        val generation = listGeneration.get()
        viewModelScope.launch(Dispatchers.IO) {


            if (page == 0 || page == -1) return@launch
            val resultDeferred = async(Dispatchers.IO) {
                try {
                    // itemId is passed only for the first page and is null for later pages.
                    return@async repo.getInShortApi(page, category, if (page == 1) itemId else null)
                } catch (e: Exception) {
                    // The exception is returned as a value so the when below turns it into an
                    // error event instead of ending the coroutine.
                    e
                }
            }
            when (val result = resultDeferred.await()) {
                is Exception -> {
                    _errorEvent.emit("We encountered an unexpected response. Please try again.")
                }

                is Response<*> -> {
                    if (result.isSuccessful) {
                        val successful = result.body() as InShortArticlesResponse
                        // Only an explicit empty list ends paging; null data or null shorts falls
                        // through and appends nothing.
                        if (successful.data?.shorts?.isEmpty() == true) {
                            shortsPage.emit(-1)
                        } else {
                            listMutex.withLock {
                                if (generation == listGeneration.get()) {
                                    // Builds a new list from the current items plus the new page
                                    // rather than changing the list the flow already holds.
                                    var list: ArrayList<Short> = arrayListOf()
                                    list.addAll(_articlesItemListResponse.value)
                                    list.addAll(successful.data?.shorts ?: emptyList())
                                    _articlesItemListResponse.emit(list)
                                }
                            }
                        }
                    } else {
                        _errorEvent.emit("We encountered an unexpected response. Please try again.")

                    }
                }
            }
        }
    }

    fun uploadMarksIds() {
        viewModelScope.launch {
            val job = async(Dispatchers.IO) {
                repo.markedRequest(getMarkIds(), type = "SHORT")
            }
            // If the upload throws, await rethrows it and clearData is not reached, so the marks
            // are kept.
            job.await()
            repo.clearData()
        }
    }
    fun uploadDataPlan(id: String) {
        viewModelScope.launch() {
            repo.uploadMarkIds(id, getMarkIds())
        }
    }

    fun getCategory() {
        viewModelScope.launch() {
            // collectLatest forwards each repository response to the shared flow in order.
            repo.getCategoryItemResponse().collectLatest {
                _shortArticleResponse.emit(it)
            }

        }
    }

    fun getShortInApi(category: String?, itemId: String?) {
    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()

    }
}
