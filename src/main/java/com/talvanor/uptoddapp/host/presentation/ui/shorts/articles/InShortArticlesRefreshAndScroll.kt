/*
 * Reloads short articles for the selected tab after marks upload, then scrolls to the tab's index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal val selectedTabState: (State<Pair<String, Int>?>) -> Pair<String, Int>? = { state ->
    state.value
}

internal val itemIdNewState: (MutableState<Boolean>) -> Boolean = { state ->
    state.value
}

internal val setItemIdNewState: (MutableState<Boolean>, Boolean) -> Unit = { state, value ->
    state.value = value
}

internal val shortPageState: (State<Int>) -> Int = { state ->
    state.value
}

internal suspend fun refreshArticlesAndScroll(
    scope: CoroutineScope,
    itemId: String?,
    viewModel: ShortViewModel,
    stateList: LazyListState,
    selectedTab: State<Pair<String, Int>?>,
    itemIdNew: MutableState<Boolean>,
    shortPage: State<Int>
) {
    // The "All" tab loads articles without a category filter.
    val selectedCategoryId = if (selectedTabState(selectedTab)?.first.equals("All", true)) {
        null
    } else {
        // No tab also gives null; e.g. ("all", 3) loads unfiltered, ("x", 2) loads category "x".
        selectedTabState(selectedTab)?.first
    }
    // The fetch waits for this upload; markUpload always returns true.
    val uploaded = scope.async { markUpload(viewModel) }.await()
    if (uploaded) {
        // The item id is sent only while the flag is false; setting it true makes later refreshes
        // pass null.
        val selectedItemId = if (itemIdNewState(itemIdNew)) null else itemId
        viewModel.getShortApiData(selectedCategoryId, shortPageState(shortPage), selectedItemId)
        setItemIdNewState(itemIdNew, true)
    }
    // Falls back to index 0 when no tab is selected.
    stateList.animateScrollToItem(selectedTabState(selectedTab)?.second ?: 0, 0)
}
