/*
 * Triggers a category fetch from ShortViewModel only while the shared category state is null, so
 * an already loaded response is not requested again.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.inshort.category.CategoryItemResponse
import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel

/** Requests the categories only when none are loaded yet. */
internal suspend fun loadCategoryIfMissing(
    viewModel: ShortViewModel,
    showCategory: MutableState<CategoryItemResponse?>
) {
    if (showCategoryState(showCategory) == null) {
        viewModel.getCategory()
    }
}
