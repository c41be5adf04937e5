/*
 * Composable content that emits one material Tab per title, in list order. The tab whose index
 * equals the pager's current page is marked selected. Each tab gets its own ScrollToTabAction and
 * TabTitleContent, both bound to that tab's index and the shared pager.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

internal class TabRowContent(
    private val itemTab: List<String>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty title list emits no tabs. Titles beyond the pager's page count still get tabs,
        // and selection then depends only on index matching.
        itemTab.forEachIndexed { index, title ->

            Tab(
                selected = pagerState.currentPage == index,
                onClick = ScrollToTabAction(coroutineScope, pagerState, index),
                text = { TabTitleContent(title, pagerState, index)() }
            )
        }
    }
}
