/*
 * Shows the detail view of one Excellence item. It displays the header image, the question, a
 * status row that reflects the user's saved answer, the details text and a list of steps, with a
 * bottom bar that holds Update and help buttons. The selected option starts from
 * excellence.userResponse and is replaced when the update sheet confirms; that confirm also writes
 * ExcellenceViewModel.itemHandled and sends the answer through setExcellenceItem. The view model's
 * congrationPopUp flow drives the congratulation sheet. Locked steps and locked programs open the
 * lock sheet, which leads to the book-a-slot sheet, and a saveable flag reopens that sheet after
 * the user navigates back.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.excellence.excellence.ExcellenceRequestBody
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Excellence
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Option
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Step
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CongregationScreenBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockScreenBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.UpdateTheHandledBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.compoent.WhiteBackButton
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorLightBg
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newLabelColor
import com.talvanor.uptoddapp.host.presentation.theme.pgIndicatorTrackLightRedColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.thinRedColor
import com.talvanor.uptoddapp.host.presentation.theme.veryLightGreen
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel.ExcellenceViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.getNotificationFeatureIcon
import kotlinx.coroutines.launch

/**
 * Screen entry point. Both arguments may be null: a null controller makes every navigation call a
 * no-op through the safe calls, and a null excellence leaves placeholder text ("---" or "") and no
 * steps.
 */
