/*
 * A suspend lambda that, when invoked, animates the given pager to its stored page index.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.pager.PagerState

internal class AnimateToPageAction(
    private val pagerState: PagerState,
    private val index: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        pagerState.animateScrollToPage(index)
    }
}
