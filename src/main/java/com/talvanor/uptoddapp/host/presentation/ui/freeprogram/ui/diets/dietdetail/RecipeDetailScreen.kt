/*
 * Shows one recipe's details in Compose, driven by the ApiResponseWrapper LiveData that
 * RecipeListViewModel exposes. Loading and Error show a shimmer placeholder, and Error also shows
 * an error sheet. Success draws the media header, title, tags, action buttons, nutrition,
 * ingredients, steps and tips, plus a bottom overlay for marking the recipe as fed and rating it.
 * The main composable owns the UI flags that its bottom sheets and the private section helpers
 * share. The fullScreen flag links the video player, the back handler and the activity's
 * orientation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.*
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.NutritionInfo
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.Tag
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.DietConfirmRatePopScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ActivitySuccessBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CreateGroceryListBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.GroceryListBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ReplaceDietItemBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.TipsInformationBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.compoent.ShimmerDetailScreen
import com.talvanor.uptoddapp.host.presentation.common.compoent.WhiteBackButton
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.yellowBg
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.Dropdown
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.ChatDietWithSageButton
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showFoodContentValue
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showWithDescriptionTips
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.RecipeListViewModel
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.nutrationInfoCard
import kotlinx.coroutines.delay
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkRecipeCompletedRequest
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist.ChatNavigationAction

/**
 * Most flags use remember and reset when this composable leaves composition. fullScreen,
 * isApiLoaded and isInDietPresent use rememberSaveable, so they survive the activity recreation
 * that an orientation change normally causes. That matters because fullScreen itself rotates the
 * screen.
 */