@Composable
fun MustForExcellenceDetailScreen(controller: NavController?, excellence: Excellence?) {
    // The same view model instance serves the congratulation flow, the answer update and the
    // program-type checks used by the help button.
    val viewModel = viewModel<ExcellenceViewModel>()

    // Holds the congratulation sheet's content, or null while it is hidden. At the call below,
    // first.first and first.second go in as the fourth and fifth arguments, second as the third
    // argument and third as the sixth.
    val showCongrationPopop = remember {
        mutableStateOf<Triple<Pair<Int, Color>, String, String>?>(null)
    }

    // Holds (question, options, item id) for the update sheet, or null while it is closed. The
    // Update button fills it from excellence, and both dismiss and confirm reset it to null.
    val showBottomSheet = remember {
        mutableStateOf<Triple<String, List<Option>, Int?>?>(null)
    }

    /**
     *  Variable to hold the selected option data
     */
    val optionData = remember { mutableStateOf<Option?>(null) }

    /**
     * Show the bottom sheet
     */
    val showBookASlotSheet = remember { mutableStateOf(false) }
    // Uses rememberSaveable, unlike the plain remember flags around it, so the value survives when
    // this screen is rebuilt on return from a destination the book-a-slot sheet navigated to. The
    // effect below reads it once to reopen that sheet.
    val isReopenShowASlotSheet = rememberSaveable { mutableStateOf(false) }
    // True while the lock sheet is shown. Locked steps and the help button for the two locked
    // program types set it.
    val showLockIcon = remember { mutableStateOf(false) }

    // Reruns whenever a different excellence value arrives. The code keeps the last option whose
    // value equals userResponse, so if two options share a value, the later one wins. For example,
    // with options valued [1, 0] and userResponse 0, the status shows the second option. With no
    // match, or a null excellence, optionData becomes null, the status text falls back to "---"
    // and the background stays white.
    LaunchedEffect(excellence) {
        optionData.value = excellence?.let {
            it.options?.lastOrNull { it_option -> it_option.value == it.userResponse }
        }
    }

    // Keyed on Unit, so this runs each time the screen enters composition, and that includes
    // coming back from another destination. It first consumes the saved reopen flag and clears it,
    // so the book-a-slot sheet reopens only once, and only then starts collecting popups.
    LaunchedEffect(Unit) {
        if(isReopenShowASlotSheet.value){
            showBookASlotSheet.value = true
            isReopenShowASlotSheet.value = false
        }
        // Runs the collection in a child coroutine so that the suspending collect does not block
        // the steps above. The collection is cancelled along with the effect when the screen
        // leaves composition.
        launch {
            viewModel.congrationPopUp.collect { congratulation ->
                showCongrationPopop.value = congratulation
            }
        }
    }

    // Each emission from congrationPopUp replaces the current value and shows the sheet again.
    // Dismissing the sheet sets the value back to null, which removes it from composition.
    showCongrationPopop.value?.let { congratulation ->
        CongregationScreenBottomSheet(
            true,
            false,
            congratulation.second,
            congratulation.first.first,
            congratulation.first.second,
            congratulation.third
        ) { showCongrationPopop.value = null }
    }

    // Bottom sheet to update the explanation
    UpdateTheHandledBottomSheet(showBottomSheet = showBottomSheet.value != null,
        onDismiss = { showBottomSheet.value = null },
        id = showBottomSheet.value?.third,
        question = showBottomSheet.value?.first ?: "",
        options = showBottomSheet.value?.second ?: emptyList(),
        onConfirm = { position, option ->
            optionData.value = option
            ExcellenceViewModel.itemHandled = (
                Pair(
                    position,
                    option.value ?: -1
                )
            )
            viewModel.setExcellenceItem(
                ExcellenceRequestBody(
                    option.value ?: -1,
                    position
                )
            )
           showBottomSheet.value = null
        }
    )


    // Confirming the lock sheet hands over to the book-a-slot sheet in the same step that closes
    // the lock sheet, so the two sheets are never shown together. Cancelling only closes it.
    if(showLockIcon.value){
        LockScreenBottomSheet("","", onConfirm = {
            showBookASlotSheet.value = true
            showLockIcon.value = false
        }, onCancel =  {
            showLockIcon.value = false
        })
    }
    // Bottom sheet to book a slot
    if (showBookASlotSheet.value) {
        // Each of the three navigating actions closes the sheet and sets isReopenShowASlotSheet,
        // so the LaunchedEffect above shows the sheet again when the user returns. Plain dismissal
        // clears the flag, so the sheet stays closed.
        SuperDailyProgramBottomSheet(showBottomSheet = showBookASlotSheet.value, controller,
            onDismiss = { showBookASlotSheet.value = false
                isReopenShowASlotSheet.value = false}
        , onClick = {
            showBookASlotSheet.value = false
            controller?.safeNavigation(NavigationList.superDailyItemScreen)
            isReopenShowASlotSheet.value = true
        }, onClick2 = {
            showBookASlotSheet.value = false
            isReopenShowASlotSheet.value = true
            controller?.safeNavigation(NavigationList.free_program_tour)
        }, onVideoClicked = {
            showBookASlotSheet.value = false
            gotToVideoScreen(
                it.title, it.video, controller
            )
            isReopenShowASlotSheet.value = true
        })
    }

    // The root Box inside the Scaffold stacks the scrolling content and the bottom action bar,
    // with the bar drawn on top and aligned to the bottom edge.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { contentPadding ->

        MixPanelAnalyzed("MUST_FOR_EXCELLENCE_DETAIL_SCREEN")

        // The padding from contentPadding keeps both the scroll column and the overlaid bar inside
        // the Scaffold's insets.
        Box(modifier = Modifier.padding(contentPadding)) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Box(contentAlignment = Alignment.TopStart) {

                    // The fixed aspect ratio sets the height from the width. For example, a
                    // 360dp-wide screen gives 360 / 1.8641189 ≈ 193dp, and FillBounds stretches
                    // the image to exactly that box.
                    ImageView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.8641189f),
                        image = excellence?.image ?: "",
                        contentScale = ContentScale.FillBounds,
                        "stroy_explain"
                    )

                    // Drawn after the image inside the same Box, so the back button sits on top of
                    // the image's top-left corner.
                    WhiteBackButton(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                        controller
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, start = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier,
                        text = excellence?.question ?: "---",
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            color = textColorTextItem,

                            )
                    )

                    // Colours follow the selected option's value: 1 gives the green background and
                    // 0 gives the light-red one. Any other value, or no selection, gives white.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                when (optionData.value?.value) {
                                    1 -> veryLightGreen
                                    0 -> pgIndicatorTrackLightRedColor
                                    else -> Color.White
                                },
                                shape = RoundedCornerShape(6.dp)
                            )
                            .padding(vertical = 8.dp, horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The label colour follows the same value mapping as the row background: 1
                        // maps to newLabelColor, 0 to thinRedColor and anything else to black.
                        Text(
                            text = "Status: ",
                            style = TextStyle(
                                color = when (optionData.value?.value) {
                                    1 -> newLabelColor
                                    0 -> thinRedColor
                                    else -> Color.Black
                                },
                                fontSize = 16.sp,
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(500),
                            ),
                        )
                        // Shows the selected option's own text. It changes right after the update
                        // sheet confirms, without waiting for the server call.
                        Text(
                            text = optionData.value?.option ?: "---",
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 15.sp,
                                fontFamily = regularDmSans,
                                fontWeight = FontWeight(400),
                            ),
                            textAlign = TextAlign.Start
                        )
                    }

                    // Shows the details text, or "---" when excellence or its details are null.
                    Text(
                        text = excellence?.details ?: "---",
                        style = TextStyle(
                            color = lightGreyColor,
                            fontSize = 16.sp,
                            fontFamily = mediumDmSans,
                            fontWeight = FontWeight(500),
                        )
                    )

                    // The steps card shows only when the list is non-null and has at least one
                    // entry.
                    excellence?.steps?.let { list ->
                        if (list.isNotEmpty()) {
                            StepsToFollow(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 24.dp,
                                    end = 16.dp
                                ), list = list,
                                onClick = { step ->
                                    // locked steps open the lock sheet
                                    if (step.locked == true) {
                                        // Only locked steps react. Tapping an unlocked step does
                                        // nothing on this screen.
                                        showLockIcon.value = true
                                    }
                                }
                            )
                        }
                    }
                    // Leaves empty space at the end of the scroll so the last step can scroll
                    // clear of the overlaid bottom bar.
                    Spacer(modifier = Modifier.height(200.dp))
                }
            }

            // IntrinsicSize.Max makes the bar as tall as its tallest child, and both buttons use
            // fillMaxHeight, so they match in height even when one label wraps. The 0.8 and 1
            // weights split the width left after the 16dp gap: the Update button gets 0.8 / 1.8 ≈
            // 44% and the help button about 56%.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        whiteLinearColor,
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 10.dp)
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {

                // Update Button to show the bottom sheet to update the explanation
                Row(
                    modifier = Modifier
                        .weight(0.8f)
                        .fillMaxHeight()
                        .background(colorRed, shape = RoundedCornerShape(33.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                showBottomSheet.value = Triple(
                                    excellence?.question ?: "",
                                    excellence?.options ?: emptyList(),
                                    excellence?.id
                                )
                            }
                        )
                        .padding(vertical = 12.dp, horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The fire icon is decorative, so it has an empty content description.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_fire),
                        contentDescription = "",
                        tint = Color.White,
                    )
                    Text(
                        text = "Update",
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                        )
                    )
                }

                // Clicks act only when the program type is SUPER_DAILY_PROGRAM or INTRO_PROGRAM,
                // and then they open the lock sheet. For any other type, the click has no effect
                // here.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .border(
                            1.dp, blueButtonColor,
                            shape = RoundedCornerShape(
                                33.dp
                            )
                        )
                        .clip(shape = RoundedCornerShape(33.dp))
                        .clickable(onClick = {
                            // locked programs open the lock sheet
                            if (viewModel.getProgramType() == "SUPER_DAILY_PROGRAM" || viewModel.getProgramType() == "INTRO_PROGRAM") {
                                showLockIcon.value = true
                            }
                        })
                        .padding(vertical = 12.dp, horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    // Repeats the same check as the click handler, so the lock icon appears
                    // exactly when the click would open the lock sheet.
                    if (viewModel.getProgramType() == "SUPER_DAILY_PROGRAM" || viewModel.getProgramType() == "INTRO_PROGRAM") {
                        Icon(
                            painter = rememberAsyncImagePainter(R.drawable.lock_key_button),
                            contentDescription = "Lock Button",
                            modifier = Modifier.size(20.dp),
                            tint = blueButtonColor
                        )
                    }

                    Text(
                        text = "Take Sage’s Help",
                        style = TextStyle(
                            color = blueButtonColor,
                            fontSize = 14.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                        )
                    )
                }
            }
        }
    }
}

