/*
 * Builds the recipe list screen as a Compose function, with pull-to-refresh, search, filtering,
 * replace and success bottom sheets, and a rating popup. Four view models are obtained, and their
 * flows are collected into State objects. Those State holders, rather than their current values,
 * are handed to helper functions and to the list content, so every reader sees the same live
 * values. One launched effect starts three concurrent coroutines that load recipes, update
 * favourite marks and collect the list. Local flags drive each overlay, and for the replace sheet
 * and the rating popup a value of -1 means hidden.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.presentation.common.DietConfirmRatePopScreen
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ActivitySuccessBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ReplaceDietItemBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.ColorEveryDayBackPress
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.ChatDietWithSageButton
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.RecipeListViewModel
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RecipeDietList(navController: NavController?) {

    // viewModel() scopes each instance to the current ViewModelStoreOwner, so recomposition reuses
    // the same objects instead of creating new ones.
    val oViewModel: RecipeListViewModel = viewModel()
    val filterViewModel: FilterViewModel = viewModel()
    val favouriteViewModel: FavouriteViewModel = viewModel()
    val markFeatureViewModel: MarkFeatureViewModel = viewModel()

    // The State object is kept beside its delegated value because helpers below take the holder
    // itself and read it later, getting the value current at that moment rather than one captured
    // at call time.
    val markFeatureState = markFeatureViewModel.markFeature.collectAsState()
    val markFeature by markFeatureState

    // Held as a State so collectRecipeList receives the holder rather than a plain string value.
    val errorState = remember { mutableStateOf("") }
    var error: String by errorState

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Here -1 means the replace sheet is hidden: the sheet's visibility is computed as
    // showReplaceOption != -1, and both dismiss and select reset it to -1.
    var showReplaceOption by remember { mutableIntStateOf(-1) }
    var showCongScreen by remember { mutableStateOf(false) }

    var showBottomFilter by remember { mutableStateOf(false) }
    // Uses the same -1-means-hidden convention for the rating popup, and the holder is shared with
    // the list content and the rating handler.
    val showMarkCompletePopState = remember { mutableStateOf(-1) }
    var showMarkCompletePop by showMarkCompletePopState


    // The Lottie composition and its endlessly looping progress are created once at screen level
    // and passed as State into the list content.
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_screen_animation))
    val composition by compositionResult
    val progressState = animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)

    // isRefreshing drives both the pull-refresh state and the spinner; a pull calls getRecipeFact
    // through the method reference, and the spinner stays until the flow emits false.
    val refreshing by oViewModel.isRefreshing.collectAsState()
    val pullRefreshState =
        rememberPullRefreshState(refreshing = refreshing, onRefresh = oViewModel::getRecipeFact)

    val searchQuery by filterViewModel.searchQuery.collectAsState()
    val filteredItemsState = filterViewModel.filteredItems.collectAsState()
    val triggerFilter by filterViewModel.triggerFilter.collectAsState()

    // collectAsState(null) yields null until recipeListFlow first emits, so readers must cope with
    // null, as the title subtitle and the rating list do with safe calls.
    val recipeDataState = oViewModel.recipeListFlow.collectAsState(null)
    val recipeData by recipeDataState

    val state = rememberLazyListState()
    // Remembered so the last seen scroll position survives recomposition between emissions of the
    // scroll collector.
    var previousIndex by remember { mutableStateOf(0) }
    var previousScrollOffset by remember { mutableStateOf(0) }

    var scrollDirection by remember { mutableStateOf(ScrollPosition.IDLE) }

    // Animates the search bar to fully transparent over 500 ms while scrolling toward the bottom,
    // and back to opaque for TOP or IDLE.
    val alpha by animateFloatAsState(
        targetValue = if (scrollDirection == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        ), label = "Item_Collected"
    )


    // monitor vertical scrolling
    LaunchedEffect(state) {
        // Direction compares the first visible index first and uses the pixel offset only when the
        // index is unchanged. For example, (3, 40) to (3, 90) or to (4, 0) gives BOTTOM, while (3,
        // 40) to (2, 500) gives TOP. The very first emission, (0, 0) against the initial (0, 0),
        // also gives TOP.
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                scrollDirection =
                    if (index > previousIndex || (index == previousIndex && offset > previousScrollOffset)) ScrollPosition.BOTTOM else ScrollPosition.TOP
                // The previous values are updated only after the comparison; if they were updated
                // first, each emission would be compared with itself.
                previousIndex = index
                previousScrollOffset = offset
            }
    }


    // Keyed on Unit, so this runs once when the screen enters composition. The three launches run
    // as children of the effect scope and are cancelled together when the screen leaves
    // composition.
    LaunchedEffect(Unit) {
        setLogCat("TAG_ITEM", "RecipeDietList ${markFeature.size} and ${markFeature.toString()}")
        launch {
            loadRecipeFact(oViewModel, recipeDataState)
        }
        launch {
            updateFavMark(markFeatureViewModel, markFeatureState)
        }
        launch {
            collectRecipeList(oViewModel, errorState, markFeatureViewModel, markFeatureState)
        }
    }

    // Arguments are positional. On select, the sheet hides itself and then sets showCongScreen, so
    // the success sheet follows the replace sheet.
    ReplaceDietItemBottomSheet("Add To Diet Plan",
        "Select the recipe from your current diet plan, with which you want to replace this recipe",
        "true",
        showReplaceOption,
        showReplaceOption != -1,
        onDismiss = { showReplaceOption = -1 }, onSelected = {
            showReplaceOption = -1
            showCongScreen = true
        }
    )

    // Dismissing the success sheet reloads recipe data through getRecipeFact, in addition to
    // hiding the sheet.
    ActivitySuccessBottomSheet(showCongScreen,
        "Congratulations!",
        "You Added this recipe to ${oViewModel.getBabyName()} Diet Plan",
        onDismiss = {
            showCongScreen = false
            oViewModel.getRecipeFact()
        }
    )

    // The first lambda clears the filter and the second applies the chosen selection; both also
    // hide the sheet. triggerFilter from the filter view model is passed through as collected.
    FilterQuestionBottomSheet(
        ContentFilter.Companion.freeProgramRecipe.list,
        triggerFilter,
        {

            filterViewModel.clearFilter()
            showBottomFilter = false

        },
        {

            setLogCat("FILTER_LIST", it.toString())

            filterViewModel.applyFilter(it)
            showBottomFilter = false

        },
        showBottomFilter,
        { showBottomFilter = false })

    // The padding supplied by the Scaffold is applied to the outer Box, so all content sits inside
    // the insets.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->

        MixPanelAnalyzed("RECIPE_LIST_SCREEN")

        val myModifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()

        Box(
            modifier = myModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Clickable with no indication, so a tap on any empty area clears focus and hides the
            // keyboard without a visible ripple.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null // Disable the ripple effect
                    ) {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IconArrows(
                    modifier = Modifier.padding(16.dp),
                    color = ColorEveryDayBackPress,
                    onClick = {
                        navController?.popBackStack()
                    }
                )
                Column {
                    // The positional numbers and booleans are layout and visibility options of
                    // FeatureTitleScreen. The trailing lambda supplies the subtitle, which appears
                    // only once recipeData is non-null.
                    FeatureTitleScreen(title = "Recipes", 0, 20, 0, 16, false, true, false, true,
                        certificateReport = R.drawable.ic_shopping_cart,
                        researchScreen = "Grocery List",
                        onReportClick = {},
                        onResearchClick =
                            NavigateToGroceryListAction(navController)
                        ,
                        onHowToUseClick = {},
                    ) {
                        recipeData?.let {
                            Text(text = "Recipes for ${oViewModel.getBabyName()}")
                        }
                    }
                    // The list and the search bar share this Box and overlap. The search bar box
                    // comes later and has zIndex 1, so it is drawn above the list rows, and its
                    // white background covers the rows beneath it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 16.dp)
                    ) {
                        // pullRefresh is attached to the list's parent box, so a downward drag at
                        // the top of the list fires onRefresh.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .pullRefresh(pullRefreshState)
                        ) {
                            // The content is built from State holders rather than values, so the
                            // list reads current recipes, filtered items and marks each time it
                            // lays out.
                            LazyColumn(
                                modifier = Modifier.align(Alignment.TopStart),
                                state = state,
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                content = RecipeDietLazyColumnContent(
                                    filterViewModel,
                                    recipeDataState,
                                    filteredItemsState,
                                    markFeatureState,
                                    navController,
                                    favouriteViewModel,
                                    showMarkCompletePopState,
                                    progressState,
                                    compositionResult
                                )
                            )
                            // The indicator is pushed down 100 dp, clear of the search bar
                            // overlaid at the top.
                            PullRefreshIndicator(
                                refreshing,
                                pullRefreshState,
                                Modifier
                                    .padding(top = 100.dp)
                                    .align(Alignment.TopCenter)
                            )
                        }

                        // Fading through alpha changes only how the box is drawn; it keeps its
                        // size and position in the layout.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .alpha(alpha)
                                .background(Color.White)
                                .zIndex(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Both typing and the keyboard Done action go to the filter view
                                // model through handler objects, while the filter icon only opens
                                // the bottom sheet.
                                FeatureSearchAndFilter(
                                    text = searchQuery,
                                    topPadding = 23,
                                    endPadding = 16,
                                    hint = "Search Meals",
                                    startPadding = 16,
                                    onTextChange =
                                        SearchQueryChangedHandler(filterViewModel)
                                    ,
                                    onFilterClicked = { showBottomFilter = true },
                                    onDoneKeyBoard = SearchQueryChangedListener(filterViewModel)
                                )
                                // Adds 32 dp below the search field, so the white backdrop extends
                                // under it.
                                Spacer(modifier = Modifier.padding(top = 32.dp))
                            }
                        }
                    }
                }
            }
            // Only one of the two bottom overlays shows at a time: the rating popup replaces the
            // chat button whenever showMarkCompletePop is not -1.
            if (showMarkCompletePop != -1) {
                // On selection, a rating handler is built from the mark-feature model and the
                // state holders, then called with the chosen value, where null becomes an empty
                // string; the popup closes afterwards. The ratings list falls back to empty while
                // recipeData or its data is null.
                DietConfirmRatePopScreen(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    selection = {
                        MarkCompleteRatingHandler(markFeatureViewModel, showMarkCompletePopState, recipeDataState)(it.orEmpty())
                        showMarkCompletePop = -1
                    },
                    onDismiss = {
                        showMarkCompletePop = -1
                    },
                    isOnlyShow = false,
                    text = "How did ${oViewModel.getBabyName()} like it?",
                    selectedIndex = 0,
                    list = recipeData?.data?.ratingValues ?: emptyList(),
                )
            } else {
                ChatDietWithSageButton(
                    modifier = Modifier.padding(top = 0.dp, start = 0.dp, end = 16.dp, bottom = 60.dp).align(Alignment.BottomEnd)

                ) {
                    // ChatNavigationAction builds a callable from the nav controller and view
                    // model, and that callable is invoked immediately on click.
                    ChatNavigationAction(navController, oViewModel)()
                }
            }
        }
    }

}

/**
 * Draws a fixed heading and time range in two text styles, bold dark and medium grey, with 16 dp
 * horizontal padding; it takes no parameters, so its text never varies.
 */
@Composable
private fun showDayTiming() {
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Morning Meals ",
            style = TextStyle(
                fontSize = 18.sp,
                lineHeight = 22.sp,
                fontFamily = BoldDmSans,
                fontWeight = FontWeight(700),
                color = Color(0xFF212121),
            )
        )
        Text(
            text = "6AM - 11:59AM",
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = MediumDmSans,
                fontWeight = FontWeight(500),
                color = Color(0xFF717171),
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun _recipeDietList() {
    TalvaNorTheme {
    }
}
