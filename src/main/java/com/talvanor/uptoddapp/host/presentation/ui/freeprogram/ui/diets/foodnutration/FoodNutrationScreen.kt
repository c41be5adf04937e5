/*
 * Builds the food-and-nutrition screen: a lazy list of foods or nutrients under a header that
 * fades with the scroll state, plus search, a Food/Nutrition tab switch, a details bottom sheet
 * and a chat button. FoodAndNutritionValue keeps all screen state in remembered holders. It hands
 * them to collectFoodAndNutrition, started once by the first LaunchedEffect, and to
 * FoodAndNutritionLazyContent, which builds the list. A second effect, keyed on the tab flag,
 * turns loading on, requests the matching list from FoodNutritionViewModel and resets the filter
 * view model. Rows write the tapped item into selectedData, and a non-null selectedData opens the
 * details sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food.Data as FoodData
import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation.Data as NutritionData
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.TabSection
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FoodNutritionValueBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.colorEveryDayBackPress
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.ChatDietWithSageButton
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.FoodNutritionViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.launch

/**
 * The isFoodSelected argument only seeds isFoodSelectedState on first composition, because that
 * remember has no key; later changes to the argument are ignored. A null navController is passed
 * unchanged to the back, grocery-list and chat actions.
 */
@Composable
fun FoodAndNutritionValue(navController: NavController?,isFoodSelected:Boolean) {
    // Both view models come from viewModel(), so they belong to the current ViewModelStoreOwner
    // and outlive recomposition. The filter one owns the search query and filteredItems, which the
    // list content reads.
    val foodNutritionViewModel : FoodNutritionViewModel = viewModel()
    val filterViewModel : FilterViewModel = viewModel()
    val searchQuery by filterViewModel.searchQuery.collectAsState()
    val filterItems = filterViewModel.filteredItems.collectAsState()
    // true stands for the Nutrition tab and false for the Food tab: the fetch effect and the
    // search placeholder both read it that way.
    val isFoodSelectedState : MutableState<Boolean> = remember{
        mutableStateOf(isFoodSelected)
    }
    // Empty-state animation: the composition result stays null until the raw resource is parsed,
    // and once it is, the animation state loops forever.
    val lottieComposition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_screen_animation))
    val lottieAnim = animateLottieCompositionAsState(
        lottieComposition.value,
        iterations = LottieConstants.IterateForever
    )


    // One empty flag per tab, shared by the collector and the list content, so each tab can show
    // its own empty state.
    val isNutrationEmpty : MutableState<Boolean> = remember{
        mutableStateOf(false)
    }

    val isFoodEmpty : MutableState<Boolean> = remember{
        mutableStateOf(false)
    }

    // Holds the last tapped FoodData or NutritionData. It is typed Any? so one holder serves both
    // tabs, and null means the details sheet is closed.
    val selectedData : MutableState<Any?> = remember{
        mutableStateOf(null)
    }

    // Read from composition locals; the keyboard controller may be null. Both go to the
    // tap-outside handler on the column.
    val keyBoard : SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    val manager : FocusManager = LocalFocusManager.current
    // Starts true so the first frames show the loading placeholder before any data arrives; the
    // tab effect sets it true again on each switch.
    val isLoadingState : MutableState<Boolean> = remember{
        mutableStateOf(true)
    }

    // Error text shared with the collector. The error sheet shows whenever checkUserInput rejects
    // it, and dismissing the sheet resets it to an empty string.
    val error : MutableState<String> = remember{
        mutableStateOf("")
    }

    /**************************** Handling header visibility on scroll ******************************/

    // Scroll detection state
    val lazyListState = rememberLazyListState()
    // Last first-visible index and offset, kept so ScrollDirectionCollector can compare each new
    // position with the previous one and update scrollPosition.
    val previousIndex = remember { mutableStateOf(0) }
    val previousScrollOffset = remember { mutableStateOf(0) }

    // Scroll state to track if scrolling up or down
    val scrollPosition = remember {
        mutableStateOf(ScrollPosition.IDLE)
    }

    // Animate the Container alpha depending on scroll direction
    val containerAlpha by animateFloatAsState(
        targetValue = if (scrollPosition.value == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(500, easing = FastOutSlowInEasing), label = "Item_Collected"
    )

    // Fetch data on first composition
    LaunchedEffect(Unit) {
        // The collector runs in a child coroutine of this effect. The effect is keyed on Unit, so
        // it starts once and is cancelled only when the screen leaves composition.
        launch {
            collectFoodAndNutrition(foodNutritionViewModel,filterViewModel, isLoading = isLoadingState, error = error, isFoodEmpty = isFoodEmpty, isNutritionEmpty = isNutrationEmpty)
        }
    }

    // Handle scroll direction detection
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits again whenever the list state read inside FirstVisibleItemPosition
        // changes; the effect restarts only if lazyListState itself is replaced.
        snapshotFlow(FirstVisibleItemPosition(lazyListState))
            .collect(ScrollDirectionCollector(previousIndex,previousScrollOffset,scrollPosition))
    }

    if(!checkUserInput(error.value)){
        ErrorOccurredBottomSheet(textString = error.value, navController = navController){
            error.value = ""
        }
    }

    // Visibility comes only from selectedData, so a tap on any row opens the sheet and dismissing
    // sets the holder back to null.
    FoodNutritionValueBottomSheet(isShowBottomSheet = selectedData.value != null, onDismiss = {selectedData.value = null}, data = selectedData.value)
    
    // Keyed on the tab flag, so it runs on first composition and again on every tab switch, and
    // the previous run is cancelled when the key changes. Example: tapping Nutrition sets the flag
    // to true, loading turns on and getNutritionList is requested.
    LaunchedEffect(isFoodSelectedState.value) {
        isLoadingState.value = true
        // Fetch data for the selected tab
        if(!isFoodSelectedState.value){
            foodNutritionViewModel.getFoodNutrition()
        }else{
            foodNutritionViewModel.getNutritionList()
        }
        // Both filter lists and the query are cleared after the request is made, so rows and
        // search text from the other tab are not kept under the new tab.
        filterViewModel.setFoodDiet(emptyList())
        filterViewModel.setNutrationDiet(emptyList())
        filterViewModel.onSearchQueryChanged("")
        }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { pad ->

        MixPanelAnalyzed("FOOD_NUTRITION_SCREEN")
        // Interaction source for the tap-outside handler; with indication set to null, the tap
        // shows no ripple.
        val clickWithoutRipple = remember {
            MutableInteractionSource()
        }
        Column(
            modifier = Modifier
                .padding(pad)
                .clickable(indication = null, interactionSource = clickWithoutRipple) {
                    // ClearFocusAndHideKeyboard returns an action that is invoked at once, so a
                    // tap on empty space clears focus and hides the keyboard.
                    ClearFocusAndHideKeyboard(keyBoard, manager)()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IconArrows(
                Modifier.padding(16.dp),
                color = colorEveryDayBackPress,
                onClick = NavigateBackAction(navController)
            )
            // The list fills this Box. The header is declared after the list and given zIndex 1,
            // so it is drawn over the rows.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState,
                    content = FoodAndNutritionLazyContent(isLoadingState, isFoodSelectedState, isFoodEmpty, lottieAnim, lottieComposition, filterItems, selectedData, isNutrationEmpty))
                // White background with animated alpha: at 1 it hides the rows scrolling beneath
                // it. When scrollPosition is BOTTOM, it fades to 0 over 500 ms and the rows show
                // through.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(containerAlpha)
                        .background(Color.White)
                        .zIndex(1f),
                    contentAlignment = Alignment.Center
                ) {

                    Column(modifier = Modifier.fillMaxWidth()) {
                        FeatureTitleScreen(
                            title = "Food & Nutrition",
                            0, 16, 0, 16, false, true, false, true,
                            researchScreen = "Grocery List",
                            certificateReport = R.drawable.ic_shopping_cart,
                            onReportClick = NoOpAction(),
                            onResearchClick = NavigateToGroceryList(navController),
                            onHowToUseClick = NoOpActionThird(),
                            composeItem = ComposableSingletonsFoodNutrationScreenKt.`lambda-7`
                        )
                        // itemCollected follows the tab flag. The first tab (Food) calls
                        // HideFoodTypeSelection and the second (Nutrition) calls
                        // ShowFoodTypeSelection, both on the same holder.
                        TabSection(
                            firstBaby = "\t\tFood\t\t",
                            secondBaby = "Nutrition",
                            itemCollected = isFoodSelectedState.value,
                            firstBabySelected = HideFoodTypeSelection(isFoodSelectedState),
                            secondBabySelected = ShowFoodTypeSelection(isFoodSelectedState),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 24.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ),
                            content = ComposableSingletonsFoodNutrationScreenKt.`lambda-6`
                        )
                        // The placeholder follows the tab flag. Text changes and the keyboard Done
                        // action both reach filterViewModel through their listeners, while the
                        // filter button does nothing.
                        FeatureSearchAndFilter(
                            searchQuery,
                            23,
                            16,
                            if (isFoodSelectedState.value) "Search Nutrition" else "Search Food",
                            16,
                            onTextChange = FoodSearchQueryListener(filterViewModel),
                            onDoneKeyBoard = NutritionSearchQueryListener(filterViewModel), onFilterClicked = NoOpActionSecond()
                        )
                    }

                }
                // Floats at the bottom end of the Box, 60 dp above the edge, and opens the recipe
                // chat with the food view model.
                ChatDietWithSageButton(
                    Modifier
                        .padding(end = 16.dp, bottom = 60.dp)
                        .align(Alignment.BottomEnd),
                ) {
                    OpenRecipeChat(navController,foodNutritionViewModel)()
                }
            }
        }
    }
}

