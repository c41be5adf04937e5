/*
 * Shows the GrandMaa tips screen: a list of remedies with search, filter, favourites,
 * pull-to-refresh and a bottom sheet for booking a slot. Remedies arrive through
 * RemediesViewModel.remediesListResponse. The Success branch pushes the raw list into
 * FilterViewModel and the favourite ids into FavouriteViewModel. The list then renders
 * FilterViewModel.filteredItems rather than the raw response, so search and filter act on what is
 * shown. A snapshotFlow over the list's scroll position sets a direction, which fades the search
 * overlay out while scrolling down and back in otherwise.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.grandmaatips.RemediesResponse
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.getColorRed
import com.talvanor.uptoddapp.host.presentation.theme.getWhiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.ChatDietWithSageButton
import com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.components.GrandMaaTipsList
import com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.viewmodel.RemediesViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

@Composable
@Preview(
    showSystemUi = true,
    name = "Home Header",
)
private fun _grandMaaTips(){
    TalvaNorTheme {
    }
}


/**
 * Every navigation lambda written here uses a safe call on controller, so with a null controller
 * those taps do nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GrandMaaTipsScreen(
    controller: NavController?,
) {

    // Controls whether FilterQuestionBottomSheet is shown. The filter icon flips it, and the
    // sheet's onDismiss resets it to false.
    var selectedFilter by remember { mutableStateOf(false) }

    val grandMaaTipsViewModel = viewModel<RemediesViewModel>()
    val filterViewModel = viewModel<FilterViewModel>()
    val favViewModel = viewModel<FavouriteViewModel>()
    // These three values are read on each recomposition. searchText is fed back into the search
    // field, and filteredItem, not the response data, is what the LazyColumn and the floating
    // buttons check.
    val favMarkList = favViewModel.favMark.collectAsState().value
    val searchText = filterViewModel.searchQuery.collectAsState().value
    val filteredItem = filterViewModel.filteredItems.collectAsState().value

    // Drives both the pull-refresh state and the PullRefreshIndicator, so the spinner follows the
    // view model's flag rather than local state.
    val isRefreshing by grandMaaTipsViewModel.isRefreshing.collectAsState()

    // A pull gesture only calls getRemedies(). The screen sees the outcome solely through
    // isRefreshing and the remediesListResponse observed below.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { grandMaaTipsViewModel.getRemedies() }
    )
//remember  list  scroll position
    val lazyListState = rememberLazyListState()

    // State for scroll position to control visibility
    var previousIndex by remember { mutableStateOf(0) }
    // Holds the last seen first-visible index and offset, so each new scroll pair can be compared
    // with the previous one.
    var previousScrollOffset by remember { mutableStateOf(0) }
    var scrollDirection by remember { mutableStateOf(ScrollPosition.IDLE) }

    // Only BOTTOM hides the overlay; TOP and IDLE both target 1. For example, scrolling from item
    // 2 to item 3 sets BOTTOM, and the search bar fades to 0 over 500 ms.
    val alpha by animateFloatAsState(
        targetValue = if (scrollDirection == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing), label = "Item_Collected"
    )
    // Plain remember, so the sheet starts hidden whenever this composition is rebuilt.
    var showBookASlotSheet by remember { mutableStateOf(false) }
    // Saved with rememberSaveable so it survives the screen being saved and restored. Each sheet
    // action that navigates away sets it, and the first LaunchedEffect turns it back into a
    // visible sheet on return.
    var isReopenShowASlotSheet by rememberSaveable { mutableStateOf(false) }

    val context = LocalContext.current
    val filterList = ContentFilter.Companion.remediesFilter.list
    // Starts empty and is overwritten from each Success response. The title's research flag is the
    // negation of checkUserInput(researchURL).
    var researchURL by remember { mutableStateOf("") }

    // Runs once when the screen enters composition. Remedies are fetched only while the shared
    // RemediesViewModel.remediesItem flag is set, and the flag is then cleared so later entries
    // reuse the existing response.
    LaunchedEffect(Unit) {
        if (RemediesViewModel.remediesItem) {
            grandMaaTipsViewModel.getRemedies()
            RemediesViewModel.remediesItem = false
        }
        // The flag is cleared before the sheet is shown, so the sheet reopens once per return and
        // not on every later entry.
        if (isReopenShowASlotSheet) {
            isReopenShowASlotSheet = false
            showBookASlotSheet = true
        }
    }
// track scroll direction to fade the search bar
    LaunchedEffect(lazyListState) {
        // Emits a new pair whenever either the first visible index or its pixel offset changes,
        // and the collector runs for as long as lazyListState is the same.
        snapshotFlow {
            lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset
        }.collect { (currentIndex, currentOffset) ->
            scrollDirection = when {
                currentIndex > previousIndex -> ScrollPosition.BOTTOM
                currentIndex < previousIndex -> ScrollPosition.TOP
                currentOffset < previousScrollOffset -> ScrollPosition.TOP
                currentOffset > previousScrollOffset -> ScrollPosition.BOTTOM
                else -> ScrollPosition.IDLE
            }

            // The previous values are updated only after the comparison, so the next emission is
            // measured against this one.
            previousIndex = currentIndex
            previousScrollOffset = currentOffset
        }
    }

    // Each action hides the sheet, navigates and sets the reopen flag so the sheet comes back when
    // the user returns. Only onDismiss clears both flags.
    if (showBookASlotSheet) {
        SuperDailyProgramBottomSheet(
            showBookASlotSheet,
            navController = controller,
            onDismiss = {
                showBookASlotSheet = false
                isReopenShowASlotSheet = false
            },
            onClick = {
                showBookASlotSheet = false
                controller?.safeNavigation(NavigationList.superDailyItemScreen)
                isReopenShowASlotSheet = true

            },
            onClick2 = {
                showBookASlotSheet = false
                controller?.safeNavigation(NavigationList.free_program_tour)
                isReopenShowASlotSheet = true

            },
            onVideoClicked = {
                showBookASlotSheet = false
                gotToVideoScreen(title = it.title, videoUrl = it.video, navController = controller)
                isReopenShowASlotSheet = true
            }
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) {
        val contentPadding = it
        MixPanelAnalyzed("GRANDMA_TIPS_LIST_SCREEN")
        Column(modifier = Modifier.padding(contentPadding)) {

            BackArrow(navigationController = controller)

            // The research tap passes the current researchURL and the context to researchUrl, so
            // it uses whatever the latest Success response supplied.
            FeatureTitleScreen(
                "GrandMaa Tips",
                0,
                16,
                0,
                0,
                false,
                !checkUserInput(researchURL),
                false,
                onReportClick = {

                },
                onResearchClick = {
                    researchUrl(context, researchURL)
                },
            )

            // Always composed; its visibility comes from showBottomSheet. Apply and remove only
            // call FilterViewModel, and the list updates through filteredItems.
            FilterQuestionBottomSheet(
                tab = filterList,
                removeFilter = {
                    filterViewModel.clearFilter()
                },
                apply = {
                    filterViewModel.applyFilter(it)
                },
                showBottomSheet = selectedFilter,
                onDismiss = {
                    selectedFilter = false
                }
            )

            // Stacks the response content and the search overlay. The overlay is declared later
            // and given zIndex 1, so it draws over the list, which is why the loading lists are
            // padded 100 dp from the top.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp)

            ) {


                Column() {
                    // Observes the LiveData as state. Before the first value arrives it is null,
                    // which shows the same placeholder list as Loading.
                    when (val response =
                        grandMaaTipsViewModel.remediesListResponse.observeAsState().value) {
                        is ApiResponseWrapper.Error -> {
                            ErrorOccurredBottomSheet(
                                textString = getErrorText(
                                    response.data,
                                    response.exception
                                ),
                                navController = controller,
                            )

                        }

                        is ApiResponseWrapper.Loading -> {

                            // Shown while a request is in flight. The pull-refresh modifier is
                            // attached only in the Success branch, so no pull gesture is available
                            // here or on Error.
                            GrandMaaTipsList(
                                4, modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 100.dp,
                                    end = 16.dp,
                                )
                            )
                        }

                        is ApiResponseWrapper.Success -> {

                            // Falls back to an empty string when the data is not a
                            // RemediesResponse or has no report, which feeds the research flag
                            // above.
                            researchURL = (response.data as? RemediesResponse)?.data?.report ?: ""

                            // The same safe-cast chain yields an empty list when any link is
                            // missing, so setRemediesData always receives a non-null list.
                            val dataList = (response.data as? RemediesResponse)?.data?.data
                                ?: emptyList()

                            // Marks the first remedy object itself by setting isFirstItemClicked.
                            // An empty list leaves fav null and nothing is marked.
                            val fav = (response.data as? RemediesResponse)?.data?.data?.firstOrNull()
                            fav?.isFirstItemClicked = true


                            (response.data as? RemediesResponse)?.data?.data?.let {
                                // Collects the ids of items whose fav equals 1L, converted from
                                // Long to Int, into favViewModel. Its favMark flow comes back as
                                // favMarkList for the list rows.
                                favViewModel.setFavMark(it.filter { it.fav == 1L }
                                    .map { it.id.toInt() }.toList())
                            }
                            // Hands the unfiltered list to FilterViewModel; search and filter
                            // narrow it into filteredItem.
                            filterViewModel.setRemediesData(dataList)

                            Box(
                                modifier = Modifier.pullRefresh(pullRefreshState),

                            ) {


                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    state = lazyListState
                                ) {
                                    // Rows come from filteredItem together with the favourite ids
                                    // and the favourites view model, and they use the remembered
                                    // lazyListState whose scroll drives the overlay fade.
                                    grandMaaTipsItems(list = filteredItem, navController = controller , favMarkList =  favMarkList , favViewModel = favViewModel)
                                }



                                // below line is use to display floating action.
                                Box(
                                    modifier = Modifier.align(Alignment.BottomCenter)
                                ) {

                                    Column(modifier = Modifier.fillMaxWidth()) {


                                        // The chat button appears only when the filtered list has
                                        // items. Its bottom padding is 32 dp for non-premium users
                                        // and 64 dp for premium users.
                                        if (filteredItem.isNotEmpty()) {
                                            ChatDietWithSageButton(
                                                Modifier
                                                    .align(Alignment.End)
                                                    .padding(
                                                        end = 16.dp,
                                                        bottom = if (!grandMaaTipsViewModel.isPremiumUser()) 32.dp else 64.dp
                                                    ),
                                                R.drawable.grand_maa_tip_chat_icon,
                                                getColorRed(),
                                                Color.White,
                                                32,
                                                "Chat with\nGrand Maa",
                                            ) {
                                                // SessionChatNavigation returns a function, and the
                                                // trailing () calls it at once on each tap.
                                                SessionChatNavigation(controller, grandMaaTipsViewModel)()
                                            }
                                        }


                                        // The locked View All bar shows only for non-premium users
                                        // with a non-empty filtered list, and its tap opens the
                                        // purchase program screen.
                                        if (!grandMaaTipsViewModel.isPremiumUser() && filteredItem.isNotEmpty()) {
                                            Box(
                                                modifier = Modifier
                                                    .background(
                                                        brush = getWhiteLinearColor(),
                                                        shape = RoundedCornerShape(
                                                            topStart = 16.dp,
                                                            topEnd = 16.dp,
                                                        )
                                                    )
                                                    .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                                            ) {

                                                BlueButtonWidget(
                                                    "View All",
                                                    0,
                                                    0,
                                                    0,
                                                    24,
                                                    icon = R.drawable.lock_key_button,
                                                    listener = {
                                                        controller?.safeNavigation(
                                                            NavigationList.purchaseProgramScreen
                                                        )
                                                    },
                                                )

                                            }
                                        }


                                    }
                                }



                                // Declared after the list so it draws above it, and pushed 100 dp
                                // down so it appears below the search overlay.
                                PullRefreshIndicator(
                                    refreshing = isRefreshing,
                                    state = pullRefreshState,
                                    modifier = Modifier.padding(top = 100.dp).align(Alignment.TopCenter),
                                )
                            }

                        }

                        // Reached before the LiveData has emitted anything; it shows the same
                        // placeholder as Loading.
                        null -> {
                            GrandMaaTipsList(
                                4, modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 100.dp,
                                    end = 16.dp,
                                )
                            )
                        }
                    }


                }


                // The search overlay: its alpha comes from the scroll-driven animation, and the
                // white background hides list rows passing beneath it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(alpha)
                        .background(Color.White)
                        .zIndex(1f),
                    contentAlignment = Alignment.Center
                )
                {
                    Column() {
                        // Typing is forwarded to onSearchQueryChanged, and the current query comes
                        // back as searchText. The filter icon toggles selectedFilter, so a second
                        // tap also closes the sheet.
                        FeatureSearchAndFilter(
                            searchText,
                            24,
                            16,
                            "Search Tips",
                            16,
                            onTextChange = {
                                filterViewModel.onSearchQueryChanged(it)

                            },
                            onFilterClicked = {
                                selectedFilter = !selectedFilter
                            }
                        )
                        // Adds 32 dp of white space under the search field inside the overlay, so
                        // it covers that much of the list's top as well.
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }

            }

        }
    }

}
