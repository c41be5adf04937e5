/*
 * Sets both the shared page index and the pager to the kit data's currentMonthIndex, using 0 when
 * the data or the index is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse

suspend fun scrollToCurrentMonthPage(
    pagerState: PagerState,
    kitActivityData: MutableState<KitTutorialsResponse?>,
    currentPageIndex: MutableIntState
) {
    // Once this is written, the -1 check in handleKitInfoResponse no longer reseeds the index,
    // unless currentMonthIndex is itself -1.
    writeCurrentPageIndex(currentPageIndex, readKitActivityData(kitActivityData)?.data?.currentMonthIndex ?: 0)
    pagerState.scrollToPage(readKitActivityData(kitActivityData)?.data?.currentMonthIndex ?: 0)
}