/**
 * Renders only the theme, with no content inside it.
 */
@Preview(showBackground = true)
@Composable
private fun _foodAndNutrationValue() = TalvaNorTheme {
}

// The list's pieces, as FoodAndNutritionLazyContent builds it: two spacers under the header that
// floats over the list, the loading placeholder, the empty animation, the rows and a bottom spacer.

@Composable
internal fun LazyItemScope.FoodNutrationScreenKtInfoIcon() = ComposableSingletonsFoodNutrationScreenKt.`lambda-1`(this)

/**
 * Each of these wrappers runs one shared lambda with this LazyItemScope as receiver, so the list
 * builder can call them as item content.
 */
@Composable
internal fun LazyItemScope.FoodNutrationScreenKtHeader() = ComposableSingletonsFoodNutrationScreenKt.`lambda-2`(this)

@Composable
internal fun LazyItemScope.FoodNutrationScreenKtRecipeLoading() = ComposableSingletonsFoodNutrationScreenKt.`lambda-3`(this)

@Composable
internal fun LazyItemScope.FoodNutrationScreenKtRecipeListHeader() = ComposableSingletonsFoodNutrationScreenKt.`lambda-4`(this)

@Composable
internal fun LazyItemScope.FoodNutrationScreenKtNutritionListHeader() = ComposableSingletonsFoodNutrationScreenKt.`lambda-5`(this)

