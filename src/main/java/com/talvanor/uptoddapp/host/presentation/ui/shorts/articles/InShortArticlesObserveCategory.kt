/*
 * Holds the getters and setters for the category and error states and the collector that feeds
 * each category response into handleCategoryResponse.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.inshort.category.CategoryItemResponse
import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel

import kotlinx.coroutines.flow.collectLatest

internal val showCategoryState: (MutableState<CategoryItemResponse?>) -> CategoryItemResponse? = {
    state ->
    state.value
}

internal val setShowCategoryState: (
    MutableState<CategoryItemResponse?>,
    CategoryItemResponse?
) -> Unit = { state, response ->
    state.value = response
}

/**
 * Shared by the category and error-event handlers.
 */
internal val setErrorState: (MutableState<String>, String) -> Unit = { state, text ->
    state.value = text
}

internal suspend fun observeCategoryResponses(
    viewModel: ShortViewModel,
    showCategory: MutableState<CategoryItemResponse?>,
    error: MutableState<String>
) {
    // collectLatest cancels a still-running handler when a newer response arrives and keeps this
    // function suspended until the flow completes.
    viewModel.shortArticleResponse.collectLatest { response ->
        handleCategoryResponse(response, showCategory, error)
    }
}
