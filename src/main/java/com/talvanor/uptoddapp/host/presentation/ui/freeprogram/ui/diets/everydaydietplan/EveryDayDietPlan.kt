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
    val date = LocalDate.now()
    val dietViewModel: DietViewModel = viewModel()
    val filterViewModel: FilterViewModel = viewModel()
    val favViewModel: FavouriteViewModel = viewModel()
    val markFeatureViewModel: MarkFeatureViewModel = viewModel()
    // -1 means no recipe is picked for replacement; any other value is the id of the recipe whose
    // replace sheet is open.
    var showReplaceOption by remember { mutableIntStateOf(-1) }
    var showCongScreen by remember { mutableStateOf(false) }

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_screen_animation))
    val progressAnimation by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    val context = LocalContext.current
    val isRefreshing by dietViewModel.isRefreshing.collectAsState()
    val progressItem by dietViewModel.progress.collectAsState()
    // Pulling to refresh refetches the whole diet plan through the same call used on first load.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { dietViewModel.getDietFact() })
    val markRecipeList by markFeatureViewModel.markFeature.collectAsState()
    var isEveryDayPlanCompleted by remember { mutableStateOf(false) }
    val listStateTagItem = rememberLazyListState()
    val selectedCategoryIds = remember { mutableStateListOf<String>() }
    var isUpdateMarkList by remember { mutableStateOf(false) }
    // The pair holds the meal daytime and the recipe id for a single-recipe mark dialog; an empty
    // daytime with -1 means no dialog is open.
    var showDietMarkInduvally by remember {
        mutableStateOf(
            Pair(
                "",
                -1
            )
        )
    }
    val selectedIDs = remember { mutableStateListOf<Int>() }
    val dietResponse by dietViewModel.dietResponse.collectAsState(initial = null)
    val dietFilterItem by filterViewModel.filteredItemsSubCategories.collectAsState()
    val search by filterViewModel.searchQuery.collectAsState()
    val tiggerFilter by filterViewModel.triggerFilter.collectAsState()
    var showBottomSheet by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf("") }

    // The error sheet shows while error holds text that fails checkUserInput; dismissing it resets
    // error to an empty string, which hides it again.
    if (!error.checkUserInput()) {
        ErrorOccurredBottomSheet(error = error, navController = controller) {
            error = ""
        }
    }
    LaunchedEffect(Unit) {
        launch {
            // Loads the plan once on first composition; if the view model already holds a
            // response, for example after returning to this screen, no new fetch is made.
            if (dietResponse == null) {
                dietViewModel.getDietFact()
            }
        }
        launch {

            // Only mark events tagged "Diet" raise the flag; the recomputation itself waits for
            // the LaunchedEffect keyed on markRecipeList so it sees the updated list.
            markFeatureViewModel.markFeatureID.onEach {
                if (it.first == "Diet") {
                    isUpdateMarkList = true

                }

            }.launchIn(this)
        }
        launch {
            // A "DIET" favourite event toggles that recipe id in a copy of the current marked list
            // and sends the whole list back, so an id already marked is unmarked and vice versa.
            dietViewModel.favoriteItem.onEach {
                if (it.first == "DIET") {
                    val copyList = mutableListOf<Int>()
                    // The copy keeps the collected state list unchanged until the view model
                    // publishes the new one.
                    copyList.addAll(markRecipeList)
                    setLogCat("TAG_CHANGED", "$copyList    ,  $progressItem  ")
                    if (copyList.contains(it.second.currentHitId)) {
                        copyList.remove(it.second.currentHitId)
                    } else {
                        copyList.add(it.second.currentHitId)
                    }
                    setLogCat("TAG_CHANGED", "$copyList")
                    markFeatureViewModel.getMarkFeatureID(copyList)
                }

            }.launchIn(this)
            dietViewModel.error.onEach {
                error = it

            }.launchIn(this)
        }
        launch {
            markFeatureViewModel.markFeatureError.onEach {
                error = it

            }.launchIn(this)
            markFeatureViewModel.unlockNextWeekOrMonth.onEach {
                isEveryDayPlanCompleted = it

            }.launchIn(this)
        }
    }
    // Runs whenever the marked-id list or the update flag changes, but only does work while
    // isUpdateMarkList is true, so an ordinary recomposition never re-applies marks. The flag is
    // cleared at the end, so each mark event is applied once.
    LaunchedEffect(markRecipeList, isUpdateMarkList) {
        if (dietResponse != null && isUpdateMarkList) {
            // Mutates the recipe and status objects held in dietResponse in place rather than
            // emitting a new response, so the screen only reflects these changes through the
            // progress map pushed with setProgress.
            dietResponse?.data?.diets?.forEach { dietItem ->
                dietItem.recipes.forEach {
                    if (markRecipeList.contains(it.id)) {
                        it.completed = 1
                        // The cap keeps completed from passing total when the same recipe id is
                        // seen again on a later pass, e.g. status 3/3 stays 3/3 instead of
                        // becoming 4/3.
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
            // The plan counts as finished only when no diet group has completed different from
            // total; an empty diets list also yields true here, since find returns null.
            isEveryDayPlanCompleted =
                dietResponse?.data?.diets?.find { it.status.completed != it.status.total } == null
            isUpdateMarkList = false
        }

    }
    ReplaceDietItemBottomSheet(
        title = "Replace the Recipe",
        description = "Select the available recipe that you want to add in your diet plan in place of the current one.",
        data = null,
        showReplaceOption,
        showBottomSheet = showReplaceOption != -1,
        onDismiss = { showReplaceOption = -1 }) {
        showReplaceOption = -1
        showCongScreen = true
    }
    ActivitySuccessBottomSheet(
        show = showCongScreen,
        title = "Congratulations!",
        description = "You Added this recipe to ${dietViewModel.babyName} Diet Plan"
    ) {
        showCongScreen = false
        dietViewModel.getDietFact()

    }
    BabyMileStoneBottomSheet(
        errorMessage = "${dietViewModel.babyName} completed Today's Diet Plan",
        isError = isEveryDayPlanCompleted,
        onDismiss = {
            isEveryDayPlanCompleted = false
        },
        onButtonClick = {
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
        MixPanelAnalyzed(name = "DIET_PLAN_SCREEN")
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
                if (!isBackArrow) {
                    IconArrows(
                        modifier = Modifier.padding(16.dp),
                        backgroundColor = ColorEveryDayBackPress,
                        onClickArrows = {
                            controller?.popBackStack()
                        })
                } else {
                    Spacer(modifier = Modifier.padding(16.dp))
                }

                Column {
                    FeatureTitleScreen(
                        "${(date.dayOfWeek?.name ?: "").capitalizeFirstLetter()}'s Diet Plan",
                        0,
                        20,
                        0,
                        16,
                        false,
                        true,
                        false,
                        true,
                        iconButtonTitle = "Grocery List",
                        drawable = R.drawable.ic_shopping_cart,
                        onClickIconOne = {},
                        onClickIconButton = { controller?.navigate("GROCERY_LIST") },
                        onCompleted = {

                        }
                    ) {
                        Text(text = "")
                    }

                    Box(
                        modifier = Modifier.pullRefresh(pullRefreshState)
                    ) {

                        LazyColumn(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(top = 16.dp),
                            state = listStateTagItem
                        ) {
                            val morning: String = "9:00AM - 10:00AM"
                            val breakFast: String = "10:00AM - 11:00AM"
                            val lunch: String = "12:00PM - 2:00PM"
                            val snack: String = "3:00PM - 4:00PM"
                            val evening: String = "6:00PM - 7:00PM"
                            val midDay: String = "9:00PM - 10:00PM"

                            // Empty or not yet loaded plan shows the placeholder animation
                            if (dietResponse?.data?.diets.isNullOrEmpty()) {
                                item {
                                    LottieAnimation(
                                        composition = composition,
                                        progress = { progressAnimation },
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                }
                            }

                            dietResponse?.data?.diets?.let {
                                items(it.size) { itm ->
                                    val status = it[itm].status
                                    val recipe = it[itm].recipes
                                    val dayTime = it[itm].daytime
                                    val progressPair = progressItem[dayTime]
                                    showDateMile(
                                        dayTime = dayTime,
                                        timing = when (itm) {
                                            0 -> {
                                                morning
                                            }

                                            1 -> {
                                                breakFast
                                            }

                                            2 -> {
                                                lunch
                                            }

                                            3 -> {
                                                snack
                                            }

                                            4 -> {
                                                evening
                                            }

                                            5 -> {
                                                midDay
                                            }

                                            else -> {
                                                morning
                                            }
                                        },
                                        progress = progressPair?.second
                                            ?: if (status.total == 0) 0f else status.completed / status.total.toFloat(),
                                        status = progressPair?.first ?: "${status.completed}/${status.total}"
                                    )

                                    selectSelectAll(isSelected = selectedCategoryIds.contains(dayTime)) {
                                        // Deselecting a group also drops its recipe ids from the
                                        // pending selection, so a later mark call never includes
                                        // recipes from a group that is no longer selected.
                                        if (selectedCategoryIds.contains(dayTime)) {
                                            selectedCategoryIds.remove(dayTime)
                                            selectedIDs.removeAll(recipe.map { data -> data.id })
                                        } else {
                                            selectedCategoryIds.add(dayTime)
                                        }
                                    }

                                    showNavTittleScreen(
                                        modifier = Modifier.padding(0.dp),
                                        data = it[itm].nutritionInfo
                                    )

                                    recipe.forEach { item ->
                                        recipeList(
                                            selected = selectedCategoryIds.contains(dayTime),
                                            checkModifier = Modifier.padding(
                                                top = if (item.timeSlot.isNullOrEmpty()) 0.dp else 27.dp,
                                                start = 16.dp
                                            ),
                                            data = item,
                                            onClicked = {
                                                showDietMarkInduvally = Pair(dayTime, item.id)
                                            },
                                            itemSelected = { data ->
                                                if (selectedIDs.contains(data.id)) {
                                                    selectedIDs.remove(data.id)
                                                } else {
                                                    selectedIDs.add(data.id)
                                                }
                                            },
                                            fav = { data ->
                                                favViewModel.getFavMarkIDMain(
                                                    "DIET",
                                                    data
                                                )
                                            },
                                            tried = { data ->
                                                showReplaceOption = data.id
                                            },
                                            dietPlan = {},
                                            markedIs = markRecipeList
                                        )
                                    }
                                    Spacer(modifier = Modifier.padding(5.dp))
                                }

                            }
                        }
                        if (dietResponse != null) {
                            // The chat button sits higher when no back arrow is drawn, keeping it
                            // clear of the content beneath.
                            ChatDietWithSageButton(
                                modifier = Modifier
                                    .padding(end = 16.dp, bottom = if (!isBackArrow) 30.dp else 110.dp)
                                    .align(Alignment.BottomEnd)
                            ) {
                                controller?.safeNavigation(AppFeatureNavigation("CHAT", null))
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
            // The group mark dialog stays open while any group is selected; on confirm it sends
            // only the individually ticked recipe ids, and either way both selections are cleared.
            if (selectedCategoryIds.isNotEmpty()) {
                MarkDietDialogScreen(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    categoryName = dietViewModel.coverTime(
                        selectedCategoryIds
                    ),
                ) { isRefresh ->
                    if (isRefresh) {
                        markFeatureViewModel.getMarkFeatureID(selectedIDs.toList())
                        // Setting the flag lets the mark LaunchedEffect fold the new ids into the
                        // plan once markRecipeList updates.
                        isUpdateMarkList = true
                    }
                    selectedIDs.clear()
                    selectedCategoryIds.clear()
                }
            }
            // The single-recipe dialog is driven by the daytime half of the pair; resetting it to
            // an empty string with -1 closes it.
            if (!showDietMarkInduvally.first.checkUserInput()) {
                MarkDietDialogScreen(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    categoryName = showDietMarkInduvally.first,
                ) { isRefresh ->
                    if (isRefresh) {
                        markFeatureViewModel.getMarkFeatureID(listOf(showDietMarkInduvally.second))
                        isUpdateMarkList = true
                    }
                    showDietMarkInduvally = Pair("", -1)
                }

            }
        }

    }
}


/**
 * One "Select All" row per meal group; the checkbox state comes entirely from the caller, and
 * clicking just reports the toggle.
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
 * Draws one recipe row. The per-recipe checkbox is shown only while its group is selected and the
 * recipe is not yet marked; a marked recipe in a selected group gets a spacer in its place.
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
    // This tick state is local and saved across configuration changes, while the selected id list
    // lives in the caller, so both must be toggled together in the checkbox handler.
    var isSelected by rememberSaveable {
        mutableStateOf(false)
    }
    setLogCat("TAG_ITEM", "$markedIs AND ${data.id}")
    Row(
        modifier = Modifier.animateContentSize(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        if (selected && !markedIs.contains(data.id)) {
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
                onClicked = { onClicked() },
                searchHighlighters = emptyList()
            )
        }
    }
}

/**
 * Header for one meal group: the daytime name with " Meals", its time label, and a 64dp progress
 * indicator with its status text.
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
                text = "${dayTime.capitalizeFirstLetter()} Meals ", style = TextStyle(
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
            tintColor = Color.Black,
            progress = progress, status = status
        )
    }
}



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
            // Card colours cycle through nutrationInfoCard by index, so with three colours the
            // fourth nutrient reuses the first colour; the list must not be empty or the modulo
            // divides by zero.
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
