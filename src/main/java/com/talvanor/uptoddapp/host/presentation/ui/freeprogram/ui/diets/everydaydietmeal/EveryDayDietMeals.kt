/*
 * Builds the everyday meals screen and the card, banner and recipe pieces it lists. The main
 * composable reads the day's meal response and the mark list from view models as Compose state. It
 * keeps the popup switches as remembered state, with -1 meaning closed. It passes these same state
 * objects into the lazy list builder, so list items can open the rating popup or the replace sheet
 * that the screen draws around the list. The file ends with small list-item wrappers and the
 * fraction used for plan progress.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import com.talvanor.uptoddapp.host.domain.model.everydaydiet.EveryDayMealResponse
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Status
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe
import com.talvanor.uptoddapp.host.presentation.common.DietConfirmRatePopScreen
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ActivitySuccessBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ReplaceDietItemBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorEveryDayBackPress
import com.talvanor.uptoddapp.host.presentation.theme.colorLightDarkGreen
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.theme.yellowBg
import com.talvanor.uptoddapp.host.presentation.theme.yellowMarksItem
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.ChatDietWithSageButton
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.nutritionValueBanner
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showItemList
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showProgress
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.EveryDayDietViewModel
import com.talvanor.uptoddapp.host.utils.calculateProgress
import kotlinx.coroutines.launch

/**
 * Screen entry point. With isBackPress false, the back arrow becomes a 16 dp spacer and the chat
 * button is lifted from 32 dp to 124 dp off the bottom. A null controller is passed on unchanged
 * to each navigation action.
 */
