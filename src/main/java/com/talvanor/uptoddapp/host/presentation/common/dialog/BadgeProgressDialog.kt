/*
 * Shows a full-screen badge progress dialog built from a MarkFeatureData. The card has a header
 * with the badge name, level and a close control, and a body with a sessions count, an animated
 * progress bar with a star marker, labels for the current and next level, and a message about the
 * next reward. It draws nothing while hidden or while any needed field is null. Two remembered
 * states drive a one-time entry animation: the star grows first, then the bar fills to the share
 * of sessions already completed. Both the outside click and the cross image call the same
 * onDismiss callback.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorPinkShadow
import com.talvanor.uptoddapp.host.presentation.theme.colorSPLScoreBox
import com.talvanor.uptoddapp.host.presentation.theme.linearProgressBarRangeItem
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pgBadgeButton
import com.talvanor.uptoddapp.host.presentation.theme.textShadowColorCode
import kotlinx.coroutines.delay

/**
 * Shown only when showDialog is true. onDismiss should set that flag to false so the dialog leaves
 * composition. The remembered animation state below is then discarded, so the next time the dialog
 * is shown it starts again from an empty bar and a small star.
 */
@Composable
fun BadgeProgressDialog(showDialog: Boolean, onDismiss: () -> Unit, badgeData: MarkFeatureData?) {
    // This guard null-checks every field that the body reads. The later !! on rewardInterval,
    // tasksPendingForReward and currentLevel depend on it, so removing a check here can make those
    // lines throw. Hiding also happens here: returning before Dialog emits nothing.
    if (!showDialog || badgeData == null || badgeData.rewardInterval == null || badgeData.badgeDetails == null || badgeData.currentLevel == null || badgeData.rewardedCoins == null || badgeData.tasksPendingForReward==null|| badgeData.totalCoins==null) return

    // Selects the star's target size: false gives 20dp and true gives 40dp. It starts false so the
    // star first appears small.
    val isToChangeStarSize = remember {
        mutableStateOf(false)
    }
    // The bar fill fraction starts at 0 so the bar is empty on first frame and visibly grows once
    // the effect sets the real value.
    val pgProgress = remember {
        mutableFloatStateOf(0f)
    }
    // Animates smoothly between 20dp and 40dp whenever the flag flips. The resulting Dp is read by
    // the star image's size modifier.
    val sizeChangeAnimation  by animateDpAsState(
        targetValue = if (isToChangeStarSize.value) 40.dp else 20.dp, label = "size"
    )
    // Grow the star first, then fill the progress bar
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this composable enters composition. The first
        // 800ms wait lets the dialog appear before anything moves.
        delay(800)
        isToChangeStarSize.value = true
        // The short 50ms gap makes the bar start filling just after the star begins to grow,
        // rather than in the same frame.
        delay(50)
        // The fraction is sessions done over sessions per reward. For example, rewardInterval 5
        // and tasksPendingForReward 2 give (5 - 2) / 5 = 0.6, so the fill spans 60% of the track.
        // The sessions text further down shows the same numerator.
        pgProgress.floatValue = (badgeData.rewardInterval!! - badgeData.tasksPendingForReward!!).toFloat() / badgeData.rewardInterval!!
    }



    // Tapping outside calls onDismiss. Turning off usePlatformDefaultWidth lets the content below
    // span the whole screen width instead of the platform's narrower dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {

        // This column fills the dialog window and centres the card vertically and horizontally.
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // This is the card's outer frame. It pads 8dp at the sides and 10dp at top and bottom,
            // clips to slightly uneven rounded corners, applies the project's elevatedShadow with
            // a -4dp, -4dp offset, and draws a thin blue border using the same corner shape.
            Column (modifier = Modifier
                .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)
                .clip(shape = RoundedCornerShape(topStart = 12.dp, topEnd = 14.dp, bottomEnd = 14.dp, bottomStart = 12.dp))
                .elevatedShadow(colorSPLScoreBox, (-4).dp, (-4).dp, 8.dp)
                .border(
                    0.1.dp,
                    Color(0xFF2F5CB5),
                    RoundedCornerShape(topStart = 12.dp, topEnd = 14.dp, bottomEnd = 14.dp, bottomStart = 12.dp)
                )
                .fillMaxWidth())
            {
                // Padding is applied before the background, so the dark fill stops 2dp short of
                // the frame's right and bottom edges. spacedBy(18dp) separates the header box from
                // the body.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 2.dp,
                            bottom = 2.dp
                        )
                        .background(
                            color = Color(0xFF1B2F78),
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 12.dp,
                                bottomEnd = 12.dp,
                                bottomStart = 0.dp
                            )
                        ),
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header band is a lighter blue with only its top corners rounded, so it
                    // sits flush on the darker body below.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color(0xFF2F5CB5),
                                shape = RoundedCornerShape(
                                    topStart = 12.dp,
                                    topEnd = 12.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 0.dp
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The row puts the title column and the close image side by side. It
                        // carries its own wide, faint white elevatedShadow.
                        Row(
                            modifier = Modifier
                                .elevatedShadow(
                                    Color.White.copy(alpha = 0.4f),
                                    0.dp,
                                    0.dp,
                                    200.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            // weight(1f) gives the title column all the width the 48dp cross image
                            // leaves free, so long badge names wrap instead of pushing the image
                            // off the row.
                            Column(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 8.dp,
                                        end = 0.dp,
                                        bottom = 8.dp
                                    )
                                    .weight(1f), horizontalAlignment = Alignment.CenterHorizontally

                            ) {
                                // badgeDetails is already non-null after the guard, so the
                                // empty-string fallback only covers a null name.
                                Text(
                                    text = badgeData.badgeDetails?.name ?: "",
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    style = TextStyle(
                                        fontSize = 18.sp,
                                        lineHeight = 21.sp,
                                        fontFamily = boldDmSans,
                                        fontWeight = FontWeight(700),
                                        color = Color.White,
                                        textAlign = TextAlign.Center,
                                    )
                                )
                                // The project's divider, drawn white with zero margin on every
                                // side, sits between the badge name and the level.
                                horizontalLine(
                                    start = 0,
                                    end = 0,
                                    top = 0,
                                    bottom = 0,
                                    color = Color.White
                                )
                                // Shows the level number as-is from currentLevel, for example
                                // "Level 3".
                                Text(
                                    text = "Level ${badgeData.currentLevel}",
                                    style = TextStyle(
                                        fontSize = 18.sp,
                                        lineHeight = 21.sp,
                                        fontFamily = boldDmSans,
                                        fontWeight = FontWeight(700),
                                        color = Color.White,
                                    )
                                )

                            }
                            // This image is the in-card close control. It is clickable across its
                            // full 48dp and calls the same onDismiss as an outside tap.
                            Image(
                                painter = painterResource(R.drawable.ic_badge_cross),
                                contentDescription = "content_description",
                                contentScale = ContentScale.FillBounds,
                                modifier = Modifier
                                    .clickable { onDismiss() }
                                    .size(48.dp)
                                    .align(Alignment.CenterVertically)

                            )
                        }
                    }
                    // The body holds the sessions count, the bar with its star, the level labels,
                    // a divider and the reward message, stacked in that order.
                    Box (contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.Start) {
                            // Uses the same arithmetic as the bar. With rewardInterval 5 and 2
                            // pending, this reads "3/5 Sessions Completed".
                            Text(
                                text = "${badgeData.rewardInterval!! - badgeData.tasksPendingForReward!!}/${badgeData.rewardInterval} Sessions Completed",
                                modifier = Modifier
                                    .padding(
                                        start = 0.dp,
                                        top = 16.dp,
                                        end = 0.dp,
                                        bottom = 12.dp
                                    )
                                    .align(Alignment.CenterHorizontally),
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700),
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                    shadow = Shadow(
                                        color = textShadowColorCode,
                                        blurRadius = 1f,
                                        offset = Offset(1.5f, 1.5f)
                                    ),
                                )
                            )
                            // This Box layers the star on top of the bar row, both anchored at its
                            // top-start corner, inset 20dp from the left.
                            Box(modifier = Modifier
                                .padding(start = 20.dp), contentAlignment = Alignment.TopStart){
                                // The star is shifted 12dp right and 10dp up so it overlaps the
                                // bar's left end. zIndex(1f) keeps it drawn above the bar even
                                // though the row is declared after it. Its size follows
                                // sizeChangeAnimation, from 20dp to 40dp.
                                Image(
                                    painter = painterResource(R.drawable.circle_star_image),
                                    contentDescription = "Circle_star",
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier
                                        .offset(
                                            12.dp,
                                            (-10).dp
                                        )
                                        .align(Alignment.TopStart)
                                        .size(sizeChangeAnimation)
                                        .zIndex(1f),

                                    )
                                // The row insets the bar 20dp on both sides and adds a pink
                                // elevatedShadow glow. animateContentSize animates any change in
                                // the row's measured size.
                                Row(
                                    modifier = Modifier
                                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                                        .elevatedShadow(
                                            colorPinkShadow.copy(alpha = 0.6f),
                                            0.dp,
                                            0.dp,
                                            150.dp
                                        )
                                        .animateContentSize(),

                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The track is the full-width, 20dp-high rounded background
                                    // that the fill grows across.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(20.dp)
                                            .background(
                                                linearProgressBarRangeItem,
                                                shape = RoundedCornerShape(28.dp)
                                            ),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // animateContentSize sits before fillMaxWidth(fraction),
                                        // so when pgProgress changes from 0 to its target, the
                                        // width the fill takes is animated rather than jumping. A
                                        // fraction of 0 gives zero width, which is why the bar
                                        // starts empty.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxHeight()
                                                .clip(RoundedCornerShape(20.dp))
                                                .background(pgBadgeButton)
                                                .animateContentSize()
                                                .fillMaxWidth(fraction = pgProgress.floatValue)


                                        )
                                    }
                                }
                            }
                            // The label row starts 120dp from the left and ends 40dp from the
                            // right. SpaceBetween pushes the current level to the left edge and
                            // the next level to the right edge.
                            Row(
                                modifier = Modifier
                                    .padding(
                                        start = 120.dp,
                                        top = 8.dp,
                                        end = 40.dp,
                                        bottom = 0.dp
                                    )
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Labels the left end of the range with the current level.
                                Text(
                                    text = "Level ${badgeData.currentLevel}",
                                    style = TextStyle(
                                        fontSize = 12.sp,
                                        lineHeight = 18.sp,
                                        fontFamily = boldDmSans,
                                        fontWeight = FontWeight(700),
                                        color = Color.White,

                                        )
                                )
                                // Labels the right end with the next level. Adding 1L does Long
                                // arithmetic, so a currentLevel of 3 reads "Level 4".
                                Text(
                                    text = "Level ${badgeData.currentLevel!!+1L}",
                                    style = TextStyle(
                                        fontSize = 12.sp,
                                        lineHeight = 18.sp,
                                        fontFamily = boldDmSans,
                                        fontWeight = FontWeight(700),
                                        color = Color.White,

                                        )
                                )

                            }
                            // The divider between the bar section and the reward message has 8
                            // units of side margin and 16 below, using the helper's default colour
                            // since none is passed.
                            horizontalLine(
                                start = 8,
                                end = 8,
                                top = 0,
                                bottom = 16
                            )

                            // Combines the pending count, the next level and the coin reward. For
                            // example, 2 pending, level 3 and 10 rewardedCoins read "Complete 2
                            // more sessions to proceed to Level 4 ... earn 10 Toddy Coins".
                            Text(
                                text = "Complete ${badgeData.tasksPendingForReward} more sessions to proceed to Level ${badgeData.currentLevel!!+1}  and earn ${badgeData.rewardedCoins} Toddy Coins",
                                modifier = Modifier.padding(
                                    start = 24.dp,
                                    top = 10.dp,
                                    end = 24.dp,
                                    bottom = 18.dp
                                ),
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    lineHeight = 18.sp,
                                    fontFamily = mediumDmSans,
                                    fontWeight = FontWeight(500),
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
