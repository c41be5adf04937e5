/*
 * Builds the daily diet plan screen in Compose: it loads the day's plan through DietViewModel,
 * lists it with pull-to-refresh, and lets the user mark recipes as done one at a time or in
 * batches. Flows from the diet, filter, favourite and mark view models are collected into Compose
 * state, and the state holders themselves are passed to helpers such as LazyDietContent and the
 * selection handlers, so all of them read and write the same values. A mark request sets
 * updateItem, which makes the merge effect fold the marked ids into the loaded recipes and
 * recompute each meal's progress. When every meal is full, the milestone sheet opens. The
 * remaining composables draw parts of that list: a select-all checkbox, a recipe card, a meal
 * header with progress, and a nutrition card strip.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.NutritionInfoItem
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.MarkDietDialogScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ActivitySuccessBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.BabyMileStoneBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ReplaceDietItemBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.ColorEveryDayBackPress
import com.talvanor.uptoddapp.host.presentation.theme.ColorRecipeList
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.ChatDietWithSageButton
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showFoodContentValue
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showItemList
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showProgress
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel
import com.talvanor.uptoddapp.host.utils.capitalizeFirstLetter
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.convertTimeTo12HourFormat
import com.talvanor.uptoddapp.host.utils.constant.nutrationInfoCard
import com.talvanor.uptoddapp.host.utils.setLogCat
import java.time.LocalDate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun EveryDayDietPlan(controller: NavController?, isBackArrow: Boolean) {
    // Read on every recomposition and not remembered, so the title follows the device's current
    // day of the week.
    val date = LocalDate.now()
    val dietViewModel: DietViewModel = viewModel()
    val filterViewModel: FilterViewModel = viewModel()
    val favViewModel: FavouriteViewModel = viewModel()
    val markFeatureViewModel: MarkFeatureViewModel = viewModel()
    // Holds the value handed to the replace sheet; -1 keeps the sheet hidden, and any other value
    // opens it and is passed into it.
    val showReplaceOptionState = remember { mutableIntStateOf(-1) }
    var showReplaceOption by showReplaceOptionState
    var showCongScreen by remember { mutableStateOf(false) }

    // The empty-screen Lottie composition and its endlessly repeating progress are created here
    // and handed to LazyDietContent, which decides when to show them.
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_screen_animation))
    val progressAnimation = animateLottieCompositionAsState(
        composition = compositionResult.value,
        iterations = LottieConstants.IterateForever
    )

    val context = LocalContext.current
    val isRefreshing by dietViewModel.isRefreshing.collectAsState()
    val progressItemState = dietViewModel.progress.collectAsState()
    // Pulling down calls getDietFact again; the indicator follows the view model's isRefreshing
    // flow, not local state.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { dietViewModel.getDietFact() })
    val markRecipeListState = markFeatureViewModel.markFeature.collectAsState()
    val markRecipeList by markRecipeListState
    // Kept as a State holder rather than only a delegate, so the mark collector launched below
    // receives the same object that drives the milestone sheet.
    val isEveryDayPlanCompletedState = remember { mutableStateOf(false) }
    var isEveryDayPlanCompleted by isEveryDayPlanCompletedState
    val listStateTagItem = rememberLazyListState()
    // Non-empty while batch selection is active; its contents feed the time text of the batch mark
    // dialog.
    val selectedCategoryIds = remember { mutableStateListOf<String>() }
    // Set by the mark handlers after a mark request; the merge effect below works only while it is
    // true and then clears it, so each request is folded in once.
    val updateItem = remember { mutableStateOf(false) }
    var isUpdateMarkList by updateItem
    // Pair of time text and an id for marking a single recipe; the single-mark dialog opens
    // whenever checkUserInput rejects the first component.
    val showDietMarkInduvallyState = remember {
        mutableStateOf(
            Pair(
                "",
                -1
            )
        )
    }
    var showDietMarkInduvally by showDietMarkInduvallyState
    val selectedIDs = remember { mutableStateListOf<Int>() }
    // Starts as null so the first frame renders before any plan arrives; while it is null, the
    // chat button stays hidden and the mark merge is skipped.
    val dietResponseState = dietViewModel.dietResponse.collectAsState(initial = null)
    val dietResponse by dietResponseState
    // Filtered subcategories, search text and the filter trigger from FilterViewModel, all passed
    // on to LazyDietContent.
    val dietFilterItem = filterViewModel.filteredItemsSubCategories.collectAsState()
    val search = filterViewModel.searchQuery.collectAsState()
    val tiggerFilter = filterViewModel.triggerFilter.collectAsState()
    val showBottomSheet = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf("") }
    var error by errorState

    // The error sheet shows while checkUserInput rejects the error text; dismissing it writes back
    // the initial empty string.
    if (!error.checkUserInput()) {
        ErrorOccurredBottomSheet(textString = error, navController = controller) {
            error = ""
        }
    }
    // The four jobs run side by side for as long as the screen is shown: the first load (skipped
    // when the view model already holds a plan), the plan and mark responses, and a recipe marked
    // elsewhere (DietViewModel.isRecipeMarked) folded into the marks.
    LaunchedEffect(Unit) {
        launch {
            fetchDietFactIfMissing(dietViewModel, dietResponseState)
        }
        launch {
            collectDietResponses(dietViewModel, markFeatureViewModel, errorState, markRecipeListState, progressItemState)
        }
        launch {
            collectMarkFeatureResponses(markFeatureViewModel, controller, errorState, isEveryDayPlanCompletedState)
        }
        launch {
            applyRecipeMark(markFeatureViewModel, updateItem)
        }
    }
    // Keyed on both the mark list and the update flag, so it reruns when marks arrive or a new
    // request sets the flag, but it does work only when a plan is loaded and the flag is set.
    LaunchedEffect(markRecipeList, isUpdateMarkList) {
        if (dietResponse != null && isUpdateMarkList) {
            dietResponse?.data?.diets?.forEach { dietItem ->
                dietItem.recipes.forEach {
                    // A recipe counts once: one completed when the plan came is already in status.
                    if (markRecipeList.contains(it.id) && it.isCompleted == 0) {
                        // Changes the loaded response objects in place instead of replacing the
                        // response, which is why progress is pushed to the view model explicitly
                        // below.
                        it.isCompleted = 1
                        // The cap keeps completed from exceeding total; e.g. a status of 2 of 3
                        // with one newly marked recipe becomes 3 of 3, and setProgress receives it
                        // for that daytime. A recipe marked when the status is already full is
                        // still flagged but sends no progress.
                        if (dietItem.status.completed < dietItem.status.total) {
                            dietItem.status.completed += 1
                            dietViewModel.setProgress(
                                dietItem.daytime,
                                dietItem.status
                            )
                        }
                    }

                }
            }
            // True when no meal has completed different from total; e.g. 3/3 and 2/2 opens the
            // milestone sheet, while 3/3 and 1/2 does not. A null or empty diets list also yields
            // true.
            isEveryDayPlanCompleted =
                dietResponse?.data?.diets?.find { it.status.completed != it.status.total } == null
            // Cleared last, so the key change reruns this effect but it then skips work until the
            // next mark request.
            isUpdateMarkList = false
        }

    }
    // The unnamed argument is showReplaceOption passed by position; confirming a replacement
    // closes this sheet and opens the congratulation sheet.
    ReplaceDietItemBottomSheet(
        title = "Replace the Recipe",
        description = "Select the available recipe that you want to add in your diet plan in place of the current one.",
        dietType = null,
        showReplaceOption,
        showBottomSheet = showReplaceOption != -1,
        onDismiss = { showReplaceOption = -1 }) {
        showReplaceOption = -1
        showCongScreen = true
    }
    ActivitySuccessBottomSheet(
        show = showCongScreen,
        title = "Congratulations!",
        desc = "You Added this recipe to ${dietViewModel.getBabyName()} Diet Plan"
    ) {
        // Reloading the plan when the congratulation sheet is dismissed is what makes the
        // replacement recipe appear in the list.
        showCongScreen = false
        dietViewModel.getDietFact()

    }
    BabyMileStoneBottomSheet(
        title = "${dietViewModel.getBabyName()} completed Today's Diet Plan",
        showBottomSheet = isEveryDayPlanCompleted,
        onDismiss = {
            isEveryDayPlanCompleted = false
        },
        onShare = {
            isEveryDayPlanCompleted = false
            val route = AppFeatureNavigation("COMMUNITY_POST", null)
            if (!route.checkUserInput() && controller != null) {
                controller.safeNavigation(route)
            }
        })
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {},
        containerColor = Color.White,
    ) { innerPadding ->
        MixPanelAnalyzed(screenName = "DIET_PLAN_SCREEN")
        // The Box lets the mark dialogs align to the bottom edge over the column; the batch and
        // single dialogs can both be visible at once.
        Box(
            modifier = Modifier
                .padding(innerPadding)
        ) {
            Column(
                modifier = Modifier
                    .align(
                        alignment = Alignment.TopCenter
                    )
                    .fillMaxSize(), Arrangement.Top, Alignment.Start
            ) {
                // The back arrow appears only when isBackArrow is false and pops the back stack;
                // otherwise a padded Spacer occupies that space.
                if (!isBackArrow) {
                    IconArrows(
                        modifier = Modifier.padding(16.dp),
                        color = ColorEveryDayBackPress,
                        onClick = {
                            controller?.popBackStack()
                        })
                } else {
                    Spacer(modifier = Modifier.padding(16.dp))
                }

                Column {
                    // The title is the local date's weekday name passed through
                    // capitalizeFirstLetter. The action slot opens the grocery list, and the
                    // tracker title is built by BabyMealTrackerTitle from the same response state.
                    FeatureTitleScreen(
                        "${capitalizeFirstLetter(date.dayOfWeek?.name ?: "")}'s Diet Plan",
                        0,
                        20,
                        0,
                        16,
                        false,
                        true,
                        false,
                        true,
                        researchScreen = "Grocery List",
                        certificateReport = R.drawable.ic_shopping_cart,
                        onReportClick = {},
                        onResearchClick = OpenGroceryListAction(controller),
                        composeItem = { BabyMealTrackerTitle(dietViewModel, dietResponseState)() }
                    )

                    // pullRefresh must wrap the list so drag gestures reach pullRefreshState; the
                    // indicator is declared last so it draws above the list.
                    Box(
                        modifier = Modifier.pullRefresh(pullRefreshState)
                    ) {

                        // The items come from LazyDietContent, which receives the state holders
                        // themselves, so values it writes into selections, the single-mark pair or
                        // the replace option drive the dialogs and sheets declared above.
                        LazyColumn(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(top = 16.dp),
                            state = listStateTagItem,
                            content = LazyDietContent(
                                dietViewModel,
                                dietResponseState,
                                showBottomSheet,
                                tiggerFilter,
                                filterViewModel,
                                search,
                                progressAnimation,
                                compositionResult,
                                dietFilterItem,
                                progressItemState,
                                selectedCategoryIds,
                                selectedIDs,
                                showDietMarkInduvallyState,
                                markRecipeListState,
                                controller,
                                favViewModel,
                                showReplaceOptionState
                            )
                        )
                        // The chat button waits until a plan is loaded; its bottom padding is
                        // 30.dp when the back arrow is shown and 110.dp otherwise.
                        if (dietResponse != null) {
                            ChatDietWithSageButton(
                                modifier = Modifier
                                    .padding(end = 16.dp, bottom = if (!isBackArrow) 30.dp else 110.dp)
                                    .align(Alignment.BottomEnd)
                            ) {
                                // OpenChatAction returns a function, which is invoked here on each
                                // click.
                                OpenChatAction(controller, dietViewModel)()
                            }
                        }
                        PullRefreshIndicator(
                            isRefreshing,
                            pullRefreshState,
                            Modifier
                                .padding(10.dp)
                                .align(Alignment.TopCenter)
                        )
                    }
                }
            }
            // The batch mark dialog shows while any category is selected, with time text from
            // coverTime over those ids. Submission goes through SelectionSubmitAction, which
            // receives the selected recipe ids, the mark view model and the update flag.
            if (selectedCategoryIds.isNotEmpty()) {
                MarkDietDialogScreen(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    time = dietViewModel.coverTime(
                        selectedCategoryIds
                    ),
                    selection = SelectionSubmitAction(selectedIDs, markFeatureViewModel, selectedCategoryIds, updateItem)
                )
            }
            // The single-recipe mark dialog is driven by the pair's first component, and its
            // handler receives the pair holder and the update flag.
            if (!showDietMarkInduvally.first.checkUserInput()) {
                MarkDietDialogScreen(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    time = showDietMarkInduvally.first,
                    selection = MarkDietInduvallyHandler(markFeatureViewModel, showDietMarkInduvallyState, updateItem)
                )

            }
        }

    }
}


/**
 * Draws a Select All checkbox row whose state belongs entirely to the caller. The box shows
 * isSelected, and a tap only calls onClicked and ignores the new checked value, so the caller must
 * flip isSelected itself.
 */