@Composable
fun EveryDayDietMeals(
    controller: NavController?,
    isBackPress: Boolean = true
) {

    // Scoped to the current view model store owner, so the list items and the chat action built
    // from this instance all share its meal response.
    val everyDayDietViewModel = viewModel<EveryDayDietViewModel>()
    // The key keeps this instance apart from any other MarkFeatureViewModel held by the same owner
    // under a different key.
    val markFeatureViewModel  = viewModel<MarkFeatureViewModel>(key = "MARK_ITEM_COMPLETED")
    val favouriteViewModel  = viewModel<FavouriteViewModel>(key = "FAV_VIEM_MODEL_COMPLETED")
    // Re-read on every recomposition; the list, popups and effect all read .value from this one
    // State object.
    val mealResponse = everyDayDietViewModel.everyDayMealResponse.collectAsState()
    val context = LocalContext.current
    // A fresh Lazy is made on each recomposition because it is not remembered, so the preferences
    // are only read when something calls .value. Any subscription type other than that exact
    // string counts as not premium.
    val isNotPremiumUser = lazy { TalvanorSharedPreferences.getInstance(context).getSubscriptionType() !=
            "PREMIUM_PROGRAM" }
    // Holds the index picked by a list item for the rating popup; -1 keeps the popup hidden.
    val showMarkCompletePop = remember { mutableIntStateOf(-1)}
    // Holds the recipe id handed to the replace sheet; -1 keeps the sheet closed, and any other
    // value opens it for that id.
    val showReplaceOption = remember { mutableIntStateOf(-1) }
    // The initial value is taken once from whatever response exists at first composition. Later
    // responses do not reset it, because remember has no key; only the replace sheet's onSelected
    // sets it afterwards.
    val isDietPlanPresent = remember {
        mutableStateOf(
            mealResponse.value?.data?.suggestedRecipe?.isPresentInDiet == 1
        )
    }
    // Starts as an empty string rather than null; collectDietFacts overwrites it.
    val errorMessage = remember { mutableStateOf<String?>("") }
    val showCongScreen = remember {
        mutableStateOf(false)
    }
    // Passed into the list, and checked once by the effect below to decide whether a mark request
    // is still needed.
    val markFavRequest = markFeatureViewModel.markFeature.collectAsState()

    // Keyed on Unit, so the effect runs once each time this screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit){
       // Reads the response as it stands when the effect starts. If it has not arrived yet, this
       // check is skipped and not repeated.
       if (mealResponse.value?.data?.suggestedRecipe?.isCompleted == 1){
           // Only asks for a mark while the collected list is still empty, so re-entering the
           // screen after a mark does not request it again.
           if (markFavRequest.value.isEmpty()){
               markFeatureViewModel.updateFav(mealResponse.value?.data?.suggestedRecipe?.id!!)
           }
       }
        // Both children run at the same time in the effect's scope, so the fetch does not wait for
        // the collector and neither blocks the other.
        launch {
            fetchEveryDayMealIfMissing(everyDayDietViewModel, mealResponse)
        }
        launch {
            // Runs for as long as the effect is alive: each response is handed to the view model,
            // each error overwrites errorMessage.
            collectDietFacts(everyDayDietViewModel, errorMessage)
        }
    }


    // Shown only while showCongScreen is true, which onSelected of the replace sheet sets;
    // dismissing clears it again.
    ActivitySuccessBottomSheet(
        show = showCongScreen.value ,
        title = "Congratulations!",
        desc = "You Added this recipe to ${everyDayDietViewModel.getBabyResponse()}. Diet Plan"
    ) {
            showCongScreen.value = false
    }

    // The id and visibility both come from showReplaceOption, so setting it from a list item opens
    // the sheet for that recipe. The string "true" is passed as dietType.
    ReplaceDietItemBottomSheet(
        title = "Add To Diet Plan",
        description = "Select the recipe from your current diet plan, with which you want to replace this recipe.",
        dietType = "true",
        id =showReplaceOption.value,
        showBottomSheet =showReplaceOption.value != -1,
        onDismiss = {
          showReplaceOption.value = -1
        },
        onSelected = {
            isDietPlanPresent.value = true
            mealResponse.value?.data?.suggestedRecipe?.isPresentInDiet = 1
            showReplaceOption.value = -1
            showCongScreen.value = true
        }
    )
    
    // Popups above are drawn outside the Scaffold; the rating popup below is drawn inside its Box
    // so it can align to the bottom.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { padding ->
        MixPanelAnalyzed("FOOD_PLAN_SCREEN")
        Box(modifier = Modifier.padding(padding)) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxSize()
            ) {
                // Chooses between the arrow and a spacer of the same top padding, so the title
                // sits at the same height either way.
                if (isBackPress){
                        IconArrows(
                            modifier = Modifier.padding(16.dp),
                            colorEveryDayBackPress,
                            {
                                // NavigateBackAction returns a function; it is built and called
                                // only when the arrow is clicked.
                                NavigateBackAction(controller)()
                            }
                        )
                } else {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                Column (
                    modifier = Modifier
                ){
                    // The first seven positional arguments must stay in this order, since they are
                    // passed by position.
                    FeatureTitleScreen(
                        title = "Everyday Meals",
                        0,
                        18,
                        0,
                        16,
                        false,
                        true,
                        false,
                        researchScreen = "Grocery List",
                        certificateReport = R.drawable.ic_shopping_cart,
                        onReportClick = NoOpAction,
                        onResearchClick = OpenGroceryListAction(controller),
                        onHowToUseClick = NoOpSecondAction,

                    )
                    // A Box is used so the chat button can be aligned over the list's bottom-end
                    // corner.
                    Box(
                        modifier = Modifier
                    ) {

                            // The list content comes from LazyColumnContent. It is given the same
                            // state holders the popups read, so writes made by items, such as
                            // showMarkCompletePop or showReplaceOption, take effect on this
                            // screen.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(top = 30.dp),
                                verticalArrangement = Arrangement.spacedBy(24.dp),
                                content = LazyColumnContent(
                                    isBackPress,
                                    controller,
                                    everyDayDietViewModel,
                                    mealResponse,
                                    markFavRequest,
                                    isDietPlanPresent,
                                    showMarkCompletePop,
                                    favouriteViewModel,
                                    showReplaceOption,
                                    isNotPremiumUser
                                )
                            )
                        // Declared after the list, so it is drawn on top of the list where the two
                        // overlap.
                        ChatDietWithSageButton(
                            modifier = Modifier
                                .padding(bottom = if (isBackPress) 32.dp else 124.dp, end = 16.dp)
                                .align(Alignment.BottomEnd),
                            onCLick = ChatNavigationAction(controller, everyDayDietViewModel)
                        )
                    }
                }
            }
            // Placed last in the outer Box so the popup draws over the whole column and can align
            // to the bottom centre.
            if (showMarkCompletePop.value != -1) {
                DietConfirmRatePopScreen(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    selection = {
                        MarkRecipeCompleteHandler(markFeatureViewModel, showMarkCompletePop, mealResponse)(it.orEmpty())
                    },
                    onDismiss = ResetMarkCompletePopAction(showMarkCompletePop),
                    isOnlyShow = false,
                    text = "How did ${everyDayDietViewModel.getBabyResponse()} like it?",
                    selectedIndex = 0,
                    list = mealResponse.value?.data?.ratingValues?.filterNotNull() ?: emptyList()
                )

            }
        }
    }
}

