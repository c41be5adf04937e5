/*
 * Maps each category API result onto the sheet's Compose state: errors and loading empty the
 * category slot, errors also set the error text, and success stores the payload.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.inshort.category.CategoryItemResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/** Error and loading clear the categories; success stores the received response. */
internal suspend fun handleCategoryResponse(
    it: ApiResponseWrapper<*>,
    showCategory: MutableState<CategoryItemResponse?>,
    error: MutableState<String>
) {
    if (it is ApiResponseWrapper.Error) {
        setShowCategoryState(showCategory, null)
        setErrorState(error, getErrorText(it.data, it.exception))
    } else if (it is ApiResponseWrapper.Loading) {
        setShowCategoryState(showCategory, null)
    } else if (it is ApiResponseWrapper.Success<*>) {
        val data = it.data
        // The success payload must be a CategoryItemResponse; a null or other type makes this cast
        // throw.
        setShowCategoryState(showCategory, data as CategoryItemResponse)
    }
}
