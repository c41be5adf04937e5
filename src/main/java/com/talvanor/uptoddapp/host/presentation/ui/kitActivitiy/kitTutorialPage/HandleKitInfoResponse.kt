/*
 * Maps one ApiResponseWrapper result onto the screen's state: loading flag, error text, whether
 * completed content shows, the kit data and the first page index. Error and Loading both keep
 * loading true and hide content. Only Success clears loading, shows content and stores data.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

fun handleKitInfoResponse(
    result: ApiResponseWrapper<*>,
    loading: MutableState<Boolean>,
    error: MutableState<String>,
    showCompletedItem: MutableState<Boolean>,
    kitActivityData: MutableState<KitTutorialsResponse?>,
    currentPageIndex: MutableIntState
) {
    when (result) {
        is ApiResponseWrapper.Error<*> -> {
            setLoading(loading, true)
            // Neither this branch nor Loading clears kitActivityData, so data from an earlier
            // success stays in place.
            setError(error, getErrorText(result.data, result.exception))
            setShowCompletedItem(showCompletedItem, false)
        }

        is ApiResponseWrapper.Loading<*> -> {
            setLoading(loading, true)
            setShowCompletedItem(showCompletedItem, false)
        }

        is ApiResponseWrapper.Success<*> -> {
            setLoading(loading, false)
            setShowCompletedItem(showCompletedItem, true)
            setKitActivityData(kitActivityData, result.data as KitTutorialsResponse?)
            setLogCat("TAG_KIT_INFO_RESPONSE", "${result.data} and ${readCurrentPageIndex(currentPageIndex)}")
            setLogCat(
                "TAG_KIT_INFO_RESPONSE",
                readCurrentPageIndex(currentPageIndex).toString()
            )
            // -1 means no page has been chosen yet, so only the first success seeds it and later
            // ones keep the current page. For example, -1 with currentMonthIndex 3 gives 3, and
            // null data gives 0.
            if (readCurrentPageIndex(currentPageIndex) == -1) {
                writeCurrentPageIndex(currentPageIndex, readKitActivityData(kitActivityData)?.data?.currentMonthIndex ?: 0)
            }
        }
    }
}
