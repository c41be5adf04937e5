/*
 * Shows the detail of one diet recipe. It asks DietViewModel for the detail of dietId, observes
 * the LiveData result, and draws a shimmer while loading or on error, or the full recipe once it
 * succeeds. Local remembered flags open and close several bottom sheets: replace recipe,
 * information message, grocery-list chooser, grocery-list creation and success notices. The
 * fullScreen flag links the video player, the screen orientation, the scroll layout and the back
 * button. Private composables lower in the file draw each part: header media, title with favourite
 * toggle, tag row, action buttons, nutrition chips, dropdown sections and tips. Marking the recipe
 * as fed goes through MarkDietDialogScreen and then MarkFeatureViewModel, and the completed state
 * is kept locally in isCompleted.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.talvanor.uptoddapp.host.presentation.common.MarkAsFavouriteButton
import com.talvanor.uptoddapp.host.presentation.common.MarkDietDialogScreen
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
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.yellowBg
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.Dropdown
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.ChatDietWithSageButton
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.nutritionContent
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showFoodContentValue
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showWithDescriptionTips
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.nutrationInfoCard
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.launch
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkFreeDietRequestBody

/**
 * Entry composable for the recipe detail route. dietId is used both for the first fetch and for
 * the reload after a replacement, and timing is passed only to MarkDietDialogScreen. A null
 * controller turns every navigation and back action into a no-op.
 */
