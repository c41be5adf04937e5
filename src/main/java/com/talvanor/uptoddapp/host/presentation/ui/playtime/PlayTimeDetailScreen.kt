/*
 * Shows the detail page for one play-time activity picked by itemId. The page has a video, a
 * title, a tag, notes, collapsible materials and steps, tips, and a bottom panel for completion or
 * rating. On first entry a LaunchedEffect asks PlayTimeViewModel for the detail and applies a
 * customized message carried in that class's shared fields. It then starts SubmitResponseCollector
 * with the screen's state holders. The observed activityDetailResponse wrapper chooses between a
 * shimmer, an error sheet and the content, while isAllowed gates the Translate action and
 * isFullScreen switches both layout and orientation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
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
import com.talvanor.uptoddapp.host.domain.model.activity.detail.ActivityDetailResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.RateUsScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.TipsInformationBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ShimmerDetailScreen
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.customizeGradient
import com.talvanor.uptoddapp.host.presentation.theme.dropDownColor
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.lightBlack
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.changeDateFormat
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.launch

/**
 * Takes a nullable NavController, so every navigation call is written with ?. and does nothing
 * when no controller is given. itemId is passed to the detail request, the translation handler and
 * the rate-us route. Most UI state is plain remember, but the message, loading, error, isAllowed
 * and full-screen values use rememberSaveable so they survive activity recreation.
 */