@Composable
fun RecipeDetailScreen(controller: NavController?, id:String) {
    val recipeViewModel = viewModel<RecipeListViewModel>()
    val favouriteViewModel = viewModel<FavouriteViewModel>()
    val markFeatureViewModel = viewModel<MarkFeatureViewModel>()
    val groceryViewModel = viewModel<GroceryViewModel>()
    // The value stays null until the LiveData emits. A null value falls through the elvis at the
    // bottom of the Column, so the shimmer placeholder shows.
    val recipeDetail = recipeViewModel.apiDetailResponse.observeAsState()
    var addGroceryListItem by remember { mutableStateOf(false) }
    var createGroceryList by remember { mutableStateOf(false) }
    var addGroceryItem by remember { mutableStateOf(false) }
    var fullScreen by rememberSaveable { mutableStateOf(false) }
    var isSelectedItem by remember { mutableStateOf(false) }
    var isCompleted by remember { mutableStateOf(false) }
    var isApiLoaded by rememberSaveable { mutableStateOf(false) }
    // This flag has three states: null means "take the server value on the next Success". It
    // starts as false, so the server's isPresentInDiet is only adopted after a Loading emission
    // has reset it to null.
    var isInDietPresent by rememberSaveable { mutableStateOf<Boolean?>(false) }
    var isMessage by remember { mutableStateOf("") }
    // Null means the permission has not been read yet. Loading resets it to null, and the next
    // Success fills it from isAllowed.
    var isAllowed by remember { mutableStateOf<Boolean?>(null) }
    // Holds the recipe id offered for replacement, with -1 meaning hidden. The replace sheet
    // receives it both as the id and, through showReplaceOption != -1, as its visibility.
    var showReplaceOption by remember { mutableIntStateOf(-1) }
    var showCongScreen by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Load the details when not loaded yet or after the recipe was customized
    LaunchedEffect(Unit) {
        // This effect is keyed on Unit, so it runs once each time the screen enters composition.
        // After a recreation, the saved isApiLoaded stays true and skips the request. The
        // exception is when the shared RecipeViewModel.isRecipeCustomizeFree flag is set; it is
        // cleared right away, so one set causes one reload.
        if (!isApiLoaded || RecipeViewModel.isRecipeCustomizeFree) {
            // The request is issued half a second after the screen enters composition.
            delay(500)
            recipeViewModel.getRecipeFactDetail(id)
            RecipeViewModel.isRecipeCustomizeFree = false
        }
    }
    // This effect is keyed on fullScreen, so it reruns on every toggle and locks the activity to
    // landscape (true) or portrait (false). The safe cast skips the change when the context is not
    // an Activity.
    LaunchedEffect(fullScreen) {
        setLogCat("TAG_FULL_SCREEN", "ITEM ROME ")
        (context as? Activity)?.requestedOrientation = if (fullScreen)  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }
    // Confirming the replacement closes the sheet and marks the recipe as in the diet locally, so
    // the button shows "Added" without a refetch. It also sets the shared
    // RecipeListViewModel.isUpdateRecipe flag and opens the congratulations sheet.
    ReplaceDietItemBottomSheet("Add To Diet Plan", "Select the recipe from your current diet plan, with which you want to replace this recipe.", "true", showReplaceOption, showReplaceOption != -1, { showReplaceOption = -1 }) {
        showReplaceOption = -1
        isInDietPresent = true
        RecipeListViewModel.isUpdateRecipe = true
        showCongScreen = true
    }
    // Visibility comes from isMessage through checkUserInput. Dismissing writes an empty string
    // back, which is how this sheet closes.
    TipsInformationBottomSheet(!isMessage.checkUserInput(), "Information", isMessage) {
        isMessage = ""
    }
    ActivitySuccessBottomSheet(addGroceryItem, "Added Successfully!", "Ingredients has been added to your grocery list") {
        addGroceryItem = false
    }
    // Dismissing refetches the detail. If the ViewModel emits Loading first, isInDietPresent and
    // isAllowed reset to null and are re-read from the new response.
    ActivitySuccessBottomSheet(showCongScreen, "Congratulations!", "New recipe has been added to ${recipeViewModel.getBabyName()}'s diet plan") {
        showCongScreen = false
        recipeViewModel.getRecipeFactDetail(id)
    }
    // While the video is full screen, back only leaves full screen, which also restores portrait
    // through the effect above. Otherwise it pops the back stack.
    BackHandler {
        if (fullScreen) {
            fullScreen = false
        } else {
            controller?.popBackStack()
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) {
        MixPanelAnalyzed("RECIPE_DETAIL_SCREEN")
        Column(
            Modifier.padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // apply returns its receiver, so the elvis below only runs when the LiveData value
            // itself is null, never for a handled wrapper state.
            recipeDetail.value?.apply {
                when (this) {
                    is ApiResponseWrapper.Error -> {
                        ShimmerDetailScreen()
                        // Clearing isApiLoaded means the next entry into composition requests the
                        // detail again.
                        isApiLoaded = false
                        ErrorOccurredBottomSheet(getErrorText(data, exception), controller)
                    }

                    is ApiResponseWrapper.Loading -> {
                        // Resetting both flags to null makes the following Success re-read
                        // isPresentInDiet and isAllowed from the server.
                        isApiLoaded = false
                        isInDietPresent = null
                        isAllowed = null
                        ShimmerDetailScreen()
                    }

                    is ApiResponseWrapper.Success -> {
                        isApiLoaded = true
                        // The wrapper's data is untyped, so Success is treated here as carrying a
                        // RecipeDetailResponse.
                        val response = data as RecipeDetailResponse
                        // The server value is applied only while the flag is unknown, so a local
                        // "Added" set after a replacement is not overwritten on recomposition. For
                        // example, isPresentInDiet = 1 gives true and 0 gives false.
                        if (isInDietPresent == null) {
                            isInDietPresent = response.data.isPresentInDiet == 1
                        }
                        if (isAllowed==null){
                            isAllowed = response.data.isAllowed==1
                            // A value of exactly 0 also loads msg into isMessage, so the
                            // information sheet opens as soon as the data arrives. Any value other
                            // than 1 leaves isAllowed false.
                            if (response.data.isAllowed==0){
                                isMessage = response.data.msg
                            }
                        }
                        // Grocery bottom sheet

                        GroceryListBottomSheet(
                            title = "Grocery List",
                            description = "Select the Grocery list you want to add these items to. You can also create a new list if needed.",
                            showBottomSheet = addGroceryListItem,
                            groceryViewModel = groceryViewModel,
                            onDismiss = { addGroceryListItem = false },
                            createList = {
                                addGroceryListItem = false
                                createGroceryList = true
                            }
                        ) { groceryListId ->
                            groceryViewModel.addIngredients(groceryListId, response.data.ingredients!!)
                            // Picking an existing list adds this recipe's ingredients to it,
                            // closes the picker and opens the "Added Successfully!" sheet.
                            addGroceryListItem = false
                            addGroceryItem = true
                        }
                        // Reached from the picker's createList callback. The new list is created
                        // already holding the ingredients, and the same success sheet follows.
                        CreateGroceryListBottomSheet(
                            createGroceryList,
                            { createGroceryList = false }
                        ) { listName, listIcon, listColor ->
                            groceryViewModel.createGroceryWithIngredients(listName, listIcon, listColor, response.data.ingredients!!)
                            createGroceryList = false
                            addGroceryItem = true
                        }
                        Box(modifier = Modifier.fillMaxSize()) {
                            // Vertical scrolling is dropped in full screen, so the video box's
                            // fillMaxSize is not measured against an unbounded scroll height.
                            Column(
                                modifier = if (!fullScreen) Modifier
                                    .fillMaxWidth()
                                    .verticalScroll(
                                        rememberScrollState()
                                    ) else Modifier.fillMaxWidth()
                                ,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Diet Description video view
                               showDecriptionVideoScreen(controller,recipeViewModel.isVideoImage(response.data.image,response.data.video),recipeViewModel.getUrl(response.data.image,response.data.video),isFullScreen = fullScreen,
                                   onFullScreen = { fullScreen = !fullScreen }
                               )
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Tittle and favourite icon
                                    titleWithFavIcon(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),response.data.title, response.data.isFavorited==1) { isFavourite ->
                                        FavouriteToggleHandler(favouriteViewModel, id)(isFavourite)
                                    }
                                    // Highlights Diet Plan type view
                                    if (!response.data.tags.isNullOrEmpty()) {
                                        // Shows the duration first, then each tag name, in one
                                        // horizontal row.
                                        showDietPlanType(Modifier
                                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                            .fillMaxWidth(),response.data.tags,response.data.duration)
                                    }
                                    // Add and Customize button view
                                    showButtons(Modifier
                                        .padding(start = 16.dp, top = 16.dp, end = 16.dp), if (isInDietPresent == false) { Pair(
                                            R.drawable.ic_add,
                                            "Diet Plan"
                                        ) } else { Pair(
                                            R.drawable.check_circle,
                                            "Added"
                                        ) } ,{
                                            // Tapping "Diet Plan" opens the replace sheet for this
                                            // recipe's id. When the recipe is already added, the
                                            // tap does nothing.
                                            if (isInDietPresent == false) {
                                                showReplaceOption = response.data.id
                                            }
                                        }, {
                                            if (isAllowed == true) {
                                                // The customize route is built from the recipe id
                                                // converted to Long plus a fixed screen tag. The
                                                // shared isRecipeCustomizeFree flag is what would
                                                // make this screen reload on return.
                                                controller?.safeNavigation("${NavigationList.recipeItemCustomizedFreeRecipe}/${response.data.id.toLong()}/${"RECIPE_CUSTOMIZE_SCREEN"}")
                                            } else {
                                                // When customizing is not allowed, the server
                                                // message is shown in the information sheet instead
                                                // of navigating.
                                                isMessage = response.data.msg
                                            }
                                        }
                                    )
                                    // Nutrition information view
                                    if (!response.data.nutritionInfo.isNullOrEmpty()) {
                                        // Rendered only when the nutrition list has entries.
                                        showNavTittleScreen(modifier = Modifier
                                            .padding(start = 16.dp, top = 16.dp, end = 16.dp), response.data.nutritionInfo)
                                    }
                                    // Ingredient List view
                                    if (!response.data.ingredients.isNullOrEmpty()) {
                                        // The ingredients section starts expanded. Its last line
                                        // opens the grocery list picker sheet.
                                        showDropDownItem(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), "Ingredients Needed", true, {}) {
                                            response.data.ingredients?.forEach { ingredient ->
                                                Text(ingredient.name)
                                            }
                                            Text(
                                                "Add to Grocery List",
                                                modifier = Modifier.clickable { addGroceryListItem = true }
                                            )
                                        }
                                    }
                                    // Steps to follow List view
                                    if (!response.data.steps.isNullOrEmpty()) {
                                        // The steps section starts collapsed. Steps are numbered
                                        // from 1, so index 0 shows "1. …".
                                        showDropDownItem(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), "Step To Follow", false, {}) {
                                            response.data.steps?.forEachIndexed { index, step ->
                                                Text("${index + 1}. $step")
                                            }
                                        }
                                    }
                                    if (!response.data.servingTips.checkUserInput()){
                                        // Rendered only when checkUserInput rejects servingTips.
                                        showTips(Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp), response.data.servingTips!!)
                                    }
                                    if (response.data.isCompleted==1 || isCompleted){
                                        // Extra space at the end of the scroll lets the last
                                        // section move above the bottom overlay: 300dp when
                                        // completed (rating view), 200dp otherwise (the fed
                                        // button).
                                        Spacer(modifier = Modifier.height(300.dp))
                                    } else {
                                        Spacer(modifier = Modifier.height(200.dp))
                                    }

                                }


                            }
                            // No bottom overlay or chat button is drawn in full screen, so the
                            // video is not covered.
                            if (!fullScreen) {
                                // The rating view shows after "Mark as Fed" is tapped, or whenever
                                // the recipe is completed on the server or locally in this
                                // session.
                                if (isSelectedItem || (response.data.isCompleted==1 || isCompleted)) {
                                    val isFeedComp = response.data.isCompleted==1 || isCompleted
                                    val ratingList = response.data.ratingValues
                                    val babyName = recipeViewModel.getBabyName()
                                    // When completed, the label joins the baby name and the
                                    // current rating; otherwise it asks the question.
                                    val name = if (isFeedComp) "$babyName ${response.data.currentRating}" else "How did $babyName like it?"
                                    // indexOf gives -1 when currentRating is not in ratingValues,
                                    // for example when nothing has been rated yet.
                                    val index = ratingList.indexOf(response.data.currentRating)
                                    // Rate View
                                    DietConfirmRatePopScreen(Modifier.align(Alignment.BottomCenter), { rating ->
                                        markFeatureViewModel.submitFreeRecipeMarkComplete(MarkRecipeCompletedRequest(rating.orEmpty(), "NEW_RECIPE", response.data.id))
                                        // Once completed, closing the rating view has no visible
                                        // effect, because the completed flags keep the condition
                                        // above true even after isSelectedItem is false.
                                        isCompleted = true
                                    }, { isSelectedItem = false },isFeedComp,name,index,ratingList)
                                } else {
                                    // Fed Confirmation view
                                    Column(
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .background(
                                                whiteLinearColor,
                                                RoundedCornerShape(
                                                    topStart = 16.dp,
                                                    topEnd = 16.dp
                                                )
                                            )
                                            .padding(
                                                start = 16.dp,
                                                top = 16.dp,
                                                end = 16.dp
                                            )
                                    ) {
                                        // The button only flips isSelectedItem, which swaps this
                                        // column for the rating view.
                                        BlueButtonWidget(
                                            " Mark as Fed",
                                            0,
                                            0,
                                            0,
                                            0,
                                            icon = R.drawable.check_circle,
                                            isFrontIcon = true
                                        ) {
                                            isSelectedItem = true
                                        }
                                    }
                                }
                                // The chat button is hidden while a not-yet-completed rating view
                                // is open. Its bottom padding lifts it above whichever overlay is
                                // shown: 110dp over the fed button, 180dp over the completed
                                // rating view.
                                if (!isSelectedItem) {
                                    ChatDietWithSageButton(modifier = Modifier
                                        .padding(
                                            end = 16.dp, bottom = if (response.data.isCompleted!=1 && !isCompleted) {
                                                110.dp
                                            } else {
                                                180.dp
                                            }
                                        ).align(
                                            Alignment.BottomEnd
                                        )) {
                                        // ChatNavigationAction returns a function, which is
                                        // invoked immediately on click.
                                        ChatNavigationAction(controller, recipeViewModel)()
                                    }
                                }

                            }
                        }
                    }
                }
            }?:
            ShimmerDetailScreen()
        }
    }
}
/**
 * Shows the serving tips in a rounded yellow box with extra bottom padding, under the fixed
 * heading "How to Serve?".
 */
