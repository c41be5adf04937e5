/*
 * Renders the color list as a scrolling list with a search block laid over its top. ColorViewModel
 * supplies the fetched response and the refresh flag. On success the screen hands the loaded
 * colors to SearchViewModel and draws that model's filtered items, so search text reaches the
 * LazyColumn through SearchViewModel. A snapshotFlow over the list's scroll position sorts each
 * change into UP, DOWN or BOTTOM, and the search block fades out only at BOTTOM. Pulling down
 * calls getColorApiInterface again, and isRefreshing drives the spinner.
 */
package com.talvanor.uptoddapp.host.presentation.ui.color

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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

import com.talvanor.uptoddapp.host.domain.model.color.ColorResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.color.component.ColorScreenShimmer
import com.talvanor.uptoddapp.host.presentation.ui.color.viewmodel.ColorViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

@Composable
fun ColorListScreen(controller: NavController?) {
    // -- ViewModels --
    val viewmodel: ColorViewModel = viewModel()
    // isRefreshing is read as Compose state, so the pull-refresh state and the indicator both
    // recompose when the flag changes.
    val isRefreshing by viewmodel.isRefreshing.collectAsState()
    // onRefresh only starts the fetch; the indicator stays visible for as long as isRefreshing is
    // true.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { viewmodel.getColorApiInterface() }
    )
    val searchViewModel: SearchViewModel = viewModel()
    // list is the filtered result, not the raw response, so the LazyColumn shows only what matches
    // searchText.
    val list by searchViewModel.filteredItems.collectAsState()
    val searchText by searchViewModel.searchQuery.collectAsState()

    //! Scroll Effect
    val listState = rememberLazyListState()
    // These hold the last seen scroll position, starting at index 0 and offset 0, and the
    // collector compares each new position against them to tell direction.
    var previousItemIndex by remember { mutableStateOf(0) }
    var previousScrollOffset by remember { mutableStateOf(0) }
    // IDLE counts as not BOTTOM, so the search block starts fully opaque.
    var scrollState by remember { mutableStateOf(ScrollPosition.IDLE) }

    // Alpha goes to 0 only at BOTTOM; UP, DOWN and IDLE all target 1, over a 500 ms tween.
    val alphaContainer by animateFloatAsState(
        targetValue = if (scrollState != ScrollPosition.BOTTOM) 1f else 0f,
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        label = "Item_Collected"
    )
    // Keyed on listState, so one collector runs for this list state and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(listState) {
        // Reading all three values in one block emits a new Triple whenever any of them changes,
        // and consecutive equal Triples are dropped.
        snapshotFlow {
            Triple(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset, listState.canScrollForward)
        }.collect { (index, offset, canScrollForward) ->
            when {
                // This check comes first because reaching the end must hide the search bar even
                // while the index is still rising. It only fires once the list has moved off its
                // top, so a short or not yet laid out list keeps the bar shown.
                !canScrollForward && (index > 0 || offset > 0) -> scrollState = ScrollPosition.BOTTOM
                // Index wins over offset: index 3 offset 40 followed by index 3 offset 10 is UP,
                // and index 2 offset 200 after index 3 is also UP.
                index < previousItemIndex || (index == previousItemIndex && offset < previousScrollOffset) -> scrollState = ScrollPosition.UP
                // When neither index nor offset changed, for example when only canScrollForward
                // flipped back to true, no branch matches and scrollState keeps its value.
                index > previousItemIndex || (index == previousItemIndex && offset > previousScrollOffset) -> scrollState = ScrollPosition.DOWN
            }
            // Stored after every emission, BOTTOM ones included, so the next comparison measures
            // from the latest position.
            previousItemIndex = index
            previousScrollOffset = offset
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed(screenName = "COLOR_LIST_SCREEN")
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // -- Back Arrow Navigation --
            BackArrow(
                navigationController = controller
            )
            // The click handlers do nothing on this screen.
            FeatureTitleScreen(
                "Colors",
                0,
                16,
                0,
                16,
                false,
                false,
                false,
                onReportClick = {},
                onResearchClick = {},
            )

            // The Box stacks the content column and the search block, and zIndex keeps the search
            // block above the list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column {
                    // observeAsState yields null until the LiveData has a value, and the when
                    // below treats null the same as Loading.
                    val response by viewmodel.colorResponse.observeAsState()

                    when (response) {
                        is ApiResponseWrapper.Loading, null -> {
                            // -- Show Skeleton Loading --
                            Spacer(Modifier.padding(top = 100.dp))
                            ColorScreenShimmer(
                                4,
                                true,
                                modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp)
                            )
                        }
                        is ApiResponseWrapper.Success -> {
                            // -- Show Data --
                            val res = response?.data as? ColorResponse
                            // If the payload is not a ColorResponse or carries no data, an empty
                            // list is passed on and the list renders empty.
                            val data = res?.data ?: emptyList()

                            // This call sits in the composable body, so it runs again with the
                            // same data each time this branch recomposes, for example when the
                            // search text or the refresh flag changes.
                            searchViewModel.setColorList(data)

                            Box(modifier = Modifier
                                .pullRefresh(pullRefreshState)
                            ) {
                                // This is the same listState the scroll collector watches, so the
                                // fade responds only to this list.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = listState
                                ) {
                                    colorListItems(
                                        items = list,
                                        controller = controller
                                    )
                                }
                                // Drawn after the LazyColumn, so it appears over the list. The 100
                                // dp top padding moves it down from the top edge, where the search
                                // block covers the list.
                                PullRefreshIndicator(
                                    refreshing = isRefreshing,
                                    state = pullRefreshState,
                                    modifier = Modifier
                                        .padding(top = 100.dp)
                                        .align(Alignment.TopCenter)
                                )
                            }
                        }
                        is ApiResponseWrapper.Error -> {
                            // Both the payload and the exception go through safe calls, so either
                            // may reach getErrorText as null.
                            val errorMessage = getErrorText(response?.data, response?.exception)

                            ErrorOccurredBottomSheet(
                                textString = errorMessage,
                                navController = controller
                            )
                        }
                    }
                }
                // Alpha changes only how the block is drawn, so at 0 it still takes up its space
                // over the top of the list.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(alphaContainer)
                        .background(Color.White)
                        .zIndex(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Column {
                        // -- Search and Filter Block --
                        FeatureSearchAndFilter(
                            text = searchText,
                            16,
                            16,
                            hint = "Search Color",
                            16,
                            showFilter = false,
                            onTextChange = { searchViewModel.onSearchQueryChanged(it) },
                            onFilterClicked = {}
                        )
                        // The spacer extends the white block 32 dp below the search field.
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        }
    }
}

/**
 * The preview wraps an empty theme, so it renders no screen content.
 */
@Preview(showBackground = true)
@Composable
private fun _colorList() {
    TalvaNorTheme {
    }
}