/**
 * Plain State reads. When called during composition they still register the read, so the calling
 * composable recomposes when the flag changes.
 */
internal fun getIsLoading(isLoading: State<Boolean>): Boolean = isLoading.value

internal fun getFoodTypeSelection(foodTypeSelection: State<Boolean>): Boolean = foodTypeSelection.value

internal fun getIsFoodEmpty(isFoodEmpty: State<Boolean>): Boolean = isFoodEmpty.value

internal fun getIsNutritionEmpty(isNutritionEmpty: State<Boolean>): Boolean = isNutritionEmpty.value

/**
 * Draws the Lottie empty-state item; NutritionProgressContent builds the same item from the same
 * arguments.
 */
@Composable
internal fun LazyItemScope.FoodProgressContent(progress: LottieAnimationState, lottieComposeAnimation: LottieCompositionResult) =
    FoodAndNutritionValueLottieItem(progress, lottieComposeAnimation)(this)

@Composable
internal fun LazyItemScope.NutritionProgressContent(progress: LottieAnimationState, lottieComposeAnimation: LottieCompositionResult) =
    FoodAndNutritionValueLottieItem(progress, lottieComposeAnimation)(this)

/**
 * Null until the composition has loaded from the raw resource, so callers must cope with a missing
 * animation.
 */
