/*
 * Fills a lazy list with one header item followed by one row for each entry in the filter item
 * state. Each row receives the navigation controller and the tips sheet state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

internal class PlayTimeFilterListBuilder(
    private val filterItemList: State<List<Any>>,
    private val navController: NavController?,
    private val showTipsBottomSheetDelegate: MutableState<Pair<String, Boolean>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The header is always the first list item, so list positions are one higher than indices
        // into filterItemList.
        scope.item {
            PlayTimeListHeader()
        }
        // The count is taken from the state each time the builder runs. Each row gets its index
        // and the whole state, not the item itself.
        scope.items(count = filterItemList.value.size) { index ->
            PlayTimeFilterItemContent(
                index = index,
                filterItemList = filterItemList,
                navController = navController,
                showTipsBottomSheetDelegate = showTipsBottomSheetDelegate
            )
        }
    }
}
