/*
 * Fills a lazy column for the daily tips screen, with tip data, favourite ids and navigation
 * passed through to each row.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

internal class DailyTipsListBuilder(
    private val dailyTipsList: State<List<Any?>>,
    private val navController: NavController,
    private val favItem: State<List<Int>>,
    private val favouriteViewModel: FavouriteViewModel,
) : Function1<LazyListScope, Unit> {
    // A header row followed by one row per daily tip
    override fun invoke(lazyColumn: LazyListScope) {
        // The header takes index 0, so a tip at list position i sits at lazy index i + 1.
        lazyColumn.item {
            DailyTipsHeader()
        }
        // The count and each row read dailyTipsList.value when built, so an empty list leaves only
        // the header.
        lazyColumn.items(
            count = dailyTipsList.value.size
        ) { index ->
            DailyTipItem(dailyTipsList.value[index], navController, favItem.value, favouriteViewModel)
        }
    }

}
