/*
 * Click handler that launches a coroutine in the given scope to jump the pager to a fixed page
 * without animation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToPageClick(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // scrollToPage suspends, so it runs in the coroutine and the click returns immediately.
        scope.launch { pagerState.scrollToPage(index) }
    }
}
