/*
 * Shows one recipe's detail page: a video header, title with a favourite toggle, date, translate
 * link, tag badge, description, collapsible ingredients and steps, expandable tips, and a bottom
 * customize button. On first entry it asks RecipeViewModel for the recipe by id, and it renders
 * from the LiveData recipeResponse through a when over the ApiResponseWrapper states. Local
 * Compose state flags drive the sections: expansion toggles, the favourite heart, the translation
 * sheet, the customize information sheet and fullscreen video. Most of these flags are written by
 * small helper objects built per click and invoked at once with (). Fullscreen mode changes the
 * layout, the Activity orientation and what the back gesture does.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetailResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.TipsInformationBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ShimmerDetailScreen
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.customizeGradient
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.dropDownColor
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.changeDateFormat
import kotlinx.coroutines.launch

@Composable
fun RecipeDetailScreen(
    navController: NavController?,
    itemID: Long?
) {
    // Expansion flag for the Ingredients section. It is also read by the Steps section to decide
    // which divider to draw between the two. Plain remember, so it starts collapsed again if the
    // composition is rebuilt.
    val seeMoreClick = remember { mutableStateOf(false) }
    val seeMoreClickSteps = remember { mutableStateOf(false) }
    // Tips start collapsed. This flag sets both maxLines and the text cut below: 3 lines when
    // collapsed, unlimited when expanded.
    val isMoreTips = remember { mutableStateOf(false) }
    val maxLines = if (isMoreTips.value) Int.MAX_VALUE else 3
    val recipeModel = viewModel<RecipeViewModel>()
    val searchViewModel = viewModel<SearchViewModel>()
    val favouriteViewModel = viewModel<FavouriteViewModel>()
    val context = LocalContext.current
    // The text here drives the shimmer placeholder through checkUserInput. The null branch writes
    // "loading..", the Loading branch writes the wrapper's data as a string, and Success and Error
    // clear it to empty.
    val isLoading = remember { mutableStateOf("") }
    // Three states: null means not yet seeded from the response. true opens
    // TipsInformationBottomSheet. false keeps it closed, either after dismissal or when the first
    // response allowed customizing.
    val isCustomizedClick = remember { mutableStateOf<Boolean?>(null) }
    val isError = remember { mutableStateOf("") }
    // Null until the first Success seeds it from the server's fav field. After that only the
    // favourite click changes it, so later responses do not overwrite a local toggle.
    val favClicked = remember { mutableStateOf<Boolean?>(null) }
    val filterData = searchViewModel.filteredItems.collectAsState()
    val translationOpen = remember { mutableStateOf(false) }
    val languagesList = stringArrayResource(R.array.all_suggested_lang)
    // Saveable, so the customize message survives recreation. While checkUserInput accepts it (it
    // starts empty), each Success re-seeds it and isCustomizedClick.
    val customizedErrorMsg = rememberSaveable { mutableStateOf("") }
    // Set true on the first Success and kept across recreation. The launch effect uses it to skip
    // a second fetch when the screen is rebuilt, unless RecipeViewModel.isRecipeCustomize asks for
    // a reload.
    val loadReDetailBool = rememberSaveable { mutableStateOf(false) }
    // Saveable, so fullscreen survives a rebuild triggered by the orientation change this flag
    // itself requests below.
    val fullScreen = rememberSaveable { mutableStateOf(false) }

    // Always consumes back. In fullscreen the first press only leaves fullscreen; otherwise it
    // pops the back stack. With a null navController, back does nothing outside fullscreen.
    BackHandler {
        if (fullScreen.value) {
            fullScreen.value = false
        } else {
            navController?.popBackStack()
        }
    }

    // Keyed on fullScreen, so it runs on first composition, locking portrait, and again on every
    // toggle: true requests landscape, false returns to portrait. If the context is not an
    // Activity, the safe cast yields null and the orientation is left unchanged.
    LaunchedEffect(key1 = fullScreen.value) {
        (context as? Activity)?.apply {
            requestedOrientation = if (!fullScreen.value) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    // Keyed on Unit, so this runs once each time the screen enters composition. It is cancelled
    // when the screen leaves, taking the launched collector with it.
    LaunchedEffect(key1 = Unit) {
        setLogCat(
            "tag_recipe",
            "RecipeViewModel Selected RecipeViewModel ${RecipeViewModel.isRecipeCustomize}"
        )
        // Fetch when nothing has loaded yet in this saved state, or when the customize flag is
        // set. A missing itemID falls back to 1, so the null-id preview requests recipe 1.
        if (!loadReDetailBool.value || RecipeViewModel.isRecipeCustomize) {
            recipeModel.getRecipeResponse(itemID ?: 1)
        }
        // A child coroutine lets the submit-response collector run alongside the rest of the
        // effect. It shares the isError and isLoading holders with the UI, so whatever it writes
        // into them appears as the error sheet or the shimmer.
        launch {
            collectRecipeSubmitResponse(recipeModel, itemID, isError, isLoading)
        }
    }


    // Main scaffold UI
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
            ) {
                // The language picker is drawn while translationOpen is true. Its list comes from
                // searchViewModel.filteredItems, which the search-query handler updates. Its
                // dismiss and item-click handlers receive translationOpen so they can close it.
                if (translationOpen.value) {
                    DeliveryDetailBottomSheet(
                        title = "Select Your Preferred Language",
                        type = "Translation",
                        data = filterData.value,
                        onDismiss = HideTranslationScreen(translationOpen), searchQuery =
                            SearchQueryChange(searchViewModel)
                        ,
                        onClick =
                            TranslationRequestHandler(
                                itemID,
                                recipeModel,
                                translationOpen
                            )

                        )

                }
                // The shimmer is drawn above the content whenever checkUserInput rejects the
                // loading text. This is decided independently of the when below.
                if (!isLoading.value.checkUserInput()) {
                    ShimmerDetailScreen()
                }
                // A second error sheet, fed by the submit-response collector. Its click clears the
                // text, and with no navController it only closes.
                if (!isError.value.checkUserInput()) {
                    ErrorOccurredBottomSheet(
                        isError.value,
                        null,
                        onclick = { isError.value = "" })
                }
                // observeAsState yields null until the LiveData has a value, which the null branch
                // below treats as loading.
                val recipeData=recipeModel.recipeResponse.observeAsState().value
               when (recipeData) {
                    is ApiResponseWrapper.Success -> {
                        // These state writes run during composition on every Success
                        // recomposition. They clear the shimmer and record that a detail has
                        // loaded, so a later rebuild skips refetching.
                        isLoading.value = ""
                        loadReDetailBool.value = true
                        // Unchecked cast of the payload. A null payload gives a null itemRes, so
                        // every field read below falls back to empty text or a hidden section.
                        val itemRes =
                            (recipeData.data as RecipeDetailResponse?)?.recipeDetail
                        setLogCat("TAG_COMPLETE", "item ${recipeData.data.toString()}")
                        // Seeding the customize sheet. For example, isAllowed = 0 with a message
                        // stores that message and sets the flag true, so the information sheet
                        // opens as soon as the data arrives. isAllowed = 1 sets the flag false. A
                        // null item stores an empty message and false.
                        if (customizedErrorMsg.value.checkUserInput()) {
                            customizedErrorMsg.value = itemRes?.msg ?: ""
                            isCustomizedClick.value = if (itemRes != null) {
                                itemRes.isAllowed == 0
                            } else {
                                false
                            }
                        }
                        // Example: fav = 1 gives true and the filled heart. Any other value, or a
                        // null item, gives false and the unselected heart.
                        if (favClicked.value == null) {
                            favClicked.value =
                                itemRes != null && itemRes.fav == 1
                        }
                        Box(modifier = Modifier.fillMaxSize()) {
                            // In fullscreen the scroll modifier is dropped so the player can take
                            // the whole screen. Otherwise the page scrolls and is pinned to the
                            // top of the Box.
                            Column(
                                modifier = if (fullScreen.value) {
                                    Modifier.fillMaxSize()
                                } else {
                                    Modifier
                                        .fillMaxSize()
                                        .verticalScroll(rememberScrollState())
                                        .align(Alignment.TopCenter)
                                }
                            ) {
                                // The header is 4:3, so a 360dp-wide screen gives a 270dp-tall
                                // video area. In fullscreen it fills all available space instead.
                                Box(
                                    modifier = if (fullScreen.value) {
                                        Modifier.fillMaxSize()
                                    } else {
                                        Modifier
                                            .fillMaxWidth()
                                            .aspectRatio(4 / 3f)
                                    }
                                ) {
                                    // The player appears only when the item has a video. The
                                    // BackArrow below still shows over the empty 4:3 area when
                                    // there is none.
                                    val video = itemRes?.video
                                    if (video != null) {
                                        // The player reads fullScreen and gets a handler holding
                                        // the same state, so fullscreen requests from the player
                                        // flow back into the layout, back handling and orientation
                                        // effect above.
                                        VideoPlayer(
                                            context = context,
                                            uri = video,
                                            fullscreen = fullScreen.value,
                                            onFullScreen =
                                                FullScreenChangeHandler(fullScreen)
                                            ,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                    // Hidden in fullscreen, where back is handled by the
                                    // BackHandler instead.
                                    if (!fullScreen.value) {
                                        BackArrow(navController, Color.White)
                                    }
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 16.dp,
                                            top = 16.dp,
                                            end = 16.dp,
                                            bottom = 0.dp
                                        ),
                                    horizontalArrangement = Arrangement.spacedBy(23.dp),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = itemRes?.name.orEmpty(),
                                        style = TextStyle(
                                            fontSize = 20.sp,
                                            fontFamily = boldDmSans,
                                            fontWeight = FontWeight(700),
                                            color = textColorTextItem,
                                        ),
                                        modifier = Modifier
                                            .weight(1f)
                                    )
                                    // Weight 0.35 against the title's 1 gives the favourite column
                                    // about a quarter of the row's remaining width.
                                    Column(
                                        modifier = Modifier
                                            .weight(0.35f)
                                            .clickable {
                                                // A fresh toggle action is built on each click and
                                                // invoked at once. It is passed the view model, the
                                                // id and favClicked, so the heart icon follows
                                                // whatever it writes into favClicked.
                                                FavToggleAction(
                                                    favouriteViewModel,
                                                    itemID,
                                                    favClicked
                                                )()
                                            }
                                            .align(Alignment.Top),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Image(
                                            painter = painterResource(id = if (favClicked.value == true) R.drawable.ic_baseline_favorite_24 else R.drawable.favorite_unselected_heart),
                                            contentDescription = "Report"
                                        )
                                        Text(
                                            text = "Favourite",
                                            style = TextStyle(
                                                fontSize = 12.sp,
                                                fontFamily = mediumDmSans,
                                                fontWeight = FontWeight(500),
                                                color = blackColor,
                                                textAlign = TextAlign.Center,
                                            )
                                        )
                                    }
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 16.dp,
                                            top = 0.dp,
                                            end = 16.dp,
                                            bottom = 0.dp
                                        ),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // When the item or its date is missing, a fixed fallback date
                                    // string is passed to changeDateFormat, so the row never shows
                                    // a blank date.
                                    Text(
                                        text = changeDateFormat(itemRes?.addedDate ?: "2024-04-10"),
                                        style = TextStyle(
                                            fontSize = 14.sp,
                                            fontFamily = mediumDmSans,
                                            fontWeight = FontWeight(500),
                                            color = lightGreyColor,
                                        )
                                    )
                                    VerticalDivider(
                                        modifier = Modifier
                                            .height(16.dp)
                                            .width(1.dp)
                                            .padding(
                                                start = 8.dp,
                                                end = 8.dp,
                                                top = 0.dp,
                                                bottom = 0.dp
                                            )
                                    )
                                    // Clicks give no ripple because the indication is null. The
                                    // remembered interaction source keeps the same instance across
                                    // recompositions.
                                    Row(
                                        modifier = Modifier
                                            .padding(start = 8.dp)
                                            .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null
                                            ) {
                                                // Built and invoked per click with the item, the
                                                // language list and the two sheet flags. The handler
                                                // decides between opening the translation picker and
                                                // raising the customize information sheet.
                                                RecipeDetailClickAction(
                                                    itemRes,
                                                    searchViewModel,
                                                    languagesList,
                                                    isCustomizedClick,
                                                    translationOpen
                                                )()
                                            },
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Text(
                                            text = "Translate",
                                            style = TextStyle(
                                                fontSize = 14.sp,
                                                fontFamily = mediumDmSans,
                                                fontWeight = FontWeight(500),
                                                color = blueButtonColor,
                                            )
                                        )
                                        Icon(
                                            painter = painterResource(id = R.drawable.language_procsss),
                                            contentDescription = "Language Icon",
                                            modifier = Modifier
                                                .size(18.dp)
                                                .padding(start = 1.dp),
                                            tint = blueButtonColor
                                        )
                                    }
                                    // The divider and badge appear only when checkUserInput
                                    // rejects the tag, which keeps the row from ending in a stray
                                    // divider.
                                    if (!itemRes?.tag.checkUserInput()) {
                                        VerticalDivider(
                                            modifier = Modifier
                                                .height(16.dp)
                                                .width(1.dp)
                                                .padding(
                                                    start = 8.dp,
                                                    end = 8.dp,
                                                    top = 0.dp,
                                                    bottom = 0.dp
                                                )
                                        )
                                        Box(
                                            modifier = Modifier
                                                .padding(start = 8.dp)
                                                .background(
                                                    brush = customizeGradient,
                                                    shape = RoundedCornerShape(
                                                        topEnd = 12.dp,
                                                        bottomStart = 4.dp
                                                    ),
                                                )
                                        ) {
                                            // Exact, case-sensitive match: "CUSTOMIZED" shows
                                            // "Customized", while any other tag, including
                                            // "customized" in lower case, shows "Recommended".
                                            val tagText =
                                                if ("CUSTOMIZED" == itemRes?.tag) "Customized" else "Recommended"
                                            Text(
                                                text = tagText,
                                                modifier = Modifier.padding(
                                                    start = 10.dp,
                                                    top = 4.dp,
                                                    end = 10.dp,
                                                    bottom = 4.dp
                                                ),
                                                style = TextStyle(
                                                    fontSize = 10.sp,
                                                    fontFamily = boldDmSans,
                                                    fontWeight = FontWeight(700),
                                                    color = Color(0xFFFFFFFF),
                                                    textAlign = TextAlign.Right,
                                                )

                                            )
                                        }
                                    }
                                }
                                // Introduction wins over description. If checkUserInput accepts
                                // both, the value is null and the Text below shows an empty string
                                // rather than being removed.
                                val description: String? = if (!itemRes?.introduction.checkUserInput()) itemRes?.introduction else
                                    if (!itemRes?.description.checkUserInput())
                                        itemRes?.description
                                    else null
                                Text(
                                    text = AnnotatedString(description.orEmpty()),
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        top = 16.dp,
                                        end = 16.dp,
                                        bottom = 0.dp,
                                    ),
                                    style = TextStyle(
                                        fontSize = 14.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = blackColor,
                                        lineHeight = 22.sp,
                                    )
                                )
                                // The whole Ingredients block, including its dividers, is skipped
                                // when checkUserInput accepts the ingredients field.
                                if (!itemRes?.ingredients.checkUserInput()) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = 16.dp,
                                                top = 24.dp,
                                                end = 16.dp,
                                                bottom = 0.dp
                                            )

                                    ) {
                                        HorizontalDivider(
                                            modifier = Modifier
                                                .padding(
                                                    start = 0.dp,
                                                    top = 0.dp,
                                                    end = 0.dp,
                                                    bottom = 0.dp
                                                ),
                                            thickness = 1.dp,
                                            color = horizontalDropDown
                                        )

                                        // Tapping anywhere on the header row flips the ingredients
                                        // flag through a toggle object built per click. The arrow
                                        // icon and its content description follow the same flag.
                                        Row(
                                            modifier = Modifier
                                                .clickable {
                                                    ToggleExpanded(seeMoreClick)()
                                                }
                                                .background(color = dropDownColor)
                                                .fillMaxWidth()
                                                .padding(
                                                    start = 16.dp,
                                                    top = 16.dp,
                                                    end = 14.dp,
                                                    bottom = 16.dp
                                                ),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                text = "Ingredients Needed",
                                                style = TextStyle(
                                                    fontSize = 16.sp,
                                                    fontFamily = mediumDmSans,
                                                    fontWeight = FontWeight(500),
                                                    color = Color(0xFF212121),
                                                )
                                            )
                                            Icon(
                                                imageVector = if (seeMoreClick.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                                contentDescription = if (seeMoreClick.value) "Collapse" else "Expand",
                                            )
                                        }
                                        // Collapsed ingredients close with this divider under the
                                        // header. When expanded, the Steps block draws the divider
                                        // after the ingredient list instead, so exactly one line
                                        // separates the two sections.
                                        if (!seeMoreClick.value)
                                            HorizontalDivider(
                                                modifier = Modifier
                                                    .padding(
                                                        start = 0.dp,
                                                        top = 0.dp,
                                                        end = 0.dp,
                                                        bottom = 0.dp
                                                    ),
                                                thickness = 1.dp,
                                                color = horizontalDropDown
                                            )
                                        // The list is composed only while expanded.
                                        // AnimatedVisibility animates it in and out rather than
                                        // just toggling it.
                                        AnimatedVisibility(visible = seeMoreClick.value) {
                                            IngredientsContent(itemRes)
                                        }
                                    }
                                }
                                // If ingredients are present but steps are not, no divider follows
                                // the expanded ingredient list.
                                if (!itemRes?.steps.checkUserInput()) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = 16.dp,
                                                top = 0.dp,
                                                end = 16.dp,
                                                bottom = 0.dp
                                            )

                                    ) {

                                        // Keyed to the ingredients flag, not the steps flag: this
                                        // is the line that closes an expanded ingredients list.
                                        if (seeMoreClick.value) {
                                            HorizontalDivider(
                                                modifier = Modifier
                                                    .padding(
                                                        start = 0.dp,
                                                        top = 0.dp,
                                                        end = 0.dp,
                                                        bottom = 0.dp
                                                    ),
                                                thickness = 1.dp,
                                                color = horizontalDropDown
                                            )
                                        }
                                        Row(
                                            modifier = Modifier
                                                .clickable {
                                                    ToggleSecondExpanded(seeMoreClickSteps)()
                                                }
                                                .background(color = dropDownColor)
                                                .fillMaxWidth()
                                                .padding(
                                                    start = 16.dp,
                                                    top = 16.dp,
                                                    end = 14.dp,
                                                    bottom = 16.dp
                                                ),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                text = "Step to Follow",
                                                style = TextStyle(
                                                    fontSize = 16.sp,
                                                    fontFamily = mediumDmSans,
                                                    fontWeight = FontWeight(500),
                                                    color = Color(0xFF212121),
                                                )
                                            )
                                            Icon(
                                                imageVector = if (seeMoreClickSteps.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                                contentDescription = if (seeMoreClickSteps.value) "Collapse" else "Expand",
                                            )
                                        }
                                        AnimatedVisibility(visible = seeMoreClickSteps.value) {
                                            // RecipeStepsText builds an object for the item, and
                                            // invoke on it inside with() composes the steps text.
                                            with(RecipeStepsText(itemRes)) { invoke() }
                                        }
                                        // The Steps block always ends with a divider, whether
                                        // steps are expanded or not.
                                        HorizontalDivider(
                                            modifier = Modifier
                                                .padding(
                                                    start = 0.dp,
                                                    top = 0.dp,
                                                    end = 0.dp,
                                                    bottom = 0.dp
                                                ),
                                            thickness = 1.dp,
                                            color = horizontalDropDown
                                        )
                                    }
                                }
                                // The tips card is drawn only when checkUserInput rejects the tips
                                // text. The outer padding insets the card by 24dp, and the inner
                                // padding is applied after the background so it spaces the content
                                // inside the rounded card.
                                if (!itemRes?.tips.checkUserInput()) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = 24.dp,
                                                top = 32.dp,
                                                end = 24.dp,
                                                bottom = 0.dp
                                            )
                                            .background(
                                                colorTipsBg,
                                                shape = RoundedCornerShape(12.dp)
                                            )
                                            .padding(
                                                start = 16.dp,
                                                top = 8.dp,
                                                end = 16.dp,
                                                bottom = 8.dp
                                            ),
                                        horizontalArrangement = Arrangement.spacedBy(
                                            11.dp
                                        ),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_warning),
                                            contentDescription = "warning",
                                            modifier = Modifier
                                                .weight(0.1f),
                                            contentScale = ContentScale.Fit

                                        )
                                        Row(modifier = Modifier.weight(1f)) {
                                            // Collapsed tips are cut to 70 characters before the
                                            // link is appended. For example, a 150-character tip
                                            // shows characters 0 to 69 followed by "...Read more",
                                            // and it is further limited to 3 lines with an
                                            // ellipsis. Expanded shows the full text with "...Read
                                            // less".
                                            val tipsText = if (isMoreTips.value) {
                                                itemRes?.tips ?: ""
                                            } else {
                                                val tips = itemRes?.tips
                                                if (tips != null) {
                                                    tips.take(70)
                                                } else {
                                                    ""
                                                }
                                            }
                                            // The link is a styled span inside the same Text, so
                                            // the clickable below covers the whole tip, not just
                                            // the link words.
                                            Text(
                                                text = buildAnnotatedString {
                                                    append(tipsText)

                                                    withStyle(style = SpanStyle(color = blueButtonColor)) {
                                                        append(
                                                            if (isMoreTips.value) "...Read less" else "...Read more"
                                                        )
                                                    }
                                                },
                                                modifier = Modifier
                                                    .clickable(
                                                        interactionSource = remember { MutableInteractionSource() },
                                                        indication = null
                                                    ) {
                                                        // A toggle built per click flips isMoreTips, which
                                                        // switches the text cut, the link label, the
                                                        // overflow mode and maxLines together.
                                                        RecipeTipsToggle(isMoreTips)()
                                                    },
                                                style = TextStyle(
                                                    fontSize = 14.sp,
                                                    fontFamily = regularDmSans,
                                                    fontWeight = FontWeight(400),
                                                    color = blackColor,
                                                ),
                                                overflow = if (isMoreTips.value) TextOverflow.Visible else TextOverflow.Ellipsis,
                                                maxLines = maxLines,

                                                )
                                        }
                                    }
                                }
                                // Leaves 200dp of scroll room so the end of the page can scroll
                                // clear of the customize button, which is overlaid at the bottom
                                // of the Box.
                                Spacer(modifier = Modifier.height(200.dp))
                            }
                            // Visible only when the flag is exactly true, so the null seed state
                            // keeps it closed. Dismissal writes false, which stays until a click
                            // handler sets true again.
                            TipsInformationBottomSheet(
                                showBottomSheet = isCustomizedClick.value == true,
                                text = "Information",
                                description = customizedErrorMsg.value
                            ) {
                                isCustomizedClick.value = false
                            }
                            // The customize button overlays the bottom of the page and is hidden
                            // in fullscreen so the video is unobstructed.
                            if (!fullScreen.value) {
                                Column(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .background(
                                            brush = whiteLinearColor,
                                            shape = RoundedCornerShape(
                                                topStart = 16.dp,
                                                topEnd = 16.dp
                                            )
                                        )
                                        .padding(16.dp, 16.dp, 16.dp, 0.dp)
                                ) {
                                    // The four zeros are positional arguments to BlueButtonWidget.
                                    // The listener receives the item, the nav controller and the
                                    // information-sheet flag, so it can either navigate or raise
                                    // the sheet.
                                    BlueButtonWidget(
                                        " Customize Recipe", 0, 0, 0, 0,
                                        icon = R.drawable.skillet,
                                        isFrontIcon = true,
                                        listener =
                                            RecipeDetailNavigate(
                                                itemRes, navController, isCustomizedClick
                                            )
                                        )
                                }
                            }
                        }
                    }

                    is ApiResponseWrapper.Loading -> {
                        // Shimmer text comes from the loading payload. A null payload becomes the
                        // string "null" through toString.
                        isLoading.value = recipeData.data.toString()
                    }

                    is ApiResponseWrapper.Error -> {
                        // Clears the shimmer and shows a fetch error sheet. This sheet gets the
                        // navController, unlike the submit-error sheet above.
                        isLoading.value = ""
                        ErrorOccurredBottomSheet(
                            textString = getErrorText(recipeData.data, recipeData.exception),
                            navController
                        )
                    }
                    // No value has been posted to recipeResponse yet, so the screen shows the
                    // loading shimmer.
                    null -> {
                        isLoading.value = "loading.."
                    }
                    else -> {}
                }
            }
        })

}

/**
 * Preview with a null id, which takes the fallback id path in the launch effect. The view models
 * are obtained through viewModel() just as at runtime.
 */
@Preview(showBackground = true)
@Composable
private fun _recipeDetailScreen() {
    TalvaNorTheme {
        RecipeDetailScreen(rememberNavController(), null)
    }
}
