/*
 * Fills a lazy list with three entries in this order: the booster list header, one item that holds
 * every booster card, and a trailing spacer. The cards are built from the shared filter, favourite
 * and tips-sheet state that this class receives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

internal class BoosterListContent(
    private val filterData: State<List<Any>>,
    private val navController: NavController,
    private val favouriteList: State<List<Int>>,
    private val favouriteViewModel: FavouriteViewModel,
    private val showTipsBottomSheet: MutableState<Pair<String, String>>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { MemoryBoosterListView() }
        lazyColumn.item {
            // The state holders are passed through as they are, so BoosterItems reads and writes
            // the same filter, favourite and tips-sheet state that the screen owns.
            BoosterItems(
                filterData,
                navController,
                favouriteList,
                favouriteViewModel,
                showTipsBottomSheet
            )
        }
        // Adds 60 dp of empty space after the cards so the list can scroll past the last one.
        lazyColumn.item { Spacer(modifier = Modifier.height(60.dp)) }
    }
}
