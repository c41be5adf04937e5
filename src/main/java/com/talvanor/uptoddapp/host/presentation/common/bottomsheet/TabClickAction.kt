/*
 * Turns a click on a tab into an animated pager scroll to that tab's index.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabClickAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // The click callback is not a suspend function, so the animation runs in a coroutine
        // launched in the given scope.
        scope.launch {
            AnimateToPageAction(pagerState, index).invoke()
        }
    }
}
