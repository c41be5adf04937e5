/*
 * Shows the recipe list screen. It loads recipes through RecipeViewModel, hands the recipe rows to
 * FilterViewModel for search and filtering, and sets FavouriteViewModel from the server's
 * favourite flags. Depending on the response it shows an error sheet, shimmer placeholders or a
 * pull-to-refresh list. The list's scroll position is turned into a ScrollPosition value, which
 * fades the search bar overlaid on top of the list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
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
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.runtime.snapshotFlow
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
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.recipe.RecipeListResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.recipe.compoent.RecipeShimmerList
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

@Preview(showBackground = true)
@Composable
private fun _recipeSectionList() {
    TalvaNorTheme {
    }

}

/**
 * controller may be null and is only passed on to the back arrow, the tutorial action, the error
 * sheet and the list content.
 */
@Composable
fun RecipeSectionList(controller: NavController?) {

    // The unwrapped result and the looping progress state are both handed to RecipeListContent,
    // which builds the list rows.
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_screen_animation))
    val composition by compositionResult
    val progressState = animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    val scrollState = rememberLazyListState()
    // These hold the index and offset from the previous scroll emission, so the collector below
    // can compare each new position against the last one.
    var previousIndex by remember { mutableStateOf(0) }
    var previousScrollOffset by remember { mutableStateOf(0) }
    var scrollDirection by remember {
        mutableStateOf(ScrollPosition.IDLE)
    }
    // The search overlay is hidden only while the state is BOTTOM. For example, reaching
    // firstVisibleItemIndex 1 sets BOTTOM and alpha animates from 1 to 0 over 500 ms. Reaching
    // index 2 or later falls through to UP or DOWN, so the overlay fades back to 1.
    val containerAlpha by animateFloatAsState(
        targetValue = if (scrollDirection == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        ), label = "Item_Collected"
    )

    // Toggled by the filter button and reset to false by the sheet's remove, apply and dismiss
    // callbacks.
    var showBottomSheets by remember {
        mutableStateOf(false)
    }
    val recipeViewModel: RecipeViewModel = viewModel()

    val isRefreshing by recipeViewModel.isRefreshing.collectAsState()

    // A pull calls getRecipeList. The indicator follows the view model's isRefreshing flow, not
    // any local flag.
    val pullRefreshState =
        rememberPullRefreshState(isRefreshing, { recipeViewModel.getRecipeList() })

    val filterViewModel: FilterViewModel = viewModel()
    val search by filterViewModel.searchQuery.collectAsState()
    // Kept as a State rather than a delegated value so RecipeListContent receives the holder and
    // reads the current filtered items itself.
    val recipeListState = filterViewModel.filteredItems.collectAsState()
    val listFilter by filterViewModel.triggerFilter.collectAsState()
    val favouriteViewModel: FavouriteViewModel = viewModel()
    val favMarkState = favouriteViewModel.favMark.collectAsState() // List<Int>
    // Holds the tutorial string from the latest successful response, read by the how-to-use
    // action. It stays empty until a Success arrives.
    val tutorial = remember { mutableStateOf("") }
    // Keyed on Unit, so it runs once when the screen enters composition. A set customize flag
    // forces a fresh fetch, and clearing the flag afterwards stops the next visit from fetching
    // again.
    LaunchedEffect(Unit) {
            if (RecipeViewModel.isRecipeCustomize){
                recipeViewModel.getRecipeList()
                RecipeViewModel.isRecipeCustomize   =   false
            }

    }



    // Track the scroll direction from the first visible item of the list
    LaunchedEffect(scrollState) {
        // snapshotFlow re-reads both values whenever either changes and emits only when the pair
        // differs from the last one.
        snapshotFlow {
            val currentIndex = scrollState.firstVisibleItemIndex
            val currentScrollOffset = scrollState.firstVisibleItemScrollOffset
            Pair(currentIndex, currentScrollOffset)
        }.collect { (currentIndex, currentScrollOffset) ->
            scrollDirection = when {
                // If at the top of the list
                (currentIndex == 0 && currentScrollOffset == 0) -> {
                    ScrollPosition.TOP
                }
                // If scrolled past the first item
                (currentIndex == 1) -> {
                    ScrollPosition.BOTTOM
                }
                // If scrolled up
                currentIndex < previousIndex || (currentIndex == previousIndex && currentScrollOffset < previousScrollOffset) -> {
                    ScrollPosition.UP
                }
                // If scrolled down
                currentIndex > previousIndex || (currentIndex == previousIndex && currentScrollOffset > previousScrollOffset) -> {
                    ScrollPosition.DOWN
                }
                // If no scroll direction is detected
                else -> {
                    ScrollPosition.IDLE
                }
            }
            // Updated after the decision, so the next emission is compared with this one.
            previousIndex = currentIndex
            previousScrollOffset = currentScrollOffset
        }

    }


    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            BackArrow(controller)
            FeatureTitleScreen(title = "Recipe",
                showReport = false,
                showResearch = false,
                startPadding = 16,
                topPadding = 16,
                bottomPadding = 0,
                endPadding = 16,
                onReportClick = {},
                onHowToUseClick = TutorialNavigationAction(controller, tutorial),
                onResearchClick = {},
            )

            // The sheet is always composed, and showBottomSheet decides whether it is visible. On
            // apply, the flag is cleared before the chosen filter is passed to the view model.
            FilterQuestionBottomSheet(
                ContentFilter.Companion.recipeFilter.list,
                listFilter,
                removeFilter = {
                    filterViewModel.clearFilter()
                    showBottomSheets = false
                }, apply = {
                    showBottomSheets = false
                    filterViewModel.applyFilter(it)
                },
                showBottomSheet = showBottomSheets,
                onDismiss = { showBottomSheets = false }

            )

            // The list column and the search overlay share this Box. The overlay comes later and
            // has zIndex 1, so it is drawn over the list's top area.
            Box(
                modifier = Modifier.fillMaxSize().padding(top = 8.dp),

                ) {
                Column(

                ) {
                    // observeAsState yields null before the LiveData has any value, and that null
                    // is treated the same as Loading below.
                    val response =
                        recipeViewModel.recipeListResponse.observeAsState().value

                    if (response is ApiResponseWrapper.Error) {
                        // The error text is built from both the error payload and the exception.
                        ErrorOccurredBottomSheet(getErrorText(response.data,response.exception),controller)

                    } else {

                        if (response is ApiResponseWrapper.Loading || response == null) {
                            Spacer(modifier = Modifier.height(100.dp))
                            // Five shimmer rows stand in for the list while loading.
                            for (i in 0 until 5) {
                                RecipeShimmerList(i)
                            }
                        } else if (response is ApiResponseWrapper.Success) {
                            (response.data as RecipeListResponse?).let {
                                setLogCat("TAG_RESPONSE", it.toString())
                                // Written during composition, so the tutorial action sees the
                                // newest value on each recomposition.
                                tutorial.value = it?.data?.s3Tutorial ?: ""

                                // The first row of the response is flagged on every recomposition
                                // that passes through here, which mutates the response model
                                // itself.
                                it?.data?.data?.firstOrNull()?.    isFirstItem = true
                                // Favourite ids are read from the server's isFavorite == 1 rows,
                                // and they replace whatever favMark held each time a new
                                // response arrives.
                                LaunchedEffect(it) {
                                // Keyed on the response object, so favourites are recomputed only
                                // when a new response instance arrives. If the data list is null,
                                // setFavMark is not called.
                                it?.data?.data?.filter { it.isFavorite == 1 }?.map { it.id }
                                    ?.let {
                                        favouriteViewModel.setFavMark(
                                            it
                                        )
                                    }
                                }
                                // Runs on every recomposition and pushes the full list into the
                                // filter view model, or an empty list when the response has no
                                // data.
                                filterViewModel.setSearchRecipeRecordedItem(it?.data?.data ?: emptyList())
                                Box(
                                    modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Uses the same scrollState that the direction collector
                                    // reads, so scrolling this list drives the overlay fade.
                                    LazyColumn(
                                        modifier = Modifier.padding(
                                            start = 16.dp,
                                            end = 16.dp,
                                            top = 32.dp,
                                            bottom = 0.dp
                                        ),
                                        state = scrollState,
                                        verticalArrangement = Arrangement.spacedBy(16.dp),
                                        content = RecipeListContent(
                                                recipeListState,
                                                controller,
                                                favMarkState,
                                                favouriteViewModel,
                                                it,
                                                progressState,
                                                compositionResult
                                            )
                                    )

                                    // The 150 dp padding on all sides pushes the indicator below
                                    // the overlaid search bar.
                                    PullRefreshIndicator(
                                        isRefreshing,
                                        pullRefreshState,
                                        modifier = Modifier.padding(150.dp)
                                            .align(Alignment.TopCenter)
                                    )

                                }
                            }
                        }
                    }


                }


                // The white background keeps list rows from showing through the search bar while
                // alpha is 1.
                Box(
                    modifier = Modifier.fillMaxWidth().alpha(containerAlpha)
                        .background(Color.White).zIndex(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Column {
                        // Both typing and the keyboard's done action send the text to
                        // onSearchQueryChanged. The filter icon toggles the sheet rather than only
                        // opening it.
                        FeatureSearchAndFilter(
                            topPadding = 24,
                            endPadding = 16,
                            text = search,
                            hint = "Search Recipe",
                            startPadding = 16,
                            onFilterClicked = {
                                showBottomSheets = !showBottomSheets
                            },
                            onTextChange = {
                                filterViewModel.onSearchQueryChanged(it)
                            },
                            onDoneKeyBoard = { filterViewModel.onSearchQueryChanged(it) }
                        )

                        // This gap adds to the overlay's height, covering the space above the
                        // list's 32 dp top padding.
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }

        }
    }
}
