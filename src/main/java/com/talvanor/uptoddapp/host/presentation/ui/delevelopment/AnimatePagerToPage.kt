/*
 * Suspends while the pager animates a scroll to page index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.pager.PagerState

suspend fun animatePagerToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
