/*
 * Reads the list's first visible item index and its pixel offset as the (index, offset) pair the
 * scroll direction collector consumes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.foundation.lazy.LazyListState

private fun ScrollPositionProvider(lazyState: LazyListState): () -> Pair<Int, Int> {
    return { lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset }
}
