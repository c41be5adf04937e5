/*
 * Builds the stories list screen: a scaffold with a back arrow, a title, a filter bottom sheet, a
 * list area that switches on the stories response state, and a search bar overlay that fades out
 * while the list scrolls down. Data flows from StoriesViewModel's storiesListResponse into
 * FilterViewModel through setSearchStoriesItem. The list renders filterViewModel.filteredItems
 * rather than the raw response, so search and filter changes reshape what is shown.
 * FavouriteViewModel holds the favourite marks, which are seeded from each new successful response
 * and passed down to the story rows. The fetch on entry depends on a companion flag on
 * StoriesViewModel, while pull to refresh calls the same fetch again.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.stories.StoriesListResponse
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
import com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.components.GrandMaaTipsList
import com.talvanor.uptoddapp.host.presentation.ui.stories.viewmodel.StoriesViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

@Composable
fun StoriesScreenList(controller: NavController) {
    // The same state object is handed to searchQueryChanged and searchQueryFilter along with
    // filterViewModel, so both work on one shared query, and the search field displays its value.
    val search = remember { mutableStateOf("") }
    // Controls whether FilterQuestionBottomSheet is shown: the filter button sets it to true, and
    // every callback given to the sheet sets it back to false.
    var selectFilterIcon by remember {
        mutableStateOf(false)
    }
    // viewModel() scopes each of these to the current ViewModelStoreOwner, so the same instances
    // are returned across recompositions.
    val storiesViewModel: StoriesViewModel = viewModel()
    val filterViewModel: FilterViewModel = viewModel()
    val favouriteViewModel: FavouriteViewModel = viewModel()

    val favMark by favouriteViewModel.favMark.collectAsState()
    val items by filterViewModel.filteredItems.collectAsState()
    // The indicator spins only while isRefreshing is true, and onRefresh just calls the fetch, so
    // the view model's flag alone decides when spinning stops.
    val refreshing by storiesViewModel.isRefreshing.collectAsState()
    val state = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            storiesViewModel.getStoriesListResponse()
        })

    // Shared by the LazyColumn and the direction tracker below; prevIndex and prevOffset keep the
    // last observed position between emissions.
    val lazyState = rememberLazyListState()
    var prevIndex by remember {
        mutableStateOf(0)
    }
    var prevOffset by remember {
        mutableStateOf(0)
    }
    // Starts at IDLE, so the search bar begins fully visible.
    var direction by remember {
        mutableStateOf(ScrollPosition.IDLE)
    }

    // Only BOTTOM fades the bar to 0; TOP and IDLE both target 1, and each change animates over
    // 500 ms.
    val opacity = animateFloatAsState(
        targetValue = if (direction == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing), label = "Item_Collected"
    )



    // Find the scrolling direction
    LaunchedEffect(key1 = lazyState) {
        // Emits a new pair whenever the first visible index or its pixel offset changes, and
        // collect compares it with the stored pair. For example, going from (3, 40) to (3, 90)
        // gives BOTTOM, and going from (3, 90) to (3, 20) gives TOP.
        snapshotFlow {
            Pair(
                lazyState.firstVisibleItemIndex,
                lazyState.firstVisibleItemScrollOffset
            )
        }.collect { (index, offset) ->
            direction = if (index == prevIndex) {
                // If the first visible item is the same as the previous one
                // Compare offsets to determine scrolling direction within the same item
                if (offset > prevOffset) ScrollPosition.BOTTOM else ScrollPosition.TOP
            } else {
                // If the first visible item is different, it's a different item
                if (index > prevIndex) ScrollPosition.BOTTOM else ScrollPosition.TOP
            }
            // When the index moves forward and the offset does not fall, e.g. (3, 40) to (4, 60),
            // BOTTOM is reset to IDLE, so the bar fades back in; the mirrored case resets TOP. A
            // forward move with a smaller offset, such as (3, 80) to (4, 10), stays BOTTOM.
            if (index > prevIndex && offset >= prevOffset && direction == ScrollPosition.BOTTOM) {
                direction = ScrollPosition.IDLE
            } else if (index < prevIndex && offset <= prevOffset && direction == ScrollPosition.TOP) {
                direction = ScrollPosition.IDLE
            }


            // These are stored only after the decision, so the next emission is compared against
            // this one.
            prevIndex = index
            prevOffset = offset
        }
    }


    LaunchedEffect(Unit) {
        // The flag lives on the view model's companion and is shared across instances. When it is
        // true, the list is fetched and the flag cleared, so later entries to the screen skip this
        // fetch while it stays false.
        if (StoriesViewModel.storiesResponse) {
            storiesViewModel.getStoriesListResponse()
            StoriesViewModel.storiesResponse = false
        }
    }


    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { innerPage ->
        MixPanelAnalyzed("STORIES_LIST_SCREEN")
        Column(modifier = Modifier.padding(innerPage)) {
            BackArrow(controller)
            FeatureTitleScreen(
                "Stories", 0, 16, 0, 16, false, false, false,
                onReportClick = {}, onResearchClick = {}
            )
            // The sheet gets the stories filter options, an empty list, and three callbacks that
            // all close it; its visibility comes from selectFilterIcon.
            FilterQuestionBottomSheet(
                ContentFilter.Companion.storiesFilter.list,
                listOf(),
                { selectFilterIcon = false },
                { selectFilterIcon = false },
                selectFilterIcon,
                remember { { selectFilterIcon = false } }
            )
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp), content = {
                Column {
                    // observeAsState starts from the LiveData's current value. Null means nothing
                    // has been posted yet and shows the same placeholder as Loading.
                    when (val response = storiesViewModel.storiesListResponse.observeAsState().value) {
                        is ApiResponseWrapper.Error -> {
                            // The Error payload is cast to String, so an Error must carry a String
                            // in data for this branch to render.
                            ErrorOccurredBottomSheet(getErrorText(response.data as String, response.exception), controller)
                        }

                        is ApiResponseWrapper.Loading -> {
                            // Skeleton placeholder of four cards, pushed down 100 dp so it sits
                            // below the search overlay area.
                            GrandMaaTipsList(size = 4, modifier = Modifier.padding(start = 16.dp, top = 100.dp, end = 16.dp),aspectRatio = 1.5f)
                        }

                        is ApiResponseWrapper.Success -> {
                            (response.data as StoriesListResponse).let {
                                // This runs during composition, so each recomposition in the
                                // Success state pushes the same list to the filter view model
                                // again. The list actually shown comes from
                                // filterViewModel.filteredItems, not from the response directly.
                                filterViewModel.setSearchStoriesItem(it.data)
                                // Only items with isFavorited equal to 1 seed the favourite marks,
                                // once per new response. Every other value counts as not favourited.
                                LaunchedEffect(it) {
                                val favouriteItems = it.data.filter {
                                    it.isFavorited == 1
                                }
                                favouriteViewModel.setFavMark(favouriteItems.map { it.id })
                                }

                                // The pull to refresh gesture exists only in the Success branch,
                                // so there is no refresh gesture while loading or after an error.
                                Box(modifier = Modifier.pullRefresh(state)) {
                                    LazyColumn(
                                        modifier = Modifier.fillMaxSize(),
                                        state = lazyState
                                    ) {
                                        // Rows come from the filtered items, not from the
                                        // response, and favMark is passed so that each row can
                                        // reflect the current favourite marks.
                                        storiesItems(
                                            items,
                                            controller,
                                            favouriteViewModel = favouriteViewModel,
                                            favMark = favMark,
                                        )
                                    }
                                    // Drawn after the LazyColumn in the same Box, so it is layered
                                    // above the list and centred at the top, 100 dp down.
                                    PullRefreshIndicator(
                                        refreshing,
                                        state,
                                        modifier = Modifier
                                            .padding(top = 100.dp)
                                            .align(Alignment.TopCenter)
                                    )
                                }
                            }
                        }

                        null -> GrandMaaTipsList(size = 4, modifier = Modifier.padding(start = 16.dp, top = 100.dp, end = 16.dp),aspectRatio = 1.5f)

                        else -> {}
                    }
                }
            })

            // This box is drawn after the list box with a zIndex of 1, so it overlays the top of
            // the list. Its alpha is tied to the scroll direction; it is composed only while
            // visible, so at alpha 0 it takes no touches.
            if (opacity.value > 0f) Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(opacity.value)
                    .background(Color.White)
                    .zIndex(1f), contentAlignment = Alignment.Center, content = {
                    Column {
                        // onFilterClicked is wrapped in remember so the lambda stays the same
                        // instance across recompositions; opening the sheet only flips
                        // selectFilterIcon.
                        FeatureSearchAndFilter(search.value, 20, 16, "Search Stories", 16,
                            onTextChange = searchQueryChanged(search, filterViewModel),
                            onFilterClicked = remember {
                                {
                                    selectFilterIcon = true
                                }
                            },
                            onDoneKeyBoard = searchQueryFilter(search, filterViewModel))
                        Spacer(modifier = Modifier.padding(top = 32.dp))

                    }
                })

        }
    }
}

/**
 * Renders the screen inside the app theme with a fresh NavController, while the view models come
 * from viewModel() as they do at runtime.
 */
@Composable
@Preview
private fun _storiesScreenList() {
    TalvaNorTheme {

        StoriesScreenList(rememberNavController())
    }
}
