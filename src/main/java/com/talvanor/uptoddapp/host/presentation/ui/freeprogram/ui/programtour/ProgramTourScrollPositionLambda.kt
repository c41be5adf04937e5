/*
 * Reads the list state's first visible index and its scroll offset as one pair, the shape
 * ProgramTourScrollCollector receives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.foundation.lazy.LazyListState

internal class ProgramTourScrollPositionLambda(
    private val scrollState: LazyListState,
) : Function0<Pair<Int, Int>> {
    override fun invoke(): Pair<Int, Int> {
        return scrollState.firstVisibleItemIndex to scrollState.firstVisibleItemScrollOffset
    }
}
