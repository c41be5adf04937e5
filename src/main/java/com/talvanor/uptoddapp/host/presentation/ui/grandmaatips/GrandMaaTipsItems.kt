/*
 * Adds the tips list to a LazyColumn as one item: grandMaaTipsItems emits that single item, and
 * GrandMaaTipsFilterListSection builds a GrandMaaTipsItem from updated states and draws its
 * Content inside the item's scope.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

/** The tips of GrandMaaTipsScreen: the filtered list as GrandMaaTipsItem's two-card rows, in one lazy item. */
fun LazyListScope.grandMaaTipsItems(
    list: List<Any>,
    navController: NavController?,
    favMarkList: List<Int>,
    favViewModel: FavouriteViewModel
) {
    item { GrandMaaTipsFilterListSection(list, navController, favMarkList, favViewModel) }
}

@Composable
fun LazyItemScope.GrandMaaTipsFilterListSection(
    list: List<Any>,
    navController: NavController?,
    favIds: List<Int>,
    favViewModel: FavouriteViewModel
) {
    // rememberUpdatedState keeps one State per call site and writes the newest list and ids into
    // it on each recomposition, so GrandMaaTipsItem reads current values.
    with(GrandMaaTipsItem(rememberUpdatedState(list), navController, rememberUpdatedState(favIds), favViewModel)) {
        Content()
    }
}
