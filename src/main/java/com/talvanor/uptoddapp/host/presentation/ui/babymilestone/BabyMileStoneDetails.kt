/*
 * Renders the detail screen for one milestone tracker: a cropped header image with a back button,
 * the title, a Translate link for paid programs, the description and, only when pageIndex is 0, a
 * bottom bar for marking the milestone achieved. All screen state lives in remembered MutableState
 * holders. The LaunchedEffect passes several of them to launchMarkCompleted and launchTranslation,
 * which run as two separate coroutines, and the composable reads them to decide which bottom sheet
 * to compose. A click sets a flag, the flag composes a sheet, and the sheet's callbacks either
 * call a view model or clear the flag. The preview at the end composes only an empty theme.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.MarkAsFavouriteButton
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.BabyMileStoneBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.OptionSelectionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.TipsInformationBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.compoent.WhiteBackButton
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.TranslationViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * Every read of tracker falls back when it is null: the title and description become empty,
 * isCompleted becomes 0 and isPaidProgram counts as false. babyid is used only when confirming
 * completion, and pageIndex only decides whether the bottom bar is shown.
 */
@Composable
fun BabyMileStoneDetail(
    controller: NavController?,
    tracker: Tracker?,
    babyid: String,
    pageIndex: Long
) {

    // Given to launchMarkCompleted; while true, the congratulation sheet inside the scrolling
    // column is composed.
    val showCongratulation = remember { mutableStateOf(false) }

    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
    // reuse it; the confirmation callback and launchMarkCompleted share this instance.
    val model1: MarkFeatureViewModel = viewModel()
    // Holds the language list and its search filter; filteredItems is what the language picker
    // shows.
    val model3: SearchViewModel = viewModel()

    val ss = stringArrayResource(R.array.all_suggested_lang)

    // Collect the result from ViewModel
    val filterItems by model3.filteredItems.collectAsState()

    // An empty string means no error; the error sheet's click handler resets it to "".
    val showErrorDialogBox = remember { mutableStateOf("") }

    // Written by launchTranslation and shown as the Information sheet's description; a non-empty
    // value makes the Translate link open that sheet instead of the language picker.
    val updateLoading = remember { mutableStateOf("") }

    val transLationViewModel: TranslationViewModel = viewModel()

    val expanded = remember { mutableStateOf(false) }

    // Saved across recreation so an achieved state outlives configuration changes; it is seeded
    // from the tracker, and a null tracker gives 0, which shows the Mark as Achieved button.
    val isAchieved = rememberSaveable { mutableStateOf(tracker?.isCompleted ?: 0) }
    // Message for the full-screen progress overlay during translation; the overlay shows only
    // while checkUserInput returns false for this text.
    val showFullScreenProgressbarTranslation = remember { mutableStateOf("") }
    val updateInfo = remember { mutableStateOf(false) }
    // Set to true just before leaving through the program sheet; because it is saveable and the
    // effect below runs each time the screen enters composition, coming back reopens that sheet
    // once.
    val singleButton = rememberSaveable { mutableStateOf(false) }
    // Despite its name, this flag controls the language picker sheet.
    val showAchievedProgram = remember { mutableStateOf(false) }
    // Set only by the paid-program achieve button; it shows the yes/no confirmation sheet.
    val askConfirmation = remember { mutableStateOf(false) }

    //ui Event

    LaunchedEffect(Unit) {
        // Consumes the saved flag: it reopens the program sheet and clears the flag, so later
        // recreation does not reopen it again.
        if (singleButton.value) {
            expanded.value = true
            singleButton.value = false
        }

        // Runs as a child coroutine so it does not block the translation collector; both are
        // cancelled when this composable leaves composition.
        launch {
            launchMarkCompleted(model1, tracker, showErrorDialogBox, isAchieved, showCongratulation)
        }

        launch {
            launchTranslation(transLationViewModel,
                showFullScreenProgressbarTranslation,
                showErrorDialogBox,
                updateLoading,
                showAchievedProgram)
        }
    }


    if (showAchievedProgram.value) {
        // The language picker: typing forwards the query to model3, and choosing a language closes
        // the sheet before submitting it with the tracker id, which may be null, and the
        // "MILESTONE_TRACKER" type.
        DeliveryDetailBottomSheet(title = "Select Your Preferred Language",
            type = "Translation",
            data = filterItems as List<String>,
            onDismiss = { showAchievedProgram.value = false },
            searchQuery = { queries ->
                model3.onSearchQueryChanged(queries)
            },
            onClick = { language ->
                showAchievedProgram.value = false
                transLationViewModel.submitQuestionResponse(language as String,
                    tracker?.id,
                    "MILESTONE_TRACKER")

            })
    }

    // Each action button closes the sheet and sets singleButton to true so the sheet comes back on
    // return; a plain dismiss sets it to false so the sheet stays closed.
    if (expanded.value) {
        SuperDailyProgramBottomSheet(showBottomSheet = expanded.value,
            navController = controller,

            onDismiss = {
                expanded.value = false
                singleButton.value = false

            },
            onClick = {
                expanded.value = false
                controller?.safeNavigation(NavigationList.superDailyItemScreen)
                singleButton.value = true

            },
            onClick2 = {
                expanded.value = false
                singleButton.value = true
                controller?.safeNavigation(com.talvanor.uptoddapp.host.navigation.NavigationList.free_program_tour)

            },
            onVideoClicked = { testimonial ->
                expanded.value = false
                gotToVideoScreen(testimonial.title, testimonial.video, controller)
                singleButton.value = true
            })
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) { paddingValues ->
        MixPanelAnalyzed("BABY_MILESTONE_DETAIL_SCREEN")
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Always composed; its visibility comes from updateInfo, and closing it sets
            // updateInfo back to false.
            TipsInformationBottomSheet(
                showBottomSheet = updateInfo.value, text = "Information",
                description = updateLoading.value
            ) { updateInfo.value = false }



            // Confirming hands off to markMilestoneCompleted with the babyid and tracker;
            // askConfirmation is passed along, and only cancel or dismiss clear it here.
            OptionSelectionBottomSheet(
                showBottomSheet = askConfirmation.value,
                text = "Do you want to Mark this Milestone Completed",
                confirmText = "Yes",
                cancelText = "Go, Back",
                onDismiss = { askConfirmation.value = false },
                onConfirm = {
                    markMilestoneCompleted(model1, babyid, tracker, askConfirmation)
                },
                onCanceled = { askConfirmation.value = false },
            )

            // The error sheet stays composed while a message is set; tapping it clears the
            // message, which removes the sheet on the next recomposition.
            if (!checkUserInput(showErrorDialogBox.value)) {
                ErrorOccurredBottomSheet(textString = showErrorDialogBox.value,
                    navController = null,
                    onclick = { showErrorDialogBox.value = "" })
            }

            // Passes the language resource array to model3; this runs on every recomposition of
            // this content with the same array.
            model3.setLanguageData(ss)
            if (!checkUserInput(showFullScreenProgressbarTranslation.value)) {
                LoadingScreenWithProgressBar(showFullScreenProgressbarTranslation.value,
                    true)
            }
            // Stacks the back button over the top-left corner of the header image.
            Box(
                modifier = Modifier, contentAlignment = Alignment.TopStart
            ) {
                // With aspectRatio 1.5, the height is the width divided by 1.5, so a 360dp-wide
                // screen gives a 240dp image; the placeholder is used when tracker or its image is
                // absent.
                ImageView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.5f),
                    image = tracker?.image,
                    contentScale = ContentScale.Crop,
                    contentDescription = "stroy_explain",
                    placeHolder = R.drawable.recipe_image
                )
                WhiteBackButton(Modifier.padding(start = 16.dp,
                    top = 16.dp),
                    controller = controller)
            }
            // This Box lets the bottom bar be aligned over the scrolling column rather than placed
            // after it.
            Box(
                modifier = Modifier, contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // SpaceBetween, together with the title's weight, keeps the share icon at the
                    // right edge.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp, top = 16.dp, end = 16.dp
                        ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top) {
                        // weight(1f) gives the title the width the icon leaves, so long titles
                        // wrap instead of pushing the icon out of the row.
                        Text(
                            text = tracker?.title ?: "",
                            modifier = Modifier.weight(1f),
                            style = TextStyle(color = textColorTextItem,
                                fontSize = 20.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = boldDmSans)
                        )
                        Icon(painter = painterResource(R.drawable.share),
                            contentDescription = "Report",
                            modifier = Modifier
                                .padding(top = 0.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    controller?.let { }
                                },
                            tint = lightGreyColor)

                    }
                    // The Translate link appears only for paid programs, and it is the only way to
                    // open the language picker or the Information sheet.
                    if (tracker?.isPaidProgram == true) {
                        Row(modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Reuse an existing translation, otherwise ask for a language first
                                if (updateLoading.value.isNotEmpty()) {
                                    updateInfo.value = true
                                } else {
                                    showAchievedProgram.value = true
                                }
                            }
                            .padding(start = 16.dp, top = 8.dp)) {
                            Text(text = "Translate", style = TextStyle(
                                color = blueButtonColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans
                            )
                            )
                            Icon(painter = painterResource(R.drawable.language_procsss),
                                contentDescription = "Play Icon",
                                modifier = Modifier
                                    .size(18.dp)
                                    .padding(start = 1.dp),
                                tint = blueButtonColor

                            )
                        }
                    }
                    Text(text = "About Milestone",
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                        style = TextStyle(color = Color(0xFF212121),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                            lineHeight = 22.sp))

                    // The 24dp bottom padding and the spacer below keep the end of the text clear
                    // of the overlaid bottom bar.
                    Text(text = tracker?.description ?: "",
                        modifier = Modifier.padding(start = 16.dp,
                            end = 16.dp,
                            bottom = 24.dp,
                            top = 18.dp),
                        style = TextStyle(color = blackColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            lineHeight = 22.sp))

                    // The 200dp of empty space lets the description scroll above the bar aligned
                    // to the bottom of the Box.
                    Spacer(modifier = Modifier.height(200.dp))

                    // Sharing closes the sheet and pops this screen off the back stack; dismissing
                    // only closes the sheet.
                    if (showCongratulation.value) {
                        BabyMileStoneBottomSheet(title = "Congratulations! \nYour child achieved a Milestone",
                            showBottomSheet = showCongratulation.value,
                            onDismiss = { showCongratulation.value = false },
                            onShare = {
                                showCongratulation.value = false
                                controller?.popBackStack()
                            })
                    }

                }
                // Only the first page gets the achieve bar; on other pages the screen is
                // read-only.
                if (pageIndex == 0L) {
                    Column(modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(whiteLinearColor,
                            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start) {
                        // A value of 1 shows the achieved state; any other value, including the 0
                        // default, shows the action button.
                        if (isAchieved.value == 1) {
                            MarkAsFavouriteButton(" Marked as Achieved", 0, 0, 10, 40,
                                icon = R.drawable.check_circle_tick,
                                ) { }
                        } else {
                            // For paid programs the button asks for confirmation; otherwise it
                            // shows a lock icon and opens the free program tour. For example, a
                            // null tracker gives isPaidProgram null, which is not true, so the
                            // click navigates to the tour.
                            BlueButtonWidget(text = " Mark as Achieved", 0, 0, 0, 40,
                                icon = if (tracker?.isPaidProgram == true) {
                                    R.drawable.check_circle
                                } else {
                                    R.drawable.lock_key_button
                                },
                                textColor = Color.White) {
                                if (tracker?.isPaidProgram == true) {
                                    askConfirmation.value = true
                                } else {
                                    controller?.safeNavigation(NavigationList.free_program_tour)
                                }
                            }

                        }
                    }
                }
            }

        }
    }
}

/**
 * The preview renders the theme wrapper with no content, so it shows a blank system UI.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun _babyMileStoneDetils() {
    TalvaNorTheme {
    }
}
