/*
 * Forwards InShortArticles' effects and tab row to the helpers that do the work, turning plain
 * values into the state holders those helpers take. Each state holder is made anew on every call
 * from the value passed in, so whatever a helper writes into it stays within that call and never
 * reaches the caller's own state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.talvanor.uptoddapp.host.domain.model.inshort.category.CategoryItemResponse
import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel
import kotlinx.coroutines.coroutineScope

/*
 * The names InShortArticles calls for its effects and its tab row, joined to the pieces of it that
 * stand in files of their own (refreshArticlesAndScroll, loadCategoryIfMissing,
 * observeCategoryResponses, observeErrorEvents, CategoryTabsContent, and the row's items in
 * ComposableSingletonsInShortArticlesKt).
 */

/** On a tab or page change: uploads the read marks, then loads that page of the tab's articles. */
internal suspend fun selectedTabEffect(
    itemId: String?,
    model: ShortViewModel,
    stateList: LazyListState,
    selectedTab: Pair<String, Int>,
    itemIDNew: MutableState<Boolean>,
    shortPage: Int
) = coroutineScope {
    // coroutineScope gives refreshArticlesAndScroll a scope of its own and returns only after
    // every coroutine launched there has finished, so the effect stays suspended until all of that
    // work is done.
    refreshArticlesAndScroll(this, itemId, model, stateList, mutableStateOf(selectedTab), itemIDNew, mutableIntStateOf(shortPage))
}

/**
 * These three effects only delegate; each one suspends for as long as the helper it calls.
 */
internal suspend fun loadCategoryEffect(model: ShortViewModel, showCategory: MutableState<CategoryItemResponse?>) =
    loadCategoryIfMissing(model, showCategory)

internal suspend fun loadCategoryErrorEffect(
    model: ShortViewModel,
    showCategory: MutableState<CategoryItemResponse?>,
    error: MutableState<String>
) = observeCategoryResponses(model, showCategory, error)

internal suspend fun loadErrorEffect(model: ShortViewModel, error: MutableState<String>) =
    observeErrorEvents(model, error)

/** The category tabs of the top row. */
internal fun LazyListScope.headLineTabs(
    isBackNav: Boolean,
    showCategory: MutableState<CategoryItemResponse?>,
    selectedTab: Pair<String, Int>,
    model: ShortViewModel
) = CategoryTabsContent(isBackNav, showCategory, mutableStateOf(selectedTab), model)(this)

@Composable
internal fun LazyItemScope.ShortBackButtonUI() = ComposableSingletonsInShortArticlesKt.lambda_1(this)

@Composable
internal fun LazyItemScope.ShortCategoryShimmerView() = ComposableSingletonsInShortArticlesKt.lambda_2(this, 0)

@Composable
internal fun LazyItemScope.ShortAllBackButtonUI() = ComposableSingletonsInShortArticlesKt.lambda_3(this)