@Composable
fun DietDetailScreen(controller: NavController?, dietId: String, timing: String) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same view
    // models and their LiveData survive recompositions and activity recreation.
    val dietDetailViewModel: DietViewModel = viewModel()
    val groceryViewModel: GroceryViewModel = viewModel()
    val markFeature: MarkFeatureViewModel = viewModel()
    val favouriteViewModel: FavouriteViewModel = viewModel()

    // While true, MarkDietDialogScreen takes the place of the bottom button and the chat button is
    // hidden.
    val isSelectedItem = remember { mutableStateOf(false) }
    // Opens the GroceryListBottomSheet chooser; it is set from the "Add to Grocery List" text in
    // the ingredients dropdown.
    val addGroceryListItem = remember { mutableStateOf(false) }
    // Opens CreateGroceryListBottomSheet; it is set only when the user picks "create new" inside
    // the chooser, which closes the chooser first.
    val createGroceryList = remember { mutableStateOf(false) }
    // Shows the "Added Successfully!" sheet after ingredients were added to an existing list or to
    // a newly created one.
    val addGroceryItem = remember { mutableStateOf(false) }
    // rememberSaveable keeps this flag across the activity recreation that a change of
    // requestedOrientation can cause, so the player stays in full-screen after rotating to
    // landscape.
    val fullScreen = rememberSaveable { mutableStateOf(false) }
    // Holds the text for TipsInformationBottomSheet. Writing a message into it shows the sheet,
    // and dismissing writes "" back.
    val isMessage = remember { mutableStateOf("") }
    // Tri-state flag: null means the current response has not been read yet, true allows
    // Customize, and false routes Customize to the message sheet.
    val isAllowed = remember { mutableStateOf<Boolean?>(null) }
    // Holds the diet item id being replaced; -1 keeps the replace sheet closed, and any other
    // value opens it.
    val showReplaceOption = remember { mutableIntStateOf(-1) }
    val showCongScreen = remember { mutableStateOf(false) }
    val currentContext = LocalContext.current
    // The state stays null until the LiveData first emits, and the elvis at the end of the Column
    // shows a shimmer for that case.
    val dietResponse = dietDetailViewModel.apiDetailResponse.observeAsState()
    // Saveable so that after a recreation the LaunchedEffect below sees true and skips a second
    // fetch; the retained ViewModel still holds the last response.
    val isApiLoaded = rememberSaveable { mutableStateOf(false) }
    // Tri-state completion flag: null means it is still to be read from the server response, and
    // true or false drives the bottom button.
    val isCompleted = remember { mutableStateOf<Boolean?>(null) }

    // A Unit key makes this run once each time the screen enters composition, and it is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        launch {
            // call the get diet detail Api only if it was not loaded yet
            if (!isApiLoaded.value) {
                dietDetailViewModel.getDietDetail(dietId)
            }
        }
    }

    // Keyed on fullScreen, so it runs once on entry, which forces portrait, and again after every
    // toggle.
    LaunchedEffect(key1 = fullScreen.value) {
        setLogCat("TAG_FULL_SCREEN", "ITEM ROME ")
        // Not full-screen locks the activity to portrait, and full-screen locks it to landscape;
        // the cast means this only acts when the context is an Activity.
        if (!fullScreen.value) {
            (currentContext as Activity?)?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            (currentContext as Activity?)?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    // Visibility comes from the id in showReplaceOption. Dismissing resets it to -1, and
    // confirming closes the sheet and moves to the congratulations sheet.
    ReplaceDietItemBottomSheet(
        "Replace the Recipe",
        "Select the recipe from your current diet plan, with which you want to replace this recipe.",
        null,
        showReplaceOption.intValue,
        showReplaceOption.intValue != -1,
        { showReplaceOption.intValue = -1 },
        {
            // The id is cleared first so the replace sheet closes before the congratulations sheet
            // opens in the same state change.
            showReplaceOption.intValue = -1
            showCongScreen.value = true
        },
    )
    // Shown whenever checkUserInput rejects the current message text, and dismissal clears the
    // text to close it.
    TipsInformationBottomSheet(
        !checkUserInput(isMessage.value),
        "Information",
        isMessage.value,
        { isMessage.value = "" })

    ActivitySuccessBottomSheet(
        addGroceryItem.value,
        "Added Successfully!",
        "Ingredients has been added to your grocery list",
        { addGroceryItem.value = false },
    )
    // The message is built on each composition from getBabyName(). The dismiss action below also
    // starts the reload of the detail.
    ActivitySuccessBottomSheet(
        showCongScreen.value,
        "Congratulations!",
        "New recipe has been added to " + dietDetailViewModel.getBabyName() + "'s diet plan",
        {
            showCongScreen.value = false
            // After a successful replacement the detail is fetched again for the same id, so the
            // screen reflects the updated plan; this goes through Loading, which resets isAllowed.
            // isCompleted is cleared so the new recipe's completion state is read from the server.
            isCompleted.value = null
            dietDetailViewModel.getDietDetail(dietId)
        },
    )

    // Control back button behavior
    BackHandler {
        // The handler is always enabled. In full-screen, back only leaves full-screen, and the
        // orientation effect above then restores portrait.
        if (fullScreen.value) {// If in full-screen, back button exits full-screen mode
            fullScreen.value = false
        } else {
            // Outside full-screen, back pops the navigation stack; with a null controller nothing
            // happens.
            controller?.popBackStack() // Otherwise, allow normal back navigation
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) { paddingValue ->
        MixPanelAnalyzed("DIET_PLAN_DETAIL_SCREEN")
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValue),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the three ApiResponseWrapper cases below draw anything, and any other subtype
            // leaves the Column empty.
            dietResponse.value?.let { data ->
                when (data) {
                    is ApiResponseWrapper.Error -> {
                        // The error counts as loaded, so a recreation does not fetch again. The
                        // shimmer stays under the error sheet, whose action lambda is empty.
                        isApiLoaded.value = true
                        ShimmerDetailScreen()
                        ErrorOccurredBottomSheet(
                            getErrorText(data.data, data.exception),
                            controller,
                            {}
                        )
                    }

                    is ApiResponseWrapper.Loading -> {
                        // Loading clears isAllowed, so the next Success reads isAllowed and msg
                        // again. This is what makes the post-replacement reload pick up new
                        // permissions.
                        isApiLoaded.value = false
                        isAllowed.value = null
                        ShimmerDetailScreen()
                    }

                    is ApiResponseWrapper.Success -> {
                        isApiLoaded.value = true
                        // The Success payload is cast without a check, so any payload other than
                        // RecipeDetailResponse throws ClassCastException here.
                        val value = data.data as RecipeDetailResponse

                        // for only one time action
                        if (isAllowed.value == null) {
                            // Only 1 counts as allowed, and only 0 stores msg for the info sheet.
                            // For example, isAllowed 1 gives true with no sheet, 0 gives false and
                            // shows msg, and 2 gives false without a sheet.
                            isAllowed.value = value.data.isAllowed == 1
                            if (value.data.isAllowed == 0) {
                                isMessage.value = value.data.msg
                            }
                        }
                        // isCompleted is taken from the server only while it is still null and is
                        // never reset here, so after marking as fed locally the true value
                        // survives later reloads of the detail; a replacement clears it so the
                        // new recipe's state is read.
                        if (isCompleted.value == null) {
                            // The server's 1 maps to true and any other value to false, which
                            // picks between "Marked as Fed" and "Mark as Fed" below.
                            isCompleted.value = value.data.isCompleted == 1
                        }

                        // Bottom Sheet Action
                        GroceryListBottomSheet(
                            "Grocery List",
                            "Select the Grocery list you want to add these items to. You can also create a new list if needed.",
                            addGroceryListItem.value,
                            groceryViewModel,
                            {
                                // Dismissing the chooser only closes it, and no ingredients are
                                // sent.
                                addGroceryListItem.value = false
                            },
                            {
                                // Closing the chooser and opening the creation sheet happen
                                // together, so only one of the two sheets is visible at a time.
                                addGroceryListItem.value = false
                                createGroceryList.value = true
                            },
                        ) { groceryItem ->
                            groceryViewModel.addIngredients(groceryItem, value.data.ingredients!!)
                            addGroceryListItem.value = false
                            addGroceryItem.value = true
                        }
                        // Takes the new list's name plus the from and to values the sheet returns,
                        // creates the list with this recipe's ingredients, then shows the same
                        // success sheet.
                        CreateGroceryListBottomSheet(
                            createGroceryList.value,
                            { createGroceryList.value = false },
                        ) { listName, from, to ->
                            groceryViewModel.createGroceryWithIngredients(listName, from, to, value.data.ingredients!!)
                            createGroceryList.value = false
                            addGroceryItem.value = true
                        }

                        // The Box stacks three layers: scrollable content at the top, the bottom
                        // action bar, and the floating chat button aligned to the bottom end.
                        Box(modifier = Modifier.fillMaxSize()) {
                            // When isVideoImage is true the outer Column does not scroll, so the
                            // inner Column can scroll or not by itself; otherwise the outer Column
                            // scrolls the whole page.
                            Column(
                                modifier = if (dietDetailViewModel.isVideoImage(value.data.image, value.data.video)) {
                                    Modifier
                                        .align(Alignment.TopCenter)
                                        .fillMaxSize()
                                } else {
                                    Modifier
                                        .align(Alignment.TopCenter)
                                        .fillMaxSize()
                                        .verticalScroll(rememberScrollState())
                                }
                            ) {
                                // In full-screen neither Column scrolls, so the player's
                                // fillMaxSize gets a bounded height. Inside verticalScroll the
                                // maximum height is unbounded, so it could not fill the screen.
                                Column(
                                    modifier = if (dietDetailViewModel.isVideoImage(value.data.image, value.data.video)
                                        && !fullScreen.value
                                    ) {
                                        Modifier
                                            .fillMaxWidth()
                                            .verticalScroll(rememberScrollState())
                                    } else {
                                        Modifier.fillMaxWidth()
                                    }
                                ) {
                                    // detail Activity
                                    val showVideoScreen =
                                        dietDetailViewModel.isVideoImage(value.data.image, value.data.video)
                                    // getUrl picks the URL from the image and video fields. The
                                    // toggle lambda flips fullScreen, which drives the layout
                                    // above and the orientation effect.
                                    showDecriptionVideoScreen(
                                        controller,
                                        showVideoScreen,
                                        dietDetailViewModel.getUrl(value.data.image, value.data.video),
                                        fullScreen.value,
                                        flipToFullScreen = {
                                            fullScreen.value = !fullScreen.value
                                        }
                                    )

                                    // The toggled favourite value goes into the function returned
                                    // by SubmitRecipeFav for this recipe; the heart's initial
                                    // state comes from isFavorited == 1.
                                    titleWithFavIcon(
                                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                        value.data.title, value.data.isFavorited == 1
                                    ) { it1 ->
                                        SubmitRecipeFav(favouriteViewModel, value)(it1)
                                    }

                                    // diet plan type
                                    if (value.data.tags != null && value.data.tags.isNotEmpty()) {
                                        // Drawn only for a non-empty tag list, and the duration
                                        // chip is part of the same row.
                                        showDietPlanType(
                                            Modifier
                                                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                                .fillMaxWidth(), value.data.tags, value.data.duration
                                        )
                                    }

                                    // Replace stores this recipe's id, which opens the replace
                                    // sheet. Customize checks isAllowed, which was set from the
                                    // last Success.
                                    showButtons(
                                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                        blueBtn = Pair(R.drawable.ic_swap_icons, "Replace"),
                                        onReplace = {
                                            showReplaceOption.intValue = value.data.id
                                        },
                                        onCustomized = {
                                            if (isAllowed.value == true) {
                                                // Builds the route as
                                                // recipeItemCustomizedFreeRecipe, then recipeID,
                                                // then the screen name, joined by "/". It uses
                                                // recipeID, not the diet item id.
                                                controller?.safeNavigation(NavigationList.recipeItemCustomizedFreeRecipe + "/" + value.data.recipeID + "/DIET_PLAN_CUSTOMIZE_SCREEN")
                                            } else {
                                                // When Customize is not allowed, or isAllowed is
                                                // still null, the server message is written to
                                                // isMessage, which opens the info sheet.
                                                isMessage.value = value.data.msg
                                            }
                                        },
                                    )

                                    // nutrition info
                                    if (value.data.nutritionInfo != null && value.data.nutritionInfo.isNotEmpty()) {
                                        // The nutrition section is skipped when the list is null
                                        // or empty.
                                        showNavTittleScreen(
                                            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                            value.data.nutritionInfo
                                        )
                                    }

                                    // ingredient Needed
                                    if (value.data.ingredients != null && value.data.ingredients.isNotEmpty()) {
                                        // The ingredients section uses showNewType = true and an
                                        // empty title slot, and its body lists names plus the
                                        // grocery-list trigger.
                                        showDropDownItem(
                                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                            title = "Ingredients Needed",
                                            showNewType = true,
                                            content = {},
                                            dataContent = {
                                                Column {
                                                    value.data.ingredients.orEmpty().forEach { ingredient ->
                                                        Text(text = ingredient.name)
                                                    }
                                                    Text(
                                                        text = "Add to Grocery List",
                                                        modifier = Modifier.clickable {
                                                            // Opens only the chooser; the chooser's callbacks
                                                            // above do the adding.
                                                            addGroceryListItem.value = true
                                                        }
                                                    )
                                                }
                                            },
                                        )
                                    }

                                    // Step To Follow
                                    if (value.data.steps != null && value.data.steps.isNotEmpty()) {
                                        showDropDownItem(
                                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                            title = "Step To Follow",
                                            showNewType = false,
                                            content = {},
                                            dataContent = {
                                                Column {
                                                    // Steps are numbered from 1, so index 0 with text
                                                    // "Boil water" is shown as "1. Boil water".
                                                    value.data.steps.orEmpty().forEachIndexed { ind, it ->
                                                        Text(text = "${ind + 1}. $it")
                                                    }
                                                }
                                            },
                                        )
                                    }

                                    // Showing Tips
                                    if (!checkUserInput(value.data.servingTips)) {
                                        // The tips box is drawn only when checkUserInput rejects
                                        // servingTips.
                                        showTips(Modifier
                                            .fillMaxWidth()
                                            .padding(start = 16.dp, top = 16.dp, end = 16.dp), value.data.servingTips!!)
                                    }
                                    // A 200dp spacer ends the content so the last section can
                                    // scroll clear of the bottom bar and chat button laid over it
                                    // in the Box.
                                    if (isSelectedItem.value) {
                                        Spacer(modifier = Modifier.height(200.dp))
                                    } else {
                                        Spacer(modifier = Modifier.height(200.dp))
                                    }
                                }
                            }

                            // No bottom controls are drawn in full-screen, so the video has the
                            // whole screen.
                            if (!fullScreen.value) {
                                if (isSelectedItem.value) {
                                    // The dialog receives timing. Its callback sends a one-element
                                    // id list for this diet item, then updates local state.
                                    MarkDietDialogScreen(
                                        Modifier.align(Alignment.BottomCenter),
                                        timing,
                                    ) { description ->
                                        markFeature.submitFreeDietMarkComplete(MarkFreeDietRequestBody(listOf(value.data.id)))
                                        // The bottom button switches to "Marked as Fed" at once,
                                        // without waiting for the request to finish.
                                        isCompleted.value = true
                                        isSelectedItem.value = false
                                    }
                                } else {
                                    // The bottom bar is pinned to the bottom of the Box with a
                                    // rounded top and a gradient background from the theme.
                                    Column(
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .background(
                                                whiteLinearColor,
                                                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                            )
                                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                    ) {
                                        // Once completed, the button shows a tick and has an empty
                                        // click action, so the recipe cannot be marked twice from
                                        // here.
                                        if (isCompleted.value == true) {
                                            MarkAsFavouriteButton(
                                                " Marked as Fed", 0, 0, 0, 0,
                                                icon = R.drawable.check_circle_tick,
                                                isFrontIcon = true,
                                            ) {}
                                        } else {
                                            BlueButtonWidget(
                                                " Mark as Fed", 0, 0, 0, 0,
                                                icon = R.drawable.check_circle,
                                                isFrontIcon = true,
                                            ) {
                                                // This only opens MarkDietDialogScreen; the mark
                                                // request is sent from that dialog's callback.
                                                isSelectedItem.value = true
                                            }
                                        }
                                    }
                                }
                            }
                            // The chat button is hidden in full-screen and while the mark dialog
                            // is open. Its 110dp bottom padding lifts it above the bottom bar.
                            if (!fullScreen.value && !isSelectedItem.value) {
                                ChatDietWithSageButton(
                                    Modifier
                                        .padding(end = 16.dp, bottom = 110.dp)
                                        .align(Alignment.BottomEnd)
                                ) {
                                    // The chat route is sessionChat, then the nutrition session id
                                    // from the view model, then the literal "false", joined by
                                    // "/".
                                    controller?.safeNavigation(NavigationList.sessionChat + "/" + dietDetailViewModel.getNutritionSessionID() + "/false")
                                }
                            }
                        }
                    }

                    else -> {}
                }
            } ?: ShimmerDetailScreen()
        }
    }
}