@Composable
private fun showTips(modifier: Modifier, text:String){
    Box(
        modifier = modifier.background(yellowBg, RoundedCornerShape(12.dp))
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 24.dp)
    ) {
        showWithDescriptionTips("How to Serve?",text)
    }
}
/**
 * A thin wrapper over Dropdown. openDropDown sets whether the section starts expanded,
 * topComposable fills the title area, and bottomComposable becomes the expandable body.
 */
@Composable
private fun showDropDownItem(modifier: Modifier, title:String, openDropDown:Boolean, topComposable: @Composable () -> Unit,bottomComposable: @Composable () -> Unit){
    Dropdown(
       title,
        modifier,
        isExpanedDefault = openDropDown,
        titleContent = topComposable
    ) {
        bottomComposable()
    }
}
/**
 * Shows the nutrition heading above a horizontally scrolling row with one value card per entry.
 * Each card shows the name and "amount unit".
 */
@Composable
private fun showNavTittleScreen(modifier: Modifier,list:List<NutritionInfo>){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text("Nutritional Information",
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans
            ))
        Row(modifier = Modifier
            .padding(start = 8.dp, top = 13.dp, end = 16.dp).fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement
                .spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically){
            // Card styles cycle through nutrationInfoCard by index modulo its size. With three
            // entries, for example, the fourth item (index 3) reuses entry 0.
            for (i in list.indices){
                val items = list[i]
                showFoodContentValue(items.name,
                    "${items.amount} ${items.unit}",
                    nutrationInfoCard[i % nutrationInfoCard.size])
            }
        }
    }
}
/**
 * Draws two pill buttons. The first takes its icon resource id and label from changeDiet; the
 * second is always "Customize". Each click passes straight to its callback. indication = null
 * removes the ripple. Because clickable comes after padding, only the inner content area responds
 * to touch, not the padded rim.
 */
