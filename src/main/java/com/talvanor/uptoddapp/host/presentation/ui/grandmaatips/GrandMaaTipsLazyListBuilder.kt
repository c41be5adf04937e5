/*
 * Fills a lazy list with three items; only the middle one draws GrandMaaTipsFilterListSection, so
 * the empty first and last items still take list positions and the section sits at index 1.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

private class GrandMaaTipsLazyListBuilder(
    private val filterItem: State<List<Any>>,
    private val navController: NavController?,
    private val favIds: State<List<Int>>,
    private val markFavouriteViewModel: FavouriteViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item  { }
        lazyColumn.item  {
            // The State values are read inside the item content, so a change to the filter items
            // or favourite ids recomposes this item.
            GrandMaaTipsFilterListSection(
                filterItem.value,
                navController,
                favIds.value,
                markFavouriteViewModel
            )
        }
        lazyColumn.item  { }
    }
}
