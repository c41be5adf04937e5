package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.chats.previous.PreviousChat
import com.talvanor.uptoddapp.host.domain.model.color.Data
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.domain.model.countries.city.CityItem
import com.talvanor.uptoddapp.host.domain.model.countries.states.StateListItem
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Video
import com.talvanor.uptoddapp.host.domain.model.notfication.NotificationDataSource
import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponseItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Both filtered flows start lazily in viewModelScope and emit an empty list until first collected.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    // A generic list to hold the data from any source.
    private val _items = MutableStateFlow<List<Any>>(emptyList())

    // Create a StateFlow that filters the items based on the search query.
    val filteredItems: StateFlow<List<Any>> = combine(
        _searchQuery, _items
    ) { query, items ->
        if (query.isEmpty()) {
            // An empty query returns the list in its source order; sorting by id only happens when
            // a query is present.
            items
        } else {
            // Matching is case-insensitive substring search; any item whose type is not listed is
            // dropped, so a new source type needs a branch here to be searchable.
            items.filter { item ->
                // Use a when block to check for the type of each item.
                when (item) {
                    is CountryListItem -> item.name.contains(query, true)
                    is CityItem -> item.name.contains(query, true)
                    is StateListItem -> item.name.contains(query, true)
                    is Video -> item.name.contains(query, true)
                    is HomeScreenIcon -> item.name.contains(query, true)
                    is PreviousChat -> item.query.contains(query, true)
                    is Data -> item.title.contains(query, true)
                    is YogaResponseItem -> item.title.contains(query, true)
                    is String -> item.contains(query, true) // Handle simple strings
                    else -> false // Ignore any unknown types.
                }
            }.sortedBy { item ->
                // Sort the matches by id; types without an id count as 0.
                when (item) {
                    is CountryListItem -> item.id
                    is CityItem -> item.id
                    is StateListItem -> item.id
                    is Data -> item.id
                    else -> 0
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val filteredItemsSubCategories: StateFlow<List<Any>> = combine(
        _searchQuery, _items
    ) { query, items ->
        if (query.isEmpty()) {
            // With an empty query the raw list is passed through unfiltered, including types other
            // than NotificationDataSource.
            items
        } else {
            // Only NotificationDataSource items survive here; every other type maps to null, so
            // this flow is empty for any other source once a query is typed.
            items.mapNotNull { item ->
                // Check if the item is the parent data source
                if (item is NotificationDataSource) {
                    // Filter the nested 'notifiactions' list
                    val filteredChildren = item.notifiactions.filter { child ->
                        child.title.contains(query, ignoreCase = true)
                    }
                    // If there are matching children, return a new NotificationDataSource with the filtered list
                    if (filteredChildren.isNotEmpty()) {
                        // The copy keeps the parent title but carries only the matching children,
                        // so the stored source list is never altered by a search.
                        item.copy(filteredChildren, item.title)
                    } else {
                        // If no children match, exclude this parent item from the list
                        null
                    }
                } else {
                    null
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    fun onSearchQueryChanged(query: String) {
        // Setting the same query again does not re-emit, since StateFlow skips equal values.
        _searchQuery.value = query
    }

    // These methods here set the source data for the search.
    fun setSetCountryItems(newItems: List<CountryListItem>) {
        // Each setter replaces the whole source list, so only one data source is searchable at a
        // time and the last call wins.
        _items.value = newItems
    }

    fun setStateList(newItems: List<StateListItem>) {
        _items.value = newItems
    }

    fun setCityList(newItems: List<CityItem>) {
        _items.value = newItems
    }

    fun setTutorialVideo(item: List<Video>) {
        _items.value = item
    }

    fun setHomeScreenIcon(item: List<HomeScreenIcon>) {
        _items.value = item
    }

    fun setNotificationResponse(item: List<NotificationDataSource>) {
        _items.value = item
    }

    fun setPreviousChatList(previousChats: List<PreviousChat>) {
        _items.value = previousChats
    }

    fun setLanguageData(languageArray: Array<String>) {
        // The array is converted to a list so its strings go through the String branch of the
        // filter.
        _items.value = languageArray.toList()
    }

    fun setCustomizeData(languageArray: Array<String>) {
        _items.value = languageArray.toList()
    }

    fun setColorList(data: List<Data>) {
        _items.value = data
    }

    fun setYogaList(submitYogaArrange: List<YogaResponseItem>) {
        _items.value = submitYogaArrange
    }
}