/**
 * Gradient banner whose right-hand pill calls onClick. The weights 0.6 and 0.35 split the row's
 * width, leaving the rest empty.
 */
@Composable
internal fun showSession(
    modifier:Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .background(
                brush = blueGradient,
                shape = RoundedCornerShape(8.dp)
            )
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp,end = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(top = 23.dp, bottom = 25.dp)
                    .weight(0.6f)
            ) {
                Text(
                    text = "Book your Session",
                    color = Color.White,
                    fontSize = 16.sp,
                    style = TextStyle(
                        fontFamily = boldDmSans
                    ),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = buildAnnotatedString {
                        append("1-1 Session with your ")
                        withStyle(
                            style = SpanStyle(
                                color = whiteColor,
                                fontFamily = boldDmSans
                            )
                        ) {
                            append("Expert")
                        }
                    },
                    color = Color(0xFFF9F9F9),
                    fontSize = 12.sp,
                    style = TextStyle(
                        fontFamily = regularDmSans,
                    ),
                    fontWeight = FontWeight.W400
                )
            }
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .background(Color.White, RoundedCornerShape(33.dp))
                    .clickable {
                        onClick()
                    }
                    .weight(0.35f)
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Book Now",
                    color = blueButtonColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Right,
                    style = TextStyle(
                        fontFamily = boldDmSans
                    )
                )
            }
        }
    }
}

/**
 * The section heading with a nutrition banner under it. The tittle and desc arguments are shown
 * inside the banner, and the banner's click goes to onClick.
 */
@Composable
internal fun FoodAndNurationItem(
    modifier: Modifier,
    tittle:String,
    desc:String,
    onClick: () -> Unit
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Food & Nutrition",
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = boldDmSans
            )
        )
        nutritionValueBanner(
            modifier = Modifier,
            title = tittle,
            desc = desc,
            onCLick = {
                onClick()
            }
        )
    }
}


/**
 * Recipes section. An optional header row with a View button calls onClick, and the recipe row is
 * drawn only when data is present. With a null recipe and isShowRecipeBanner true, only the header
 * is drawn.
 */