internal fun foodAndNutritionComposition(lottieAnimation: LottieCompositionResult): LottieComposition? = lottieAnimation.value

/** Reads the animation's progress on each frame. */
internal class FoodAndNutritionValueProgressLambda(private val progress: LottieAnimationState) : () -> Float {
    /**
     * Reads progress on each call rather than once at construction, so a caller that invokes it
     * every frame gets the current value.
     */
    override fun invoke(): Float = progress.progress
}

/**
 * The foods of the list (after search): each row shows the food, its serving and its nutrients;
 * tapping one opens its values in the bottom sheet.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun FoodFilterContent(filterItems: State<List<Any>>, selectedData: MutableState<Any?>) {
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // filterIsInstance keeps only FoodData, so NutritionData entries are skipped and a list
        // without foods draws an empty column. The cast of selectedData changes only its static
        // type: it is the same holder, so a tap here sets the value the details sheet watches.
        filterItems.value.filterIsInstance<FoodData>().forEach { food ->
            FoodAndNutritionRow(
                image = food.image,
                name = food.name,
                detail = food.quantity,
                chips = food.nutritions.map { it.name },
                onClick = SelectFoodAction(food, selectedData as MutableState<FoodData?>)
            )
        }
    }
}

/**
 * The nutrients of the list (after search): each row shows the nutrient, what it is for and the
 * foods that give it; tapping one opens its values in the bottom sheet.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun NutritionFilterContent(filterItems: State<List<Any>>, selectedData: MutableState<Any?>) {
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Mirrors the food list, keeping only NutritionData; its chips list the foods that give
        // each nutrient.
        filterItems.value.filterIsInstance<NutritionData>().forEach { nutrition ->
            FoodAndNutritionRow(
                image = nutrition.image,
                name = nutrition.name,
                detail = nutrition.description,
                chips = nutrition.foods.map { it.name },
                onClick = FoodAndNutritionValueSelectAction(nutrition, selectedData as MutableState<NutritionData?>)
            )
        }
    }
}

/**
 * Draws one bordered, tappable card: a 48 dp round image, the bold name, up to two lines of detail
 * and one row of chips. Modifier order matters here: the border and the click target cover the
 * whole card, and the padding is applied inside them, so taps on the 12 dp margin still count.
 */
@Composable
private fun FoodAndNutritionRow(image: String?, name: String, detail: String, chips: List<String>, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, lineColorLine, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name doubles as the image's content description, and Crop fills the circle.
        ImageView(Modifier.size(48.dp).clip(CircleShape), image, ContentScale.Crop, contentDescription = name)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = name, style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans))
            Text(text = detail, style = TextStyle(color = lightGreyColor, fontSize = 12.sp, fontFamily = mediumDmSans), maxLines = 2)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Every chip except the last gets a trailing dot separator. Example: [Iron, Zinc,
                // Calcium] gives "Iron ·", "Zinc ·", "Calcium". A single chip has index 0 equal to
                // lastIndex 0, so it shows bare, and an empty list draws nothing.
                chips.forEachIndexed { index, chip ->
                    Text(
                        text = if (index < chips.lastIndex) "$chip ·" else chip,
                        style = TextStyle(color = Color.Black, fontSize = 12.sp, fontFamily = mediumDmSans),
                        maxLines = 1
                    )
                }
            }
        }
    }
}