@Composable
private fun showButtons(modifier: Modifier, changeDiet:Pair<Int,String>, onDietChanges:()->Unit,onCustomizeChanges:()->Unit){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement
            .spacedBy(16.dp), verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier
            .background(blueButtonColor, RoundedCornerShape(33.dp))
            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp).clickable (
                interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null){
                onDietChanges()
            }, contentAlignment = Alignment.Center){
            Row(
                horizontalArrangement = Arrangement
                    .spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(
                        id = changeDiet.first
                    ), contentDescription = "", Modifier.size(18.dp), Color.White
                )
                Text(
                    changeDiet.second,
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 12.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Right
                    ), maxLines = 1, overflow = TextOverflow.Ellipsis
                )
            }
        }
        Box(modifier = Modifier
            .border(1.dp, blueButtonColor, RoundedCornerShape(33.dp))
            .background(Color.White, RoundedCornerShape(33.dp))
            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp).clickable (
                interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null){
                onCustomizeChanges()
            }, contentAlignment = Alignment.Center){
            Row(
                horizontalArrangement = Arrangement
                    .spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(
                        id = R.drawable.skillet
                    ), contentDescription = "", Modifier.size(18.dp),
                    contentScale = ContentScale.FillBounds, colorFilter = ColorFilter
                        .tint(blueButtonColor)
                )
                Text(
                    "Customize",
                    style = TextStyle(
                        color = blueButtonColor,
                        fontSize = 12.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Right
                    ), maxLines = 1, overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
/**
 * Shows the duration as a bare number, followed by one text per tag, in a lazily composed
 * horizontal row.
 */
@Composable
private fun showDietPlanType(modifier: Modifier,tags:List<Tag>,duration: Int){
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement
            .spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        item {
            Text(text = "$duration")
        }
        items(tags.size){
            Text(text = tags[it].name)
        }

    }
}
/**
 * Shows a video player when isVideo is true, otherwise a static image. Each has its own back
 * button overlaid at the top start.
 */
@Composable
private fun showDecriptionVideoScreen(controller: NavController?,isVideo:Boolean,url:String,isFullScreen:Boolean,onFullScreen:()->Unit){
    Box {
        if (isVideo) {
            // In full screen the player fills the whole screen; otherwise it is full width at a
            // 16:12 aspect ratio.
            Box (modifier = if (isFullScreen) Modifier.fillMaxSize() else Modifier
                .fillMaxWidth().aspectRatio(16f/12f) , contentAlignment = Alignment.TopStart){
                val context = LocalContext.current
                VideoPlayer(context,url, fullscreen = isFullScreen, onFullScreen = { onFullScreen() }, modifier =  Modifier.fillMaxSize())
                if (!isFullScreen) {
                    // The back arrow is omitted in full screen, where the system back handler
                    // exits full screen instead.
                    BackArrow(controller, Color.White)
                }
            }

        } else {
            // The image keeps a 108:53 aspect ratio, with only the bottom corners rounded.
            ImageView(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 0.dp, bottomStart = 12.dp, bottomEnd = 12.dp, topEnd = 0.dp))
                    .aspectRatio(108f/53f), url,contentScale = ContentScale.Fit, contentDescription = "stroy_explain", -1)
            WhiteBackButton(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 16.dp),
                controller = controller
            )
        }
    }
}
/**
 * Draws the title, which takes all remaining width, next to a heart icon. Each tap flips the local
 * favourite state and reports the new value.
 */
@Composable
private fun titleWithFavIcon(modifier: Modifier, title:String, isFavChecked:Boolean,isFavMarkedClicked: (Boolean)->Unit){
    // Seeded once from isFavChecked. Because remember has no key, a different isFavChecked passed
    // on a later recomposition does not reset it.
    var isFavMarked by remember {
        mutableStateOf(isFavChecked)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement
            .Start, verticalAlignment = Alignment.Top) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans
            )
        )
        Image(painterResource(
            id = if (isFavMarked) R.drawable.ic_baseline_favorite_24
            else R.drawable.favorite_unselected_heart
        ), contentDescription = "fav_icon", modifier = Modifier
            .size(24.dp)
            .clickable {
                // The new value is set before the callback runs, so the callback receives the
                // state after the toggle.
                isFavMarked = !isFavMarked
                isFavMarkedClicked(isFavMarked)
            })
    }
}
@Preview(showSystemUi = true)
@Composable
private fun _dietDetailScreen1() {
    // The preview renders only the theme wrapper, with no screen content inside it.
    TalvaNorTheme {
    }
}