@Composable
fun RecipeItem(
    data: Recipe?,
    rating: List<String>,
    isCompleted: Boolean,
    horiatalPadding: Int =16,
    showSelectionOption: Boolean = true,
    isInDietPlan: Boolean,
    isShowRecipeBanner: Boolean = true,
    onItemClick: () -> Unit,
    onClick: () -> Unit,
    onItemCompleted: () -> Unit,
    onFav: (Int) -> Unit,
    addDietPlan: () -> Unit
) {

    Column(
        modifier = Modifier
    ) {
        // Set to false to draw the recipe row without the "Recipes" heading and View link.
        if (isShowRecipeBanner){
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horiatalPadding.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "Recipes",
                    color = blackColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        fontFamily = boldDmSans
                    )
                )
                TextButton(
                    onClick = {
                        onClick()
                    }
                ) {
                    Text(
                        text = "View",
                        color = blueDash,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline,
                        style = TextStyle(
                            fontFamily = boldDmSans,
                        )
                    )
                }
            }
        }
        // A null recipe skips the whole row, including its favourite and complete callbacks.
        if (data != null){
            showItemList(
                Modifier
                    .padding(horizontal = horiatalPadding.dp)
                    // click without ripple
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onItemClick()
                    },
                data,
                "RECIPE",
                isCompleted,
                showSelectionOption,
                Pair(-1, "View"),
                {isFav ->
                    onFav(isFav)
                },
                {
                    onItemCompleted()
                },
                {
                    onItemClick()
                },
                rating
            )
        }
    }


}

/**
 * Plan summary card showing the baby's name, a progress ring and a View button that calls onClick.
 */
@Composable
internal fun showCardWithSelectedPlan(
    modifier: Modifier,
    babyName: String,
    status: Status?,
    onClick: () -> Unit,
) {
      // Every slot of CardColors is set to blueDash, so the card looks the same when enabled and
      // when disabled.
      Card(
          modifier = modifier,
          colors =  CardColors(
              containerColor = blueDash,
              contentColor = blueDash,
              disabledContainerColor = blueDash,
              disabledContentColor = blueDash
          ),
          shape = RoundedCornerShape(8.dp),
          border = BorderStroke(width = 1.dp, color = blueDash),
          elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
      ) {
        Column(
            modifier = Modifier
        ) {
             Row(
                 modifier = Modifier
                     .padding(start = 16.dp, end = 16.dp)
                     .padding(top = 16.dp, bottom = 0.dp),
                 horizontalArrangement = Arrangement.spacedBy(8.dp),
                 verticalAlignment = Alignment.CenterVertically,
             ) {
                 Column(
                     modifier = Modifier
                         .weight(1f)
                 ) {
                     Text(
                         text = "Food plan For $babyName",
                         color = Color.White,
                         fontSize = 16.sp,
                         fontWeight = FontWeight.Bold,
                         style = TextStyle(
                             fontFamily = boldDmSans
                         ),
                     )
                     Text(
                         text = "Diet to boost $babyName's overall health and brain development",
                         color = Color(0xFFF9F9F9),
                         fontSize = 12.sp,
                         fontWeight = FontWeight.W400,
                         style = TextStyle(
                             fontFamily = regularDmSans
                         ),
                     )
                 }
                 // A null status gives null counts; the label then reads "0 of 0". With 2
                 // completed of 5, the label is "2 of 5".
                 showProgress(
                     modifier = Modifier.size(64.dp),
                     progress =calculateProgress(
                         status?.total,
                         status?.completed,
                     ),
                     status = "${status?.completed ?: 0} of ${status?.total ?: 0}"
                 )
             }
            OutlinedButton(
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 10.dp),
                onClick = {
                    onClick()
                },
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = pinkColor),
                border = BorderStroke(1.dp, pinkColor),
                content = {
                    Text(
                        text = "View",
                        fontSize = 14.sp,
                        color = Color.Black,
                        fontWeight = FontWeight.W400,
                        style = TextStyle(
                            fontFamily = regularDmSans
                        )
                    )
                }
            )
        }
    }
}
/**
 * Fact card with a decorative image in the top-start and bottom-end corners, and the title, tip
 * and button centred between them.
 */