/**
 * A rounded yellow box with a larger bottom padding (24dp against 8dp on the other sides) that
 * shows str under the heading "How to Serve?".
 */
@Composable
private fun showTips(modifier: Modifier, str: String) {
    Box(
        modifier = modifier
            .background(
                yellowBg, shape = RoundedCornerShape(
                    12.dp
                )
            )
            .padding(8.dp, 8.dp, 8.dp, 24.dp)
    ) {
        showWithDescriptionTips("How to Serve?", str)
    }
}

/**
 * A thin forwarder to Dropdown: content becomes the title slot and dataContent becomes the
 * expandable body.
 */
@Composable
private fun showDropDownItem(
    modifier: Modifier,
    title: String,
    showNewType: Boolean,
    content: @Composable () -> Unit,
    dataContent: @Composable () -> Unit
) {
    Dropdown(
        title,
        modifier,
        showNewType,
        titleContent = content,
    ) {
        dataContent()
    }
}

/**
 * A "Nutritional Information" heading above a horizontally scrolling row of chips, one for each
 * entry in info, in list order.
 */
@Composable
private fun showNavTittleScreen(modifier: Modifier, info: List<NutritionInfo>) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = "Nutritional Information",
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.W700,
                fontFamily = boldDmSans, // Custom font
            ),
        )

        Row(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 13.dp,
                    end = 16.dp
                )
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip shows the amount and unit joined by a space, for example "12 g". The card
            // style cycles by index, so with three styles index 4 uses style 1.
            info.forEachIndexed { index, nutritionInfo ->
                showFoodContentValue(
                    nutritionInfo.name,
                    "${nutritionInfo.amount} ${nutritionInfo.unit}",
                    nutrationInfoCard[index % nutrationInfoCard.size]
                )
            }
        }
    }
}