@Composable
fun PlayTimeDetailScreen(controller: NavController?, itemId: Long) {
    // Despite its name, this flag only expands the important-message block, not the description
    // text. maxLines is derived from it for that block.
    var isDescriptionExpanded by remember { mutableStateOf(false) }
    // Written on every composition of the Success branch from item.isCompleted, so the server
    // value always wins over any local change. It picks between the mark-done button and
    // RateUsScreen.
    var isMarkDone by remember { mutableStateOf(false) }
    var isTipsExpanded by remember { mutableStateOf(false) }
    // Two lines while collapsed and effectively unlimited once expanded; it is read only by the
    // important-message Text together with its ellipsis overflow.
    val maxLines = if (isDescriptionExpanded) Int.MAX_VALUE else 2
    // Same collapsed and expanded rule as maxLines, applied to the tips text and driven by
    // isTipsExpanded.
    val maxTipsLines = if (isTipsExpanded) Int.MAX_VALUE else 2
    // Toggled by tapping the materials header row. It also decides which divider separates the
    // materials block from the steps block.
    var isMaterialsExpanded by remember { mutableStateOf(false) }
    var isStepsExpanded by remember { mutableStateOf(false) }
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same PlayTimeViewModel and its activityDetailResponse LiveData.
    val activityViewModel = viewModel<PlayTimeViewModel>()
    // Text shown in the tips sheet. It starts empty, can be filled from the carried
    // PlayTimeViewModel.onCustomisedMessageValue at launch, and otherwise falls back to item.msg
    // in the Success branch. The holder itself is passed to SubmitResponseCollector, so it can
    // change it too.
    val customizedMessage = rememberSaveable { mutableStateOf("") }
    val context = LocalContext.current
    // The MutableState holder is kept separately from the delegated var below.
    // HideTranslationScreen and LanguageTranslationHandler get the holder itself, so their writes
    // reach this screen.
    val showTranslationState = remember {
        mutableStateOf(false)
    }
    var showTranslation by showTranslationState
    // Saveable so the full-screen choice survives the activity recreation that a requested
    // orientation change may cause. Without it the screen would come back in the non-full-screen
    // layout after rotating.
    val isFullScreen = rememberSaveable { mutableStateOf(false) }
    val searchViewModel = viewModel<SearchViewModel>()
    // The holder goes to SubmitResponseCollector; a string that checkUserInput does not accept
    // shows the loading overlay with that text.
    val loadingState = rememberSaveable {
        mutableStateOf("")
    }
    var loading by loadingState
    // The holder is also handed to SubmitResponseCollector. The error sheet near the top of the
    // content shows it and clears it to empty when dismissed.
    val errorState = rememberSaveable {
        mutableStateOf("")
    }
    var error by errorState
    val isAllowedState = rememberSaveable {
        // Tri-state code: -1 means not yet known, 0 makes Translate open the tips sheet instead of
        // the language picker, and any other value opens the picker. It is saveable so the choice
        // survives recreation, and the launch effect resets it when a new fetch is made.
        mutableIntStateOf(-1)
    }
    var isAllowed by isAllowedState
    // Drives TipsInformationBottomSheet. It is set true when isAllowed becomes 0, when a carried
    // message arrives, or when Translate is tapped while isAllowed is 0. The sheet's dismiss
    // callback sets it false.
    val showTips = remember { mutableStateOf(false) }
    // collectAsState turns the StateFlow into Compose state, so the translation sheet recomposes
    // whenever the filtered language list changes.
    val filterData by searchViewModel.filteredItems.collectAsState()
    // Loaded from resources on each composition and handed to searchViewModel only when Translate
    // opens the language picker.
    val languageArray = stringArrayResource(id = R.array.all_suggested_lang)

    // In full screen, Back first leaves full screen, which also makes the orientation effect
    // switch back to portrait. Only a second Back pops this destination.
    BackHandler(onBack = {
        if (isFullScreen.value) {
            isFullScreen.value = false
        } else {
            controller?.popBackStack()
        }
    })

    // Keyed on Unit, so it runs each time this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        setLogCat("TAG_FULL_SCREEN", "ITEM ROME ")
        setLogCat(
            "TAG_LAUNCH_EFFECT",
            "PART 1 ITEM COMPLETD " + PlayTimeViewModel.isApiDetail + " and Allowed " + isAllowed
        )
        // isApiDetail is reached through the class name, so it is shared rather than per instance.
        // Once it is true, later entries skip the request and render whatever
        // activityDetailResponse already holds, until something sets the flag back to false.
        if (!PlayTimeViewModel.isApiDetail) {
            // isAllowed starts at -1, which means "not yet known". This resets it to -1 when a
            // known value survived through rememberSaveable. The Success branch takes the server
            // value only while isAllowed is -1, so the reset lets the fresh server value apply.
            if (isAllowed != -1) {
                isAllowed = -1
            }
            activityViewModel.activityPodcastItem(itemId)
            PlayTimeViewModel.isApiDetail = true
        }
        // A message left in the class-level onCustomisedMessageValue is consumed once: it goes
        // into the tips sheet, the sheet opens, and isAllowed becomes 0. Setting 0 instead of
        // leaving -1 stops the Success branch from overwriting it with item.isAllowed. Clearing
        // the field keeps the next entry from showing it again.
        if (!checkUserInput(PlayTimeViewModel.onCustomisedMessageValue)) {
            customizedMessage.value = PlayTimeViewModel.onCustomisedMessageValue
            showTips.value = true
            isAllowed = 0
            PlayTimeViewModel.onCustomisedMessageValue = ""
        }
        setLogCat(
            "TAG_LAUNCH_EFFECT",
            "Part 2 ITEM COMPLETD " + PlayTimeViewModel.isApiDetail + " and Allowed " + isAllowed
        )
        // Started as a child of the effect's coroutine, so it runs alongside the rest of the
        // effect and is cancelled when the screen leaves composition. SubmitResponseCollector is
        // built with the shared state holders and then invoked with this CoroutineScope.
        launch {
            SubmitResponseCollector(
                activityViewModel,
                errorState,
                loadingState,
                customizedMessage,
                isAllowedState,
                showTips)(this)
        }
    }
    // Re-runs whenever isFullScreen changes and also once on entry, so the screen is forced to
    // portrait as soon as it appears. It then follows every toggle coming from VideoPlayer or
    // BackHandler.
    LaunchedEffect(isFullScreen.value) {
        setLogCat("TAG_FULL_SCREEN", "ITEM ROME ")
        // requestedOrientation is set on the hosting Activity. The ?. calls skip the change when
        // the context cast yields null.
        val activity = context as Activity?
        if (!isFullScreen.value) {
            // Portrait when not full screen
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            // Lock to landscape when full screen
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
    // MixPanelAnalyzed runs inside the content lambda, so it is invoked on every composition of
    // the scaffold content, not just once per visit.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { padding ->
        MixPanelAnalyzed("PLAY_TIME_SCREEN_DETAIL")
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Built on each composition while showTranslation is true. The three handler objects
            // wrap the screen's state and view models: SearchQueryChangeHandler feeds typed
            // queries to searchViewModel, and LanguageTranslationHandler receives itemId with
            // activityViewModel.
            if (showTranslation) {
                DeliveryDetailBottomSheet(
                    "Select Your Preferred Language",
                    "Translation",
                    filterData,
                    HideTranslationScreen(showTranslationState),
                    SearchQueryChangeHandler(searchViewModel),
                    LanguageTranslationHandler(itemId, activityViewModel, showTranslationState)
                )
            }
            // This sheet gets a null controller and only clears the local error on dismiss. The
            // fetch error below passes the real controller instead.
            if (!checkUserInput(error)) {
                ErrorOccurredBottomSheet(error, null) { error = "" }
            }
            // Shown on top of whatever the detail state renders below it, as long as
            // checkUserInput does not accept the loading text.
            if (!checkUserInput(loading)) {
                LoadingScreenWithProgressBar(loading, true)
            }
            // observeAsState yields null until the LiveData has a value; that case is shown as a
            // shimmer further down.
            val activityDetailValue by activityViewModel.activityDetailResponse.observeAsState()
            when (val value = activityDetailValue) {
                is ApiResponseWrapper.Error -> {
                    // The text comes from getErrorText using both the wrapper's data and its
                    // exception, and the controller is passed through so the sheet can act on
                    // navigation.
                    ErrorOccurredBottomSheet(
                        getErrorText(value.data, value.exception),
                        controller
                    )
                }

                is ApiResponseWrapper.Loading -> {
                    ShimmerDetailScreen()
                }

                is ApiResponseWrapper.Success -> {
                    // The Success payload is cast to ActivityDetailResponse without a check, and
                    // its inner data is the activity item used by everything below.
                    val item = (value.data as ActivityDetailResponse).data
                    isMarkDone = item.isCompleted == 1
                    // Falls back to the server's item.msg only while checkUserInput accepts the
                    // current text. A carried message set at launch is not accepted by that check,
                    // so it is kept over item.msg.
                    if (checkUserInput(customizedMessage.value)) {
                        customizedMessage.value = item.msg
                    }
                    // Takes the server code only while it is still unknown, and opens the tips
                    // sheet when that code is 0. For example, with isAllowed at -1 and
                    // item.isAllowed 0, isAllowed becomes 0 and the sheet opens once. After
                    // dismissal it stays closed on later recompositions because isAllowed is no
                    // longer -1.
                    if (isAllowed == -1) {
                        isAllowed = item.isAllowed
                        showTips.value = isAllowed == 0
                    }
                    setLogCat(
                        "TAG_INFOMATION",
                        "ITEM CALLED item canceled and ${item.isAllowed} $isAllowed"
                    )
                    // Always composed; showBottomSheet decides visibility, and the trailing lambda
                    // is the dismiss path that sets showTips back to false.
                    TipsInformationBottomSheet(
                        showBottomSheet = showTips.value,
                        "Information", customizedMessage.value
                    ) {
                        showTips.value = false
                    }
                    // The Box lets the bottom panel align to BottomCenter and overlap the
                    // scrolling column instead of being placed after it.
                    Box {
                        Column(
                            modifier = if (isFullScreen.value) {
                                Modifier
                                    .fillMaxSize()
                                    .align(Alignment.TopCenter)
                            } else {
                                Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                                    .align(Alignment.TopCenter)
                            }
                        ) {
                            // The whole video area, including the back arrow, is only composed
                            // when item.video is not null.
                            item.video?.let { video ->
                                Box(
                                    modifier = if (isFullScreen.value) {
                                        Modifier.fillMaxSize()
                                    } else {
                                        // Normal mode sizes the player by width: aspectRatio(4f /
                                        // 3f) gives height = width × 3 / 4, so a 360dp-wide screen
                                        // gets a 270dp-tall player.
                                        Modifier
                                            .fillMaxWidth()
                                            .aspectRatio(4f / 3f)
                                    }
                                ) {
                                    // VideoPlayer reports its full-screen toggle through
                                    // onFullScreen. Writing isFullScreen here switches the layout
                                    // above and fires the orientation effect.
                                    VideoPlayer(
                                        context = context,
                                        uri = video,
                                        fullscreen = isFullScreen.value,
                                        onFullScreen = { fullScreenValue ->
                                            isFullScreen.value = fullScreenValue
                                        },
                                        modifier = Modifier
                                            .fillMaxSize(),
                                    )
                                    // The back arrow sits over the video only in normal mode; in
                                    // full screen, leaving goes through the player toggle or the
                                    // system Back handled above.
                                    if (!isFullScreen.value) {
                                        BackArrow(controller, Color.White)
                                    }
                                }
                            }

                            Column {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.spacedBy(23.dp)
                                ) {
                                    // The title and Customize button share the row by weight 1 to
                                    // 0.5 after the 23dp gap. With 328dp of row width, 305dp is
                                    // left, giving about 203dp to the title and 102dp to the
                                    // button.
                                    Text(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(top = 7.dp),
                                        text = item.title,
                                        style = TextStyle(
                                            fontSize = 20.sp,
                                            fontFamily = boldDmSans,
                                            fontWeight = FontWeight(700),
                                            color = textColorTextItem,
                                        )
                                    )
                                    // PersonalisationNavigationAction is built from the
                                    // controller, the item, and the isAllowed and showTips
                                    // holders, so the click can depend on the current isAllowed
                                    // value.
                                    OutlinedButton(
                                        modifier = Modifier
                                            .weight(.5f)
                                            .align(Alignment.Top),
                                        onClick = PersonalisationNavigationAction(controller, item, isAllowedState, showTips),
                                        border = BorderStroke(1.dp, blueButtonColor),
                                        colors = ButtonDefaults.outlinedButtonColors(
                                            containerColor = Color.White,
                                        ),
                                        contentPadding = PaddingValues(start = 0.dp, end = 0.dp),
                                        content = {
                                            Text(
                                                text = "Customize",
                                                maxLines = 1,
                                                softWrap = false,
                                                style = TextStyle(
                                                    fontSize = 12.sp,
                                                    fontFamily = regularDmSans,
                                                    fontWeight = FontWeight(500),
                                                    color = blueButtonColor,
                                                )
                                            )
                                        }
                                    )

                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // changeDateFormat turns item.addedDate into the shown date
                                    // text.
                                    Text(
                                        text = changeDateFormat(item.addedDate),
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
                                            .padding(start = 8.dp, end = 8.dp)
                                    )
                                    // The click uses a remembered MutableInteractionSource with no
                                    // indication, so there is no ripple. When isAllowed is 0 it
                                    // only reopens the tips sheet. Any other value, including -1
                                    // before the detail arrives, hands languageArray to
                                    // searchViewModel and then sets the flag that composes the
                                    // translation sheet.
                                    Row(
                                        modifier = Modifier
                                            .padding(start = 8.dp)
                                            .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null
                                            ) {
                                                if (isAllowed == 0) {
                                                    showTips.value = true
                                                } else {
                                                    searchViewModel.setLanguageData(languageArray)
                                                    showTranslation = true
                                                }
                                            }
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
                                            contentDescription = "language_Process",
                                            modifier = Modifier
                                                .size(18.dp)
                                                .padding(start = 1.dp),
                                            tint = blueButtonColor
                                        )
                                    }
                                    VerticalDivider(
                                        modifier = Modifier
                                            .height(16.dp)
                                            .width(1.dp)
                                            .padding(start = 8.dp, end = 8.dp)
                                    )
                                    // The tag chip appears only when checkUserInput does not
                                    // accept item.tag. Exactly "CUSTOMIZED" selects the customize
                                    // gradient and label; any other tag text shows "Recommended"
                                    // on the blue gradient.
                                    if (!checkUserInput(item.tag)) {
                                        Box(
                                            modifier = Modifier
                                                .padding(start = 8.dp)
                                                .background(
                                                    shape = RoundedCornerShape(0.dp, 12.dp, 0.dp, 4.dp),
                                                    brush = if (item.tag == "CUSTOMIZED") {
                                                        customizeGradient
                                                    } else {
                                                        blueGradient
                                                    }
                                                )
                                        ) {
                                            Text(
                                                text = if (item.tag == "CUSTOMIZED") {
                                                    "Customized"
                                                } else {
                                                    "Recommended"
                                                },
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
                                                    color = Color.White,
                                                    textAlign = TextAlign.Right,
                                                )
                                            )
                                        }
                                    }
                                }

                                // Only the value 1 shows the important-message row; 0 or any other
                                // value hides it.
                                if (item.isImportant == 1) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = 16.dp,
                                                end = 16.dp,
                                                top = 17.dp,
                                            ),
                                        verticalAlignment = Alignment.Top,
                                        horizontalArrangement = Arrangement.spacedBy(11.dp),
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_baseline_info_24),
                                            contentDescription = "image description",
                                            contentScale = ContentScale.Fit,
                                            modifier = Modifier
                                                .size(20.dp)
                                                .weight(.1f), colorFilter = ColorFilter.tint(
                                                lightBlack
                                            )
                                        )
                                        Row(
                                            modifier = Modifier.weight(1f),
                                            verticalAlignment = Alignment.Top,
                                            horizontalArrangement = Arrangement.Start,
                                        ) {
                                            // Collapsed shows the first 70 characters, expanded
                                            // shows the full text, and a suffix is always
                                            // appended. A 150-character message shows 70
                                            // characters plus "...Read more". A 40-character one
                                            // shows all 40 characters and the same suffix, because
                                            // take(70) returns the whole string.
                                            var message = ""
                                            if (isDescriptionExpanded) {
                                                message = item.importantMsg
                                            } else {
                                                message = item.importantMsg.take(70)
                                            }
                                            // Tapping anywhere on the text flips
                                            // isDescriptionExpanded. That changes both the text
                                            // chosen above and the maxLines and overflow rules
                                            // below.
                                            Text(
                                                modifier = Modifier.clickable(
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    indication = null
                                                ) {
                                                    isDescriptionExpanded = !isDescriptionExpanded
                                                },
                                                text = buildAnnotatedString {
                                                    append(
                                                        message
                                                    )
                                                    withStyle(style = SpanStyle(color = blueButtonColor)) {
                                                        append(
                                                            if (isDescriptionExpanded) {
                                                                "...Read less"
                                                            } else {
                                                                "...Read more"
                                                            }
                                                        )
                                                    }
                                                },

                                                style = TextStyle(
                                                    fontSize = 14.sp,
                                                    fontFamily = mediumDmSans,
                                                    fontWeight = FontWeight(500),
                                                    color = blackColor,
                                                ),
                                                overflow = if (isDescriptionExpanded) TextOverflow.Visible else TextOverflow.Ellipsis,
                                                maxLines = maxLines
                                            )
                                        }

                                    }
                                }
                                // Shows item.introduction, falling back to item.description when
                                // checkUserInput accepts the introduction.
                                Text(
                                    buildAnnotatedString {
                                        if (checkUserInput(item.introduction)) {
                                            append(item.description)
                                        } else {
                                            append(item.introduction)
                                        }
                                    },
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        end = 16.dp,
                                        top = 16.dp
                                    ),
                                    style = TextStyle(
                                        fontSize = 14.sp,
                                        fontFamily = regularDmSans,
                                        fontWeight = FontWeight(400),
                                        color = blackColor,
                                        lineHeight = 22.sp,
                                    )
                                )
                                // The materials block is only composed when checkUserInput does
                                // not accept item.itemsRequired; its content is that value's
                                // toString().
                                if (!checkUserInput(item.itemsRequired)) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                                    ) {
                                        HorizontalDivider(
                                            modifier = Modifier.padding(
                                                start = 0.dp,
                                                top = 0.dp,
                                                end = 0.dp,
                                                bottom = 0.dp
                                            ),
                                            thickness = 1.dp,
                                            color = horizontalDropDown
                                        )
                                        // The whole header row is clickable and toggles
                                        // isMaterialsExpanded. The arrow icon and its content
                                        // description follow the same flag.
                                        Row(
                                            modifier = Modifier
                                                .background(dropDownColor)
                                                .fillMaxWidth()
                                                .clickable { isMaterialsExpanded = !isMaterialsExpanded }
                                                .padding(start = 16.dp, top = 16.dp, end = 14.dp, bottom = 16.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.SpaceBetween
                                        ) {
                                            Text(
                                                text = "Home Materials Needed",
                                                style = TextStyle(
                                                    fontSize = 16.sp,
                                                    fontFamily = mediumDmSans,
                                                    fontWeight = FontWeight(500),
                                                    color = Color(0xFF212121)
                                                )
                                            )
                                            Icon(
                                                imageVector = if (isMaterialsExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                                contentDescription = if (isMaterialsExpanded) "Collapse" else "Expand"
                                            )
                                        }
                                        // The closing divider under the header appears only while
                                        // collapsed. When expanded, the separating divider is
                                        // instead drawn at the top of the steps block.
                                        if (!isMaterialsExpanded) {
                                            HorizontalDivider(
                                                modifier = Modifier.padding(
                                                    start = 0.dp,
                                                    top = 0.dp,
                                                    end = 0.dp,
                                                    bottom = 0.dp
                                                ),
                                                thickness = 1.dp,
                                                color = horizontalDropDown
                                            )
                                        }
                                        // AnimatedVisibility animates the materials text in and
                                        // out instead of showing it at once.
                                        AnimatedVisibility(visible = isMaterialsExpanded) {
                                            Text(
                                                text = item.itemsRequired.toString(),
                                                modifier = Modifier.padding(16.dp),
                                                style = TextStyle(
                                                    fontSize = 14.sp,
                                                    fontFamily = regularDmSans,
                                                    color = blackColor,
                                                )
                                            )
                                        }
                                    }
                                }
                                // Composed only when checkUserInput does not accept item.steps; it
                                // follows the same header and AnimatedVisibility pattern as the
                                // materials block, driven by isStepsExpanded.
                                if (!checkUserInput(item.steps)) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 16.dp, end = 16.dp)
                                    ) {
                                        // Separates this section from an opened materials list
                                        if (isMaterialsExpanded) {
                                            HorizontalDivider(
                                                modifier = Modifier.padding(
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
                                                .background(dropDownColor)
                                                .fillMaxWidth()
                                                .clickable { isStepsExpanded = !isStepsExpanded }
                                                .padding(start = 16.dp, top = 16.dp, end = 14.dp, bottom = 16.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.SpaceBetween
                                        ) {
                                            Text(
                                                text = "Step for Follow",
                                                style = TextStyle(
                                                    fontSize = 16.sp,
                                                    fontFamily = mediumDmSans,
                                                    fontWeight = FontWeight(500),
                                                    color = Color(0xFF212121)
                                                )
                                            )
                                            Icon(
                                                imageVector = if (isStepsExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                                contentDescription = if (isStepsExpanded) "Collapse" else "Expand"
                                            )
                                        }
                                        AnimatedVisibility(visible = isStepsExpanded) {
                                            Text(
                                                text = item.steps.toString(),
                                                modifier = Modifier.padding(16.dp),
                                                style = TextStyle(
                                                    fontSize = 14.sp,
                                                    fontFamily = regularDmSans,
                                                    color = blackColor,
                                                )
                                            )
                                        }
                                        // Unlike the materials block, the steps block always ends
                                        // with a divider, whether expanded or not.
                                        HorizontalDivider(
                                            modifier = Modifier.padding(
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
                                // The tips card pads, then paints a rounded background, then pads
                                // again. The outer 16dp sets the card's margin and the inner
                                // padding keeps the text off its edges.
                                if (!checkUserInput(item.tips)) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = 16.dp,
                                                end = 16.dp,
                                                top = 32.dp,
                                            )
                                            .background(
                                                color = colorTipsBg,
                                                shape = RoundedCornerShape(12.dp)
                                            )
                                            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                                        verticalAlignment = Alignment.Top,
                                        horizontalArrangement = Arrangement.spacedBy(11.dp)
                                    ) {

                                        // Weights 0.1 and 1 split the card's remaining width about
                                        // 1 to 10 between the bulb icon and the text.
                                        Image(
                                            painter = painterResource(id = R.drawable.light_bulb),
                                            contentDescription = "image description",
                                            contentScale = ContentScale.Fit,
                                            modifier = Modifier.weight(.1f)
                                        )
                                        Row(
                                            modifier = Modifier.weight(1f),
                                            verticalAlignment = Alignment.Top,
                                            horizontalArrangement = Arrangement.Start,
                                        ) {
                                            Text(
                                                text = buildAnnotatedString {
                                                    // Same 70-character rule as the important message,
                                                    // driven by isTipsExpanded; the safe-call take(70)
                                                    // handles a nullable tips value.
                                                    val tips = if (isTipsExpanded) {
                                                        item.tips.toString()
                                                    } else {
                                                        item.tips?.take(70)
                                                    }
                                                    append(tips)
                                                    withStyle(style = SpanStyle(color = blueButtonColor)) {
                                                        append(
                                                            if (isTipsExpanded) {
                                                                "...Read less"
                                                            } else {
                                                                "...Read more"
                                                            }
                                                        )
                                                    }
                                                },
                                                modifier = Modifier.clickable(
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    indication = null
                                                ) {
                                                    isTipsExpanded = !isTipsExpanded
                                                },
                                                style = TextStyle(
                                                    fontSize = 14.sp,
                                                    fontFamily = mediumDmSans,
                                                    fontWeight = FontWeight(500),
                                                    color = blackColor,
                                                ),
                                                overflow = if (isTipsExpanded) TextOverflow.Visible else TextOverflow.Ellipsis,
                                                maxLines = maxTipsLines
                                            )
                                        }
                                    }
                                }
                                // The 200dp spacer lets the end of the content scroll clear of the
                                // bottom panel, which is drawn over the column.
                                Spacer(modifier = Modifier.height(200.dp))
                            }
                        }

                        // The bottom panel is hidden in full screen. Otherwise it shows the
                        // mark-done button while isMarkDone is false and RateUsScreen once
                        // item.isCompleted is 1.
                        if (!isFullScreen.value) {
                            if (!isMarkDone) {
                                Column(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .background(
                                            brush = whiteLinearColor,
                                            shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                                        )
                                        .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                                ) {
                                    BlueButtonWidget(
                                        " Mark as Done", 0, 0, 0, 0, false,
                                        R.drawable.charm_check_ic, 0, 0, true
                                    ) {
                                        // Navigation to the rate-us route is skipped when itemId
                                        // is -1; any other id, including 0 from the preview,
                                        // navigates.
                                        if (itemId != -1L) {
                                            controller?.navigate(
                                                rateUsRoute(itemId)
                                            )
                                        }
                                    }
                                    Row(
                                        modifier = Modifier
                                            .padding(top = 4.dp, bottom = 12.dp)
                                            .fillMaxWidth(),
                                        verticalAlignment = Alignment.Top,
                                        horizontalArrangement = Arrangement.Center
                                    ) {
                                        Image(
                                            painter = painterResource(
                                                id = R.drawable.coins_magic
                                            ),
                                            contentDescription = "image description",
                                            contentScale = ContentScale.None,
                                        )
                                        Text(
                                            modifier = Modifier.align(Alignment.CenterVertically),
                                            text = "Mark the activity as done and earn Toddy Coins!",
                                            style = TextStyle(
                                                textAlign = TextAlign.Center,
                                                fontSize = 12.sp,
                                                fontFamily = mediumDmSans,
                                                fontWeight = FontWeight(500),
                                                color = lightGreyColor,
                                            )
                                        )
                                    }
                                }

                            } else {
                                // A missing item.rating is passed as 0. The callback pops this
                                // screen off the back stack.
                                RateUsScreen(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .fillMaxWidth(),
                                    rating = item.rating ?: 0
                                ) {
                                    controller?.popBackStack()
                                }
                            }
                        }
                    }
                }

                // Before the LiveData has ever emitted, the page shows the same shimmer as the
                // Loading state. Any other wrapper subtype renders nothing.
                null -> ShimmerDetailScreen()

                else -> {}
            }
        }
    }
}

/**
 * Preview wrapper that renders the screen inside the app theme, with a fresh NavController and
 * itemId 0.
 */
@Preview
@Composable
private fun _playTimeDetailScreen() {
    TalvaNorTheme {
        PlayTimeDetailScreen(rememberNavController(), 0)
    }
}
