/*
 * Shows a modal badge-award dialog whose visibility and actions belong to the caller. When
 * showDialog is true it composes a Dialog holding a round close button above a white card. The
 * card has a congratulation header, badge art, an "Unlock Next Level" panel and a share icon. The
 * composable keeps no state of its own, so the parent must set showDialog to false when onClose
 * fires, or the dialog keeps being composed. Dismissal and the close button both call onClose, the
 * panel's button calls leaderBoard, and tapping the share image calls onProgress. All text,
 * including the level and coin amount, is fixed literal content.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorDarkBlue
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.shiningPointPassEarn
import com.talvanor.uptoddapp.host.presentation.theme.textEageItem

/**
 * The composable is stateless, and each user action is forwarded to exactly one of the three
 * callbacks. Hiding the dialog after close is left to the caller.
 */
@Composable
fun EarnBadgeDialogScreen(
    showDialog: Boolean,
    onClose: () -> Unit,
    leaderBoard: () -> Unit,
    onProgress: () -> Unit
) {

    // When the flag is false nothing is composed, so the Dialog leaves composition and its window
    // is removed. Toggling showDialog is the only way to show or hide it.
    if (showDialog) {
        // Back press or an outside tap triggers onDismissRequest, which only asks the parent to
        // close. The window stays until showDialog turns false. usePlatformDefaultWidth = true
        // keeps the platform's default width limits for the dialog window.
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(
                usePlatformDefaultWidth = true,
            )

        ) {

            // Filling the dialog window and centring on both axes places the close button and card
            // group in the middle of the available area.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                // This column wraps its content, so its width is set by the widest child, normally
                // the card. Start alignment lets the close button override its own placement with
                // align(End) and sit flush right above the card, 16dp away.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // This is a 30dp circular button tinted textEageItem. A tap goes to the same
                    // onClose as back or outside dismissal, so the parent handles every close path
                    // in one place.
                    FloatingActionButton(
                        onClick = {
                            onClose()
                        },

                        modifier = Modifier
                            .size(30.dp)
                            .align(Alignment.End),
                        shape = CircleShape,
                        containerColor = textEageItem,
                        content = {

                        }
                    )

                    // The white card has 10dp rounded corners and no padding of its own. Each
                    // child adds its own spacing, and all children are centred horizontally.
                    Column(
                        modifier = Modifier.background(Color(0xFFFFFFFF), RoundedCornerShape(10.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {

                        // The 16dp top padding keeps the heading off the card's top edge, since
                        // the card itself is not padded.
                        Text(
                            text = "Congratulations!",
                            modifier = Modifier.padding(top = 16.dp),

                            style = TextStyle(
                                color = blackColor,
                                fontSize = 20.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = boldDmSans,
                                textAlign = TextAlign.Center,
                            )
                        )

                        Text(
                            text = "You’ve unlocked", style = TextStyle(
                                color = Color(0xFF717171),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                                textAlign = TextAlign.Center,
                            )
                        )

                        // FillBounds stretches the drawable to exactly 140 by 160dp, so its aspect
                        // ratio is not kept if it differs from 7:8.
                        Image(
                            painter = painterResource(R.drawable.sheild_icon),
                            contentDescription = "image description",
                            modifier = Modifier
                                .width(140.dp)
                                .height(160.dp),
                            contentScale = ContentScale.FillBounds
                        )

                        // The badge title uses colorDarkBlue at 18sp bold. The level below it
                        // follows at 16sp, and both use a 24sp line height.
                        Text(
                            text = "Brain Booster Champ",
                            style = TextStyle(
                                color = colorDarkBlue,
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = boldDmSans,
                                lineHeight = 24.sp
                            )
                        )

                        Text(
                            text = "Level 1", style = TextStyle(
                                color = blackColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                                lineHeight = 24.sp
                            )
                        )

                        // Modifier order sets the layout. The first padding (30dp sides, 16dp top)
                        // sits outside the background and acts as a margin. The background then
                        // paints the rounded shiningPointPassEarn panel, and the last 16dp padding
                        // insets the content inside it. Swapping the paddings would paint the
                        // colour under the margin.
                        Box(
                            modifier = Modifier
                                .padding(start = 30.dp, top = 16.dp, end = 30.dp)
                                .background(
                                    shiningPointPassEarn,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(16.dp),

                            contentAlignment = Alignment.TopStart,

                            ) {
                            // This column centres the title, coin row and button within the panel,
                            // whose width comes from the widest of the three.
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    text = "Unlock Next Level",
                                    style = TextStyle(
                                        color = Color(0xFFFFFFFF),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(700),
                                        fontFamily = boldDmSans,
                                        lineHeight = 24.sp
                                    )
                                )

                                // The coin row sits 4dp below the title, with an 8dp gap between
                                // icon and label. Both are centred vertically, so the 32dp icon
                                // and 24sp-line label share one midline.
                                Row(
                                    modifier = Modifier.padding(top = 4.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    Image(
                                        painter = painterResource(R.drawable.ic_coins_file),
                                        contentDescription = "Icons",
                                        modifier = Modifier.size(32.dp),
                                        contentScale = ContentScale.FillBounds,
                                    )

                                    Text(
                                        text = "500 Toddy Coins", style = TextStyle(
                                            color = Color(0xFFFFFFFF),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(500),
                                            fontFamily = mediumDmSans,
                                            lineHeight = 24.sp
                                        )
                                    )

                                }

                                // The button forwards straight to leaderBoard. The positional
                                // buttonColors arguments are containerColor White and contentColor
                                // Black, in that order. The 16dp top padding separates it from the
                                // coin row.
                                Button(
                                    onClick = {
                                        leaderBoard()
                                    },
                                    modifier = Modifier.padding(top = 16.dp),
                                    colors = ButtonDefaults.buttonColors(Color.White, Color.Black),
                                    content = {

                                    }
                                )

                            }
                        }


                        horizontalLine(
                            top = 24,
                            start = 24,
                            end = 0,
                            bottom = 17
                        )

                        // The caption uses lightGreyColor at 14sp, 8dp below the divider, and sits
                        // directly above the share icon it labels.
                        Text(
                            text = "Share your Progress", style = TextStyle(
                                color = lightGreyColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                                lineHeight = 24.sp
                            ),
                            modifier = Modifier.padding(top = 8.dp)
                        )

                        // Padding comes before the size and clickable modifiers, so only the 40 by
                        // 40dp image area responds to taps, and the 8dp and 16dp padding does not.
                        // ContentScale.None draws the drawable at its intrinsic size, centred in
                        // that box and clipped if larger.
                        Image(
                            painter = painterResource(R.drawable.ic_share_option),
                            contentDescription = "image description",
                            modifier = Modifier
                                .padding(top = 8.dp, bottom = 16.dp)
                                .width(40.dp)
                                .height(40.dp)
                                .clickable { onProgress() },
                            contentScale = ContentScale.None
                        )

                    }
                }

            }


        }
    }
}

/**
 * This is a design-time preview. It is private and has no caller in this file, so only the preview
 * tooling renders it.
 */
@Preview
@Composable
private fun _earnBadgeDialogScreen() {
    // TalvaNorTheme supplies the app's theme values to whatever is composed inside its content
    // lambda.
    TalvaNorTheme {
    }
}