@Composable
internal fun showDidYouKnow(
    modifier:Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = yellowMarksItem,
                shape = RoundedCornerShape(16.dp)
            )
            .background(yellowBg, RoundedCornerShape(16.dp))
    ) {
        Image(
            painter = painterResource(R.drawable.ic_diet_plan_two),
            contentDescription = "diet_one",
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(x = 8.dp)
        )
        // zIndex 1 draws the text column above both images, including the second image that is
        // declared after it. The 40 dp side padding keeps the text clear of the images' corners.
        Column(
            modifier = Modifier
                .zIndex(1f)
                .padding(start =40.dp, top = 20.dp, end = 40.dp, bottom = 20.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Did You Know?",
                style = TextStyle(
                    fontSize = 20.sp,
                    lineHeight = 30.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black,
                    textAlign = TextAlign.Center

                ),
                modifier = Modifier.padding(bottom = 10.dp)
            )
            Text(
                text =  "Do not mix two three fruits together to make a puree at first.",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight.W500,
                    color = Color(0xFF333333),
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
            )
            // The disabled colours match the enabled ones, so the button looks the same in either
            // state.
            Button(
                onClick =  {
                    onClick()
                },
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(33.dp),
                contentPadding = PaddingValues(start = 22.dp, top = 8.dp, end = 22.dp, bottom = 8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorLightDarkGreen,
                    contentColor = Color.White,
                    disabledContentColor = Color.White,
                    disabledContainerColor = colorLightDarkGreen
                ),
                content = {
                    Text(
                        text = "View all Facts",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        style = TextStyle(
                            fontFamily = boldDmSans
                        )
                    )
                }
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_deit_plan_fact_two),
            contentDescription = "diet_two",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = (-8).dp)
        )
    }
}


/**
 * The preview builds a real NavController from the preview context and relies on the default
 * isBackPress of true.
 */
@Preview
@Composable
private fun _everydayDietPlan() {
    TalvaNorTheme {
        EveryDayDietMeals(
            controller = NavController(LocalContext.current)
        )
    }
}

/**
 * The list's first item: the food and nutrition entry.
 */
@Composable
internal fun LazyItemScope.NavigationHeaderItem(navController: NavController?) {
    // The nullable controller is handed on as is; this wrapper only places the content in the
    // list's item scope.
    FoodAndNutritionItemContent(navController)
}

/**
 * The plan card with the current daytime's progress; it opens the diet plan.
 */
@Composable
internal fun LazyItemScope.DietPlanHeaderItem(
    everyDayDietPlan: EveryDayDietViewModel,
    data: State<EveryDayMealResponse?>,
    navController: NavController?
) {
    // Passes the same response State the screen collects, so the card updates when the response
    // changes.
    SelectedPlanItem(everyDayDietPlan, data, navController)
}

/**
 * The suggested recipe, to open, mark fed, favourite or add to the plan.
 */
@Composable
internal fun LazyItemScope.MarkCompleteItem(
    data: State<EveryDayMealResponse?>,
    markFavRequest: State<List<Int>>,
    isDietPlanPresent: MutableState<Boolean>,
    navController: NavController?,
    showMarkCompletePop: MutableIntState,
    favViewModel: FavouriteViewModel,
    showReplaceOption: MutableIntState
) {
    // EveryDayRecipeItem is curried. The first call makes the builder, the second takes the
    // screen's shared state, and the third applies the result to this LazyItemScope.
    EveryDayRecipeItem()(
        data,
        markFavRequest,
        isDietPlanPresent,
        navController,
        showMarkCompletePop,
        favViewModel,
        showReplaceOption
    )(this)
}

/**
 * The did-you-know card; it opens the diet facts.
 */
@Composable
internal fun LazyItemScope.ItemFooter(navController: NavController?) {
    // The nullable controller is handed on as is, as in the header item.
    DidYouKnowItem(navController)
}

/**
 * A fraction of the plan done: 3 completed of 4 gives 0.75; a missing count gives 0.
 */
internal fun calculateProgress(total: Int?, completed: Int?): Float {
    // The total of zero is checked first, so an empty plan gives 0 instead of dividing by zero.
    // The result is not clamped, so 5 completed of 4 gives 1.25.
    return if (total != null && completed != null && total != 0) completed / total.toFloat() else 0f
}
