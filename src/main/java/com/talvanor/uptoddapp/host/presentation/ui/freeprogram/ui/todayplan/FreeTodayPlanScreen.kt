/*
 * Shows the free-tier "Today's Plan" screen as a locked preview. It has a static progress bar,
 * three pending-action rows, a three-card to-do timeline and a help button, and none of them does
 * its own work. Apart from the back arrow, every tap target only sets one lock flag. The next
 * composition then either opens the purchase screen or, when the shared program-tour flag on
 * MainConstant is set, shows a lock sheet whose confirm opens the super daily program sheet. That
 * sheet stores in saveable state whether the user left through one of its links, so a launched
 * effect can reopen it once when the user returns.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockScreenBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorLightBg
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.constant.MainConstant
import com.talvanor.uptoddapp.host.utils.constant.getLockFeatureTittleAndDescription

/**
 * Takes a nullable NavController so the preview can pass null; every navigation call uses ?. and
 * does nothing in that case. Four state values act as a small state machine. A tap sets
 * isLockVisible, which composition turns into either navigation or isLockVisibleEx. The lock
 * sheet's confirm sets isVisibleBookASlot. Leaving through that sheet sets isReopenBookASlot so
 * the sheet comes back on return.
 */
@Composable
fun FreeTodayPlanScreen(navController: NavController?){
    // Plain remember, not saveable: after the user navigates away and this screen is composed
    // again, this starts at false, which is why the separate saveable reopen flag is needed.
    var isVisibleBookASlot by remember { mutableStateOf(false) }
    // Pair destructuring: the helper's first value becomes the lock sheet title and the second its
    // description, looked up with the "TODAY_PLAN" key passed here.
    val (tittle, description) = getLockFeatureTittleAndDescription("TODAY_PLAN")
    //isReopenBookASlot When user come back from the super daily screen take action in the effect and it should not reopen if the user close and  take any other action in the sheet
    var isReopenBookASlot by rememberSaveable { mutableStateOf(false) }

    // Set by every tap target on the screen and read during composition below to choose between
    // navigating to purchase and showing the lock sheet.
    var isLockVisible by remember { mutableStateOf(false) }
    // Drives LockScreenBottomSheet. It is set only from the isLockVisible branch when the
    // program-tour flag is on, and either sheet button clears it.
    var isLockVisibleEx by remember { mutableStateOf(false) }

    // The sheet stays in composition only while this flag is true, so every callback below closes
    // it by setting the flag false.
    if (isVisibleBookASlot) {
        // Each navigating callback hides the sheet and sets the reopen flag, and dismiss clears
        // it. Example: the user taps a testimonial video, the sheet closes, the video screen opens
        // and isReopenBookASlot is saved as true. On back, the effect below reads true and shows
        // the sheet again. If the user dismisses instead, the flag is false and nothing reopens.
        SuperDailyProgramBottomSheet(
            showBottomSheet = isVisibleBookASlot,
            navController = navController,
            onDismiss = {
                isVisibleBookASlot = false
                //IF USER CLOSE NO NEED TO REOPEN
                isReopenBookASlot = false
            },
            onClick = {
                isVisibleBookASlot = false
                navController?.safeNavigation(NavigationList.superDailyItemScreen)
                //IF USER GOT TO OTHER SCREEN THEN THEY WILL REOPEN
                isReopenBookASlot = true
            },
            onClick2 = {
                isVisibleBookASlot = false
                isReopenBookASlot = true
                //IF USER GOT TO OTHER SCREEN THEN THEY WILL REOPEN
                navController?.safeNavigation(NavigationList.free_program_tour)
            },
            onVideoClicked = { testimonialItem ->
                isVisibleBookASlot = false
                //Navigate to video player
                gotToVideoScreen(testimonialItem.title, testimonialItem.video, navController)
                //IF USER GOT TO OTHER SCREEN THEN THEY WILL REOPEN
                isReopenBookASlot = true
            }
        )
    }

    // Keyed on Unit, so it runs once each time this screen enters composition, including on return
    // from another destination, and not on each recomposition. It consumes the flag before showing
    // the sheet, so a later return reopens it only if a sheet link sets the flag again.
    LaunchedEffect(Unit) {
        if (isReopenBookASlot) {
            isReopenBookASlot = false
            isVisibleBookASlot = true
        }
    }

    // This check runs during composition, not inside a click callback, so the branch is taken on
    // the recomposition that follows a tap.
    if (isLockVisible) {
        //if user comes from the program tour
        if(MainConstant.isComesFromProgramTour){
           // When the tour flag is on, the request passes to the lock sheet by flipping these two
           // flags, which causes one more recomposition in which isLockVisible is false.
           isLockVisibleEx = true
            isLockVisible = false
        }else {
            //if user clicking on the itms
            navController?.safeNavigation(NavigationList.purchaseProgramScreen)
        }
    }

    // Shown only after the program-tour branch above. Confirming swaps it for the super daily
    // program sheet, and cancelling just closes it with every flag left false.
    if (isLockVisibleEx) {
        LockScreenBottomSheet(
            title = tittle,
            desc = description,
            onConfirm = {
                isVisibleBookASlot= true
                isLockVisibleEx = false
            },
            onCancel = {
                isLockVisibleEx = false
            },
        )
    }

    // Handles system back only: it clears MainConstant.isComesFromProgramTour before popping, so
    // later screens see the flag off. The on-screen back arrow below pops without touching that
    // flag.
    BackHandler {
        MainConstant.isComesFromProgramTour = false
        navController?.popBackStack()
    }

    // Full-size white scaffold whose content padding is applied to the scrolling column.
    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { padding ->
        MixPanelAnalyzed("FREE_TODAY_PLAN_SCREEN")
        // The whole body scrolls as one column, so children inside it are measured with unbounded
        // height.
        Column(modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState())) {
            // Pops the back stack directly; with a null navController this does nothing.
            BackArrow(null) {
                navController?.popBackStack()
            }
            // Positional numeric and boolean arguments are passed as they stand. Both the report
            // and research callbacks are empty, so those actions do nothing here.
            FeatureTitleScreen(
                "Today's Plan", 32, 18, 0, 18, false, false, false,
                onReportClick = {},
                onResearchClick = {}
            )
            // Progress is fixed at 0f with the matching "0/0 Completed" label, and nothing on this
            // screen updates it.
            FeatureProgressBarIndicator(24, 0, 16, 16, progressText = "0/0 Completed", progress = 0f)
            Text(
                text = "Pending Actions",
                style = TextStyle(
                    color = textColorTextItem,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = boldDmSans
                ),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp)
            )

            // Three rows built the same way: a label with weight 1f and a TextButton sharing the
            // rest by weight. With 1f and 0.7f, the label gets 1/1.7, about 59% of the width left
            // after padding, and the button about 41%.
            Box {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 24.dp, end = 32.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = "Fill Kit Form",
                            style = TextStyle(
                                color = textColorTextItem,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = mediumDmSans
                            ),
                            modifier = Modifier.weight(1f)
                        )
                        // Every pending action, whatever its label, only raises the lock flag. The
                        // PaddingValues(0.dp) padding adds no space.
                        TextButton(
                            onClick = { isLockVisible = true },
                            modifier = Modifier
                                .weight(0.7f)
                                .padding(PaddingValues(0.dp))
                        ) {
                            Text(text = "Fill Kit Form")
                        }
                    }

                    // Same layout as the first row but without the 24.dp top padding, so only the
                    // first row is pushed down from the heading.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 32.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = "Fill Development Form",
                            style = TextStyle(
                                color = textColorTextItem,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = mediumDmSans
                            ),
                            modifier = Modifier.weight(1f)
                        )
                        // Weight 0.7f again, so this row splits the same 59/41 as the first.
                        TextButton(
                            onClick = { isLockVisible = true },
                            modifier = Modifier.weight(0.7f)
                        ) {
                            Text(text = "Fill Development Form")
                        }
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 32.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = "Book 1-1 Session",
                            style = TextStyle(
                                color = textColorTextItem,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = mediumDmSans
                            ),
                            modifier = Modifier.weight(1f)
                        )
                        // Weight 0.6f instead of 0.7f: the label gets 1/1.6 = 62.5% and the button
                        // 37.5%, so this button is narrower than the two above.
                        TextButton(
                            onClick = { isLockVisible = true },
                            modifier = Modifier.weight(0.6f)
                        ) {
                            Text(text = "Book 1-1 Session")
                        }
                    }

                }
            }

            //--------------to do of today------------------
            horizontalLine(16, 16, 0, 16)
            // Timeline heading. It uses a literal colour where the other headings use the theme's
            // textColorTextItem.
            Text(
                text = "To do List for Today",
                style = TextStyle(
                    color = Color(0xFF212121),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = boldDmSans
                ),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 25.dp, top = 16.dp),
            )
            // ------------------ TIMELINE LIST ------------------
            Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {

                Column {
                    // Pairs of card tag and card subtitle. The tag is also matched below to pick
                    // the button label, so renaming a tag here changes that label unless the when
                    // branch is renamed too.
                    val items = listOf(
                        "Memory Booster" to "Retain Memorization Capability",
                        "Playtime Engagement" to "The Magic Cup Game",
                        "Routine" to "Follow Daily Routine"
                    )
                    // Destructures each pair in the lambda; index is used only to detect the last
                    // item. Each row's height is its children's minimum intrinsic height, and
                    // tapping anywhere on the row raises the lock flag.
                    items.forEachIndexed { index, (title, subtitle) ->

                        Row(
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .clickable { isLockVisible = true },
                            horizontalArrangement = Arrangement.spacedBy(11.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The dot and divider form the timeline rail. Because the row height
                            // comes from IntrinsicSize.Min, the divider, which fills the available
                            // height, stretches to the card's height and not to the whole screen.
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {

                                // 12.dp grey circle marking each item on the rail.
                                Box(
                                    modifier = Modifier
                                        .size(12.dp)
                                        .clip(CircleShape)
                                        .background(lightGreyColor)
                                )
                                VerticalDivider(
                                    thickness = 1.dp,
                                    color = lightGreyColor
                                )
                            }
                            // Card container with 12.dp rounded corners. Its 24.dp bottom padding
                            // is part of the row's height, so it also lengthens the rail below
                            // each card.
                            Box(
                                modifier = Modifier
                                    .padding(bottom = 24.dp)
                                    .fillMaxWidth()
                                    .background(color = colorTipsBg, shape = RoundedCornerShape(12.dp))
                            ) {
                                // Content layer of the card. The overlay Box declared after it is
                                // drawn on top, because Box stacks its children in order.
                                Column(
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    Column(
                                        modifier = Modifier.fillMaxWidth()
                                    ) {
                                        // Tag pill pushed to the card's top-right by align(End).
                                        // Its shape rounds only the top-end and bottom-start
                                        // corners.
                                        Box(
                                            modifier = Modifier
                                                .background(
                                                    brush = blueGradient,
                                                    shape = RoundedCornerShape(
                                                        topEnd = 12.dp,
                                                        bottomStart = 4.dp
                                                    )
                                                )
                                                .align(Alignment.End)
                                        ) {
                                            // minWidth 92.dp stops short tags such as "Routine"
                                            // from shrinking the pill below that width.
                                            Text(
                                                text = title, modifier = Modifier
                                                    .defaultMinSize(minWidth = 92.dp)
                                                    .padding(start = 10.dp, end = 10.dp, top = 8.dp, bottom = 8.dp),
                                                style = TextStyle(
                                                    color = Color.White,
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.W700,
                                                    fontFamily = boldDmSans,
                                                    textAlign = TextAlign.Center
                                                )
                                            )
                                        }
                                        // Subtitle starts at the left with 12.dp side padding,
                                        // under the right-aligned tag.
                                        Text(
                                            text = subtitle,
                                            style = TextStyle(
                                                color = blackColor,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.W500,
                                                fontFamily = mediumDmSans,
                                                lineHeight = 24.sp
                                            ),
                                            modifier = Modifier
                                                .padding(
                                                    start = 12.dp,
                                                    end = 12.dp,
                                                    top = 7.dp
                                                )
                                                .align(Alignment.Start)
                                        )
                                    }

                                    // SpaceBetween puts the action button at the left edge and the
                                    // check icon at the right edge.
                                    Row(
                                        modifier = Modifier
                                            .padding(start = 12.dp, top = 16.dp, end = 10.dp, bottom = 14.dp)
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Transparent container with a blueDash outline. Taps only
                                        // raise the lock flag, like the rest of the card.
                                        OutlinedButton(
                                            onClick = { isLockVisible = true },
                                            colors = ButtonDefaults.outlinedButtonColors(
                                                containerColor = Color.Unspecified
                                            ),
                                            border = BorderStroke(1.dp, blueDash)
                                        ) {
                                            // Maps each known tag to its own call to action; for
                                            // example, "Playtime Engagement" gives "Start Now".
                                            // Any tag not listed here falls back to using the tag
                                            // itself as the button text.
                                            Text(text = when (title) {
                                                "Memory Booster" -> { "Try Now" }
                                                "Playtime Engagement" -> { "Start Now" }
                                                "Routine" -> { "View Now" }
                                                else -> {title}
                                            })
                                        }
                                        // Grey check icon that nothing here ever changes. It
                                        // aligns to the row's bottom and also raises the lock flag
                                        // when tapped.
                                        Icon(
                                            painter = painterResource(id = R.drawable.check_circle),
                                            contentDescription = "",
                                            Modifier
                                                .size(24.dp)
                                                .clip(CircleShape)
                                                .align(Alignment.Bottom)
                                                .clickable { isLockVisible = true },
                                            tint = lightGreyColor
                                        )
                                    }
                                }
                                // Locked overlay over the card
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(
                                            Color(0x1A000000).copy(alpha = 0.1f),
                                            RoundedCornerShape(12.dp)
                                        )
                                ) {
                                    // Lock badge: a 48.dp white circle with a colorLightBg border,
                                    // placed at the overlay's top-end and inset 20.dp from the top
                                    // and 10.dp from the end. The enclosing overlay is fillMaxSize
                                    // inside the card Box, so it covers the card, and copy sets
                                    // its alpha to 0.1 whatever alpha the literal holds.
                                    Box(
                                        modifier = Modifier
                                            .padding(top = 20.dp, end = 10.dp)
                                            .size(48.dp)
                                            .align(Alignment.TopEnd)
                                            .background(Color.White, CircleShape)
                                            .border(1.dp, colorLightBg, CircleShape),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // 24.dp lock glyph, tinted with the same colour as the
                                        // badge border.
                                        Icon(
                                            painter = painterResource(id = R.drawable.lock_key_button),
                                            contentDescription = "lock button",
                                            modifier = Modifier.size(24.dp),
                                            tint = colorLightBg
                                        )
                                    }
                                }
                            }
                            // The spacer is a child of the row, not of the column, so it adds no
                            // gap between cards. Because the row height comes from
                            // IntrinsicSize.Min, it makes every row except the last at least
                            // 100.dp tall.
                            if (index != items.lastIndex) {
                                Spacer(Modifier.height(100.dp))
                            }
                        }
                    }
                    // Icon closing the rail after the last card, offset 8.dp to the left of the
                    // column's start edge.
                    Icon(
                        painter = painterResource(id = R.drawable.new_releases),
                        contentDescription = "New Releases",
                        modifier = Modifier
                            .offset(x = -8.dp),
                        tint = lightGreyColor
                    )
                    // ------------------ END OF TIMELINE LIST ------------------

                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        //---------------Need Help-----------------
                        horizontalLine(16, 16, 0, 24)
                        // Centred help heading with 51.dp and 52.dp side padding.
                        Text(
                            text = "Have a Question?",
                            style = TextStyle(
                                color = textColorTextItem,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = mediumDmSans,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier.padding(top = 24.dp, start = 51.dp, end = 52.dp),
                        )
                        // The chat button also goes through the lock flag, so it leads to purchase
                        // or to the lock sheet like every plan item.
                        OutlinedButton(
                            onClick = {
                                isLockVisible = true
                                      },
                            border = BorderStroke(1.dp, blueDash),
                            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
                            modifier = Modifier.padding(top = 24.dp, bottom = 34.dp),
                        ) {
                            Text(
                                text = "Chat with Us", color = Color.Unspecified, fontSize = 16.sp, fontWeight = FontWeight.W500, fontFamily = boldDmSans
                            )
                        }
                    }
                }
            }
        }
    }
}
/**
 * Design-time preview in the app theme. The private zero-argument overload does not clash with the
 * public screen function. A null navController keeps every navigation call inert, and no sheet
 * shows because all flags start false.
 */
@Preview(  showBackground = true)
@Composable
private fun FreeTodayPlanScreen(){
    TalvaNorTheme {
        FreeTodayPlanScreen(
            navController = null
        )
    }
}