/**
 * Draws a blue header with rounded top corners over a white body with rounded bottom corners, and
 * lists one row per step in between. A null list still draws the header and an empty body.
 */
@Composable
private fun StepsToFollow(modifier: Modifier, list: List<Step>?, onClick: (Step) -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    blueButtonColor,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "Steps To Follow",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                )
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    whiteColor,
                    shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 2.dp, end = 2.dp, bottom = 2.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // Each row's click is wrapped so that the parent receives the Step that was
                // tapped.
                list?.forEach { item ->
                    GetItemItem(item = item, onClick = { onClick(item) })
                }
            }
        }
    }
}

/**
 * Draws one step row: the feature icon, the text and an optional arrow. When the step is locked, a
 * tinted overlay with a lock badge covers the row, and its height is copied from the row's
 * measured height.
 */
@Composable
private fun GetItemItem(item: Step, onClick: () -> Unit) {

    // to caluculate the height of each item and to use it for locking the icon
    val itemViewHeight = remember { mutableStateOf(0.dp) }
    // Used to convert the pixel height from onSizeChanged into dp for the overlay.
    val density = LocalDensity.current

    // The outer Box layers the row and the lock overlay. The whole area is clickable with no
    // ripple, because indication is null.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(
                interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
                indication = null
            ) {
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // onSizeChanged comes before padding, so the measured height includes the 16dp padding on
        // each side. For example, a 48dp icon gives a height of 48 + 32 = 80dp.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged {
                    // update the item view height
                    with(density) {
                        // For example, at a density of 3, a height of 240px converts to 80dp.
                        val dpHeight = it.height.toDp()
                        // The stored height only grows. A later, smaller measurement leaves the
                        // overlay at the largest height seen so far. On the first frame the value
                        // is 0dp, so the overlay has no height until the first measurement
                        // triggers a recomposition.
                        if (dpHeight > itemViewHeight.value) {
                            itemViewHeight.value = dpHeight
                        }
                    }
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {


            // icon
            Image(
                painter = painterResource(id = getNotificationFeatureIcon(item.feature)),
                contentDescription = "book item",
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .size(48.dp),
                contentScale = ContentScale.Fit,
            )

            // title
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = item.text ?: "---",
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = textColorTextItem,
                        fontSize = 15.sp,
                        lineHeight = 20.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                    )
                )

                // The arrow shows only when checkUserInput returns false for the feature and
                // locked is exactly false. A null locked value hides the arrow.
                if (!checkUserInput(item.feature) && item.locked == false) {
                    Icon(
                        painter = painterResource(id = R.drawable.zdp_ic_arrow_right),
                        contentDescription = "ICON_ITEM",
                        modifier = Modifier.size(24.dp),
                        tint = blueButtonColor
                    )
                }
            }
        }

        // The overlay matches the row's full width and its tracked height, and it is tinted with a
        // fixed colour at 0.1 alpha.
        if(item.locked == true) {
            // render the locked view if the item is locked
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemViewHeight.value)
                    .background(
                        color = Color(436207616).copy(
                            alpha = 0.1f
                        )
                    ), contentAlignment = Alignment.TopStart
            ) {

                // The lock badge is a 32dp white circle with a border, pinned to the overlay's
                // center-end with 16dp of end padding.
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(32.dp)
                        .align(Alignment.CenterEnd)
                        .background(Color.White, CircleShape)
                        .border(1.dp, colorLightBg, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Draws the lock drawable at 24dp inside the 32dp badge, tinted with
                    // colorLightBg to match the border.
                    androidx.compose.material.Icon(
                        painter = painterResource(id = R.drawable.lock_key_button),
                        contentDescription = "lock button",
                        modifier = Modifier.size(24.dp),
                        tint = colorLightBg
                    )
                }
            }
        }
    }
}


@Preview
@Composable
private fun _MustForExcellenceDetailScreenPreview() {
    TalvaNorTheme {
    }
}