@Composable
internal fun selectSelectAll(isSelected: Boolean, onClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp, top = 0.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Checkbox(checked = isSelected, onCheckedChange = {
            onClicked.invoke()
        }, colors = CheckboxDefaults.colors(
            checkedColor = BlueButtonColor,
            checkmarkColor = Color.White,
        )
        )
        Text(
            text = "Select All", style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                color = Color.Black,
                fontFamily = boldDmSans
            )
        )
    }
}

/**
 * Draws one recipe card with its time slot above it. selected means batch selection is on, and
 * markedIs lists ids that are already marked. During selection, an unmarked recipe gets a checkbox
 * and a border, while a marked one gets only a 16.dp gap, so it cannot be picked again. Outside
 * selection, there is no checkbox and the card has 16.dp start padding instead.
 */
@Composable
internal fun recipeList(
    selected: Boolean,
    checkModifier: Modifier,
    data: Recipe,
    onClicked: () -> Unit,
    itemSelected: (Recipe) -> Unit,
    fav: (Int) -> Unit,
    tried: (Recipe) -> Unit,
    dietPlan: () -> Unit,
    markedIs: List<Int>
) {
    // Local tick state keyed on selected, so it resets to false each time selection mode is
    // switched on or off; the caller tracks the real selection through itemSelected.
    var isSelected by rememberSaveable(selected) {
        mutableStateOf(false)
    }
    // Logs the marked ids and this recipe's id on every recomposition.
    setLogCat("TAG_ITEM", "$markedIs AND ${data.id}")
    Row(
        modifier = Modifier.animateContentSize(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        if (selected && !markedIs.contains(data.id)) {
            // Each tap flips the local tick and reports the recipe, so the caller receives the
            // same recipe for both select and unselect and must toggle it on its own side.
            Checkbox(
                checked = isSelected,
                onCheckedChange = {
                    isSelected = !isSelected
                    itemSelected(data)
                }, modifier = checkModifier, colors = CheckboxDefaults.colors(
                    checkedColor = BlueButtonColor,
                    checkmarkColor = Color.White,
                )
            )
        } else if (selected && markedIs.contains(data.id)) {
            Spacer(modifier = Modifier.padding(start = 16.dp))
        }

        Column(
            modifier = Modifier.padding(
                start = if (selected) 0.dp else 16.dp,
                top = 16.dp,
                end = if (selected) 5.dp else 16.dp,
                bottom = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A missing time slot is passed to the formatter as an empty string.
            Text(
                text = convertTimeTo12HourFormat(data.timeSlot ?: ""),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    color = Color(0xFF717171)
                        .copy(),
                    fontFamily = boldDmSans,
                    lineHeight = 24.sp
                )
            )

            // The 1.5.dp border marks a pickable card only in selection mode; marked cards and
            // normal mode get a zero-width border. Card taps call onClicked, and the fav, tried
            // and dietPlan callbacks are forwarded unchanged.
            showItemList(
                modifier = Modifier
                    .border(
                        width = if (selected && !markedIs.contains(data.id)) 1.5.dp else 0.dp,
                        color = ColorRecipeList,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clickable { onClicked() },
                data,
                "DIET",
                markedIs.contains(data.id),
                false,
                Pair(-1, "View"),
                fav = { data -> fav(data) },
                tried = { data ->
                    tried(data)

                },
                dietPlan = { dietPlan() },
                recipeRating = null
            )
        }
    }
}

/**
 * Draws a meal period header: the daytime name followed by " Meals " and the timing text on the
 * left, and a 64.dp progress indicator on the right that receives progress and status as given.
 */
@Composable
internal fun showDateMile(dayTime: String, timing: String, progress: Float, status: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp
            ), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "${capitalizeFirstLetter(dayTime)} Meals ", style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                    color = Color(0xFF212121).copy(),
                    fontFamily = boldDmSans,
                    lineHeight = 22.sp
                )
            )

            Text(
                text = timing, style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF717171).copy(),
                    fontFamily = mediumDmSans
                )
            )
        }
        showProgress(
            modifier = Modifier
                .size(64.dp),
            color = Color.Black,
            progress = progress, status = status
        )
    }
}



/**
 * Draws a Nutritional Information title over a horizontally scrolling row of nutrient cards, one
 * card per item in data.
 */
@Composable
internal fun showNavTittleScreen(modifier: Modifier, data: List<NutritionInfoItem>) {
    Column(
        modifier = modifier, Arrangement.Top, Alignment.Start
    ) {
        Text(
            text = "Nutritional Information",
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                color = Color.Black.copy(),
                fontFamily = boldDmSans
            )
        )

        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 13.dp, end = 16.dp)
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Card colours cycle through nutrationInfoCard by index modulo its size; e.g. with
            // four entries, the fifth item (index 4) reuses the first. An empty data list leaves
            // only the title.
            data.forEachIndexed { index, item ->
                showFoodContentValue(
                    item.name,
                    item.amount,
                    nutrationInfoCard[index % nutrationInfoCard.size]
                )
            }
        }
    }
}



@Composable
private fun _everyDayDietPlan() {
    TalvaNorTheme {
    }

}