/**
 * Two pill buttons side by side. The filled one takes its icon and label from blueBtn and calls
 * onReplace, and the outlined "Customize" one calls onCustomized.
 */
@Composable
private fun showButtons(
    modifier: Modifier,
    blueBtn: Pair<Int, String>,
    onReplace: () -> Unit,
    onCustomized: () -> Unit,
) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // clickable comes after padding, so the tappable area is the padded content area, while
        // the background covers the full pill.
        Box(
            modifier = Modifier
                .background(blueButtonColor, shape = RoundedCornerShape(33.dp))
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    }, indication = null // This removes the ripple effect
                ) {
                    onReplace()
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The empty content description gives the icon no accessibility label, and the
                // tint draws it white on the blue pill.
                Icon(
                    painter = painterResource(id = blueBtn.first),
                    "",
                    Modifier.size(18.dp),
                    tint = Color.White,
                )
                Text(
                    text = blueBtn.second,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = boldDmSans,
                        textAlign = TextAlign.Right
                    )
                )
            }
        }

        // Border and background use the same 33dp shape, giving a white pill with a blue outline.
        Box(
            modifier = Modifier
                .border(
                    1.dp,
                    blueButtonColor,
                    shape = RoundedCornerShape(33.dp)
                )
                .background(Color.White, shape = RoundedCornerShape(33.dp))
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    }, indication = null // This removes the ripple effect
                ) {
                    onCustomized()
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The skillet drawable is tinted with blueButtonColor to match the outlined style.
                Image(
                    painter = painterResource(id = R.drawable.skillet),
                    "",
                    Modifier.size(18.dp),
                    colorFilter = ColorFilter.tint(blueButtonColor),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = "Customize",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = blueButtonColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = boldDmSans,
                        textAlign = TextAlign.Right
                    )
                )
            }
        }
    }
}

