/*
 * Builds one Tab per ContentFilter and marks the tab whose index equals the pager's current page
 * as selected. A click scrolls the pager to that tab's page, and TabTitleContent renders the
 * title.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import kotlinx.coroutines.CoroutineScope

internal class TabRowContent(
    private val tab: List<ContentFilter>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // List order sets both the tab order and the page index each tab scrolls to.
        tab.forEachIndexed { index, filter ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = TabClickAction(scope, pagerState, index),
                text = { TabTitleContent(filter, pagerState, index)() }
            )
        }
    }
}
