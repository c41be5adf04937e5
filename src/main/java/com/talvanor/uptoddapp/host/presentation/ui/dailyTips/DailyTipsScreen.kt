/*
 * Renders the expert tips list screen by combining three view models: DailyShortViewModel supplies
 * the tips response and refresh flag, FilterViewModel holds the search query, filter selection and
 * filtered list, and FavouriteViewModel holds favourite ids. On a successful response the raw tips
 * are pushed into FilterViewModel, and the LazyColumn renders its filteredItems output rather than
 * the response itself. Favourites are seeded from the same response. Changes in the list's first
 * visible index go through dailyTipsScrollCollector, which updates scrollPosition; that value
 * drives the fade of the search overlay, and pull-to-refresh calls fetchDataFromApi again.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.dailytip.ShortVideoResponse
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.dailyTips.viewmodel.DailyShortViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

@Composable
fun DailyTipsScreen(controller: NavController?) {
    // Controls the filter sheet: the filter button sets it to true, and removing, applying or
    // dismissing the filter sets it back to false.
    var showBottomSheet by remember { mutableStateOf(false) }

    // These three values survive recomposition and belong to dailyTipsScrollCollector, which reads
    // them and writes them back through the setter lambdas passed to it below.
    var previousItemIndex by remember { mutableStateOf(0) }
    var previousScrollToScroll by remember { mutableStateOf(0) }
    var scrollPosition by remember { mutableStateOf(ScrollPosition.IDLE) }

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so recomposition
    // reuses the same three view models instead of creating new ones.
    val dailyShortViewModel: DailyShortViewModel = viewModel()
    val favoriteViewModel: FavouriteViewModel = viewModel()
    val filterViewModel: FilterViewModel = viewModel()

    val currentFilterSelection by filterViewModel.triggerFilter.collectAsState()
    val isRefresh by dailyShortViewModel.isRefreshing.collectAsState()
    val searchQuery by filterViewModel.searchQuery.collectAsState()
    // The list shows this filtered output, so search and filter changes reach the screen only
    // through FilterViewModel.
    val filteredTips by filterViewModel.filteredItems.collectAsState()
    val favoriteItemIds by favoriteViewModel.favMark.collectAsState()
    val tipsListState = rememberLazyListState()
    // Alpha animates over 500 ms: it goes toward 0f while scrollPosition is BOTTOM and back toward
    // 1f for any other position, fading the search overlay in and out.
    val fadeValue: Float by animateFloatAsState(
        targetValue = if (scrollPosition == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        label = "Item_Collected"
    )
    // Keyed on tipsListState, so one collector runs for as long as the list state lives;
    // snapshotFlow emits only when the first visible index changes, not on pixel offset changes
    // within an item.
    LaunchedEffect(tipsListState) {
        snapshotFlow { tipsListState.firstVisibleItemIndex }
            .collect {
                // previousItemIndex and previousScrollToScroll are read inside the lambda, so
                // every emission passes their current values rather than the values from the first
                // composition.
                dailyTipsScrollCollector(
                    itemIndex = it,
                    previousItemIndex = previousItemIndex,
                    previousScrollToScroll = previousScrollToScroll,
                    previousItemIndexChange = { previousItemIndex = it },
                    previousScrollToScrollChange = { previousScrollToScroll = it },
                    scrollPositionChange = { scrollPosition = it })
            }
    }

    // The indicator spins while the view model's isRefreshing is true, and a pull triggers a new
    // fetch.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefresh,
        onRefresh = { dailyShortViewModel.fetchDataFromApi() })


    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        containerColor = Color.White,
        content = { innerPadding ->
            MixPanelAnalyzed(screenName = "EXPERT_TIPS_LIST_SCREEN")
            Column(
                modifier = Modifier.padding(innerPadding)
            ) {
                BackArrow(controller)
                FeatureTitleScreen(
                    "Expert Tips", 0, 16, 0, 16, false, false, false,
                    onReportClick = {}, onResearchClick = {}
                ) {}
                // The sheet is always composed, and showBottomSheet decides whether it is visible;
                // both callbacks update the filter first and then close the sheet.
                FilterQuestionBottomSheet(
                    tab = ContentFilter.Companion.dailyTips.list,
                    selectedFilter = currentFilterSelection,
                    removeFilter = {
                        filterViewModel.clearFilter()
                        showBottomSheet = false
                    },
                    apply = {
                        filterViewModel.applyFilter(it)
                        showBottomSheet = false
                    },
                    showBottomSheet = showBottomSheet,
                    onDismiss = { showBottomSheet = false })
                // This Box stacks the content column under the search overlay, which is declared
                // later and given zIndex 1f so it draws on top.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 8.dp)
                ) {
                    Column(
                        modifier = Modifier
                    ) {
                        // observeAsState yields null until the LiveData emits, so the null branch
                        // below shows the same placeholders as Loading.
                        when (val tipsRes = dailyShortViewModel.shortResponses.observeAsState().value) {
                            is ApiResponseWrapper.Error -> {
                                // The error text is built from both the response payload and the
                                // exception.
                                ErrorOccurredBottomSheet(
                                    textString = getErrorText(tipsRes.data, tipsRes.exception),
                                    controller
                                )
                            }

                            is ApiResponseWrapper.Loading -> {
                                // The 80 dp gap keeps the four shimmer placeholders below the
                                // overlaid search bar.
                                Spacer(modifier = Modifier.height(80.dp))
                                repeat(4) { DailyTipShimmerScreen() }
                            }

                            is ApiResponseWrapper.Success -> {
                                // The Success payload is treated as ShortVideoResponse.
                                val data = tipsRes.data as ShortVideoResponse
                                // Sets flag on the first tip only; with an empty list, firstOrNull
                                // returns null and nothing changes.
                                data.recipeDetail.firstOrNull()?.flag = true
                                // This call runs in the composition body, so it repeats on every
                                // recomposition of this branch, not once per response.
                                filterViewModel.setDailyTipsItem(data.recipeDetail)
                                // Favourite state is seeded from the server response (favorite ==
                                // 1); the set pushed here replaces whatever favMark held,
                                // including local toggles, whenever a new response arrives.
                                LaunchedEffect(data) {
                                    // Only entries with favorite == 1 count as favourites, and
                                    // only their ids are passed on.
                                    val favItems = data.recipeDetail.filter { it.favorite == 1 }
                                    favoriteViewModel.setFavMark(favItems.map { it.id })
                                }
                                // Pull-to-refresh is attached only in the Success branch, so
                                // pulling does nothing while loading or on error.
                                Box(
                                    modifier = Modifier
                                        .pullRefresh(pullRefreshState)
                                ) {
                                    LazyColumn(
                                        modifier = Modifier.padding(
                                            start = 16.dp,
                                            end = 16.dp
                                        ),
                                        state = tipsListState,
                                        verticalArrangement = Arrangement.spacedBy(16.dp)
                                    ) {
                                        // Rows have no explicit key, so they are identified by
                                        // position, and each row gets the full favourite id set to
                                        // draw its own state.
                                        items(filteredTips) { shortItem ->
                                            DailyTipItem(
                                                item = shortItem,
                                                controller = controller,
                                                favItems = favoriteItemIds,
                                                favouriteViewModel = favoriteViewModel
                                            )
                                        }
                                    }

                                    // The 100 dp top padding places the indicator below the search
                                    // overlay instead of behind it.
                                    PullRefreshIndicator(
                                        refreshing = isRefresh,
                                        state = pullRefreshState,
                                        modifier = Modifier
                                            .padding(top = 100.dp)
                                            .align(Alignment.TopCenter)
                                    )
                                }
                            }

                            // Shown before the first emission, matching the Loading layout so the
                            // screen does not jump.
                            null -> {
                                Spacer(modifier = Modifier.height(80.dp))
                                repeat(4) { DailyTipShimmerScreen() }
                            }

                            else -> {}
                        }


                    }
                    // Search bar overlay that fades out while scrolling towards the bottom
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(fadeValue)
                            .background(Color.White)
                            .zIndex(1f),
                        contentAlignment = Alignment.Center

                    ) {
                        Column {
                            // Typing goes straight to FilterViewModel, which recomputes
                            // filteredItems; the filter icon only opens the sheet.
                            FeatureSearchAndFilter(
                                text = searchQuery, topPadding = 0, endPadding = 16, startPadding = 16,
                                hint = "Search Daily Tip",
                                onTextChange = { filterViewModel.onSearchQueryChanged(it) },
                                onFilterClicked = { showBottomSheet = true })
                            // This spacer adds height below the search field, so the overlay's
                            // opaque white background covers a little more of the content beneath
                            // it.
                            Spacer(modifier = Modifier.height(15.dp))

                        }
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun DailyTipsScreenPreview() {
    // The preview renders an empty theme and does not compose DailyTipsScreen.
    TalvaNorTheme {
    }
}