/**
 * A row that starts with a clock chip for duration, for example 15 giving "15 Mins", followed by
 * one chip per tag.
 */
@Composable
private fun showDietPlanType(modifier: Modifier, tags: List<Tag>, duration: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        nutritionContent(R.drawable.new_alarm_clock, "$duration Mins", false)
        // Only the last tag gets true as its third argument; with three tags, indices 0 and 1 pass
        // false and index 2 passes true. A null tag image is passed as "".
        tags.forEachIndexed { index, s ->
            nutritionContent(
                s.image ?: "",
                s.name,
                index == (tags.size - 1)
            )
        }
    }
}

/**
 * Header media: a video player when showVideoScreen is true, otherwise an image with rounded
 * bottom corners. Each branch overlays its own back control.
 */
@Composable
private fun showDecriptionVideoScreen(
    controller: NavController?,
    showVideoScreen: Boolean,
    url: String,
    fullScreenEnabled: Boolean,
    flipToFullScreen: () -> Unit
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        if (showVideoScreen) {
            // Full-screen fills the available space; otherwise the box is full width at 4:3, so
            // 360dp wide gives 270dp tall.
            val modifier = if (fullScreenEnabled) Modifier.fillMaxSize() else Modifier
                .fillMaxWidth()
                .aspectRatio(4f / 3f)

            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                val context = LocalContext.current
                // The player's full-screen control calls flipToFullScreen, which changes the
                // parent's state rather than anything inside the player.
                VideoPlayer(
                    context = context,
                    uri = url,
                    fullscreen = fullScreenEnabled,
                    onFullScreen = {
                        flipToFullScreen()
                    }, modifier = Modifier.fillMaxSize()
                )
                // The back arrow is hidden in full-screen, where the BackHandler in
                // DietDetailScreen handles leaving full-screen.
                if (!fullScreenEnabled) {
                    BackArrow(controller, Color.White)
                }
            }
        } else {
            // The image keeps a fixed ratio of about 2.04 to 1, so 360dp wide gives about 176.7dp
            // tall. It is scaled with Fit inside that box.
            ImageView(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp))
                    .aspectRatio(2.037736f), url, ContentScale.Fit, "stroy_explain", -1
            )
            // The back button is aligned to the top-start of the outer Box, over the image, with
            // 16dp insets.
            WhiteBackButton(
                Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 16.dp),
                controller
            )
        }
    }
}

/**
 * The title takes the remaining width and the heart icon sits at its end. remember has no key, so
 * a new isSelected from a later response does not replace the local value while this stays in
 * composition.
 */
@Composable
private fun titleWithFavIcon(
    modifier: Modifier,
    title: String,
    isSelected: Boolean,
    updateSelection: (Boolean) -> Unit
) {
    val checkSelected = remember {
        mutableStateOf(isSelected)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1F),
            style = TextStyle(
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
                fontFamily = boldDmSans, // Custom font
            ),
        )
        Image(painter = painterResource(
            id = if (checkSelected.value) R.drawable.ic_baseline_favorite_24 else R.drawable.favorite_unselected_heart
        ), contentDescription = "fav_icon",
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    // The local heart changes first, then the new value is reported, so the icon
                    // updates before any request made by the caller.
                    checkSelected.value = !checkSelected.value
                    updateSelection(checkSelected.value)
                })
    }
}

/**
 * Draws the full screen inside TalvaNorTheme with a null controller and empty id and timing, so
 * every navigation action does nothing.
 */
@Composable
private fun _dietDetailScreen1() {
    TalvaNorTheme {
        DietDetailScreen(null, "", "")
    }
}
