/*
 * Plugs the whole home page into a LazyColumn as one lazy item. Every value it received at
 * construction goes unchanged to HomePageItemContent. The MutableState arguments are handed over
 * as the same holder objects, so a write made through them reaches whoever created them. The State
 * arguments are read-only here. Reads of them inside the item's composable lambda can make that
 * item recompose. Both nullable controllers are passed on as they are, so any null handling is
 * left to the item content.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.PremiumHomeScreenViewModel

/**
 * Implements (LazyListScope) -> Unit, so an instance can be given directly as a LazyColumn content
 * block. All of its fields are fixed at construction.
 */
internal class HomePageLazyColumnContent(
    private val homePageViewModel: PremiumHomeScreenViewModel,
    private val isSearchDialogOpenFistTime: MutableState<Boolean>,
    private val dailyCheckResponse: State<DailyCheckResponse>,
    private val navController: NavController?,
    private val expandTheAnimation: MutableState<Boolean>,
    private val isAnimationDone: State<Boolean>,
    private val showSearchOption: MutableState<Boolean>,
    private val seachQuery: State<String>,
    private val filterList: State<List<Any>>,
    private val searchViewModel: SearchViewModel,
    private val context: Context,
    private val nav2Controller: NavHostController?,
    private val musicScreen: HomeScreenIcon,
    private val brainBooster: HomeScreenIcon,
    private val webinarIcon: HomeScreenIcon,
    private val kitIsNotShipped: MutableState<String>,
    private val routines: HomeScreenIcon,
    private val mileStone: HomeScreenIcon,
    private val support: HomeScreenIcon,
    private val oneStopActionData: List<HomeScreenIcon>,
    private val kitDelivery: HomeScreenIcon,
    private val isHitCoinDialogOpen: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Exactly one item is added, so the list never splits the page into separately recycled
        // rows. All of the home content scrolls as one block.
        lazyColumn.item {
            // Named arguments map each field to the parameter of the same name, so reordering
            // either list cannot cross-wire values.
            HomePageItemContent(
                homePageViewModel = homePageViewModel,
                isSearchDialogOpenFistTime = isSearchDialogOpenFistTime,
                dailyCheckResponse = dailyCheckResponse,
                navController = navController,
                expandTheAnimation = expandTheAnimation,
                isAnimationDone = isAnimationDone,
                showSearchOption = showSearchOption,
                seachQuery = seachQuery,
                filterList = filterList,
                searchViewModel = searchViewModel,
                context = context,
                nav2Controller = nav2Controller,
                musicScreen = musicScreen,
                brainBooster = brainBooster,
                webinarIcon = webinarIcon,
                kitIsNotShipped = kitIsNotShipped,
                routines = routines,
                mileStone = mileStone,
                support = support,
                oneStopActionData = oneStopActionData,
                kitDelivery = kitDelivery,
                isHitCoinDialogOpen = isHitCoinDialogOpen
            )
        }
    }
}
