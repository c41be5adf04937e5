/*
 * Emits one Tab per month in the shared response, pairing each with a TabSelectionClick handler
 * and a TabLabelContent label. When there is no response or no months list, the loop runs zero
 * times and no tabs are emitted.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse

internal class TabsContent(
    private val kitActivityData: MutableState<KitTutorialsResponse?>,
    private val pagerState: PagerState,
    private val currentPageIndex: MutableIntState,
    private val showLockPopup: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val months = readKitActivityData(kitActivityData)?.data?.months
        for (monthIndex in 0 until (months?.size?: 0)) {
            val selected = pagerState.currentPage == monthIndex
            // The handler is remembered per month index and index-state holder. kitActivityData
            // and showLockPopup are not keys, but because they are state holders, the handler
            // reads their current values when tapped.
            val onClick = remember(
                monthIndex,
                currentPageIndex,
            ) {
                TabSelectionClick(monthIndex, kitActivityData, currentPageIndex, showLockPopup)
            }

            Tab(
                selected = selected,
                onClick = onClick,
                text = { TabLabelContent(pagerState, monthIndex, kitActivityData)() },
            )
        }
    }
}
