/*
 * Draws a compact now-playing card with a square thumbnail, a one-line scrolling title with an
 * optional duration, a set of playback controls and a thin progress bar along the bottom. The
 * composable keeps no state of its own. Every value comes in as a parameter and every tap goes
 * back out through a callback, so the caller must recompose it with new isPlaying and progress
 * values for the card to change. The min string also acts as a loading switch: when
 * checkUserInput(min) returns true, the duration line is left out and a spinner takes the place of
 * the controls.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.musicBackGround
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * progress is used as a width fraction for the bar, so it is expected to be between 0 and 1. The
 * four padding values are taken as dp around the card. showPreBtn and showNextBtn change only how
 * the side buttons are drawn, not the layout.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MusicBarFeatureScreenFeatureScreen(
    title: String,
    min: String,
    image: String,
    isPlaying: Boolean,
    progress: Float,
    paddingStart: Int,
    showNextBtn: Boolean= true,
    showPreBtn: Boolean= true,
    paddingEnd: Int,
    paddingTop: Int,
    paddingBottom: Int,
    itemClicked: () -> Unit,
    play: (Boolean) -> Unit,
    previous: () -> Unit,
    next: () -> Unit
) {
    // A tap anywhere on the card that is not on one of the inner IconButtons calls itemClicked.
    // The IconButtons handle their own taps, so pressing play, previous or next does not also open
    // the item.
    Card(
        onClick = { itemClicked.invoke() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = paddingStart.dp,
                end = paddingEnd.dp,
                top = paddingTop.dp,
                bottom = paddingBottom.dp
            ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = musicBackGround),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        ),
    ) {
        // After the 48dp image, the row splits its remaining width 1 : 0.6 between the text area
        // and the controls. For example, 160dp left over gives about 100dp for the text and 60dp
        // for the controls, before inner padding.
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The row aligns its children to the top, so this wrapper is needed to centre the
            // thumbnail vertically against the taller text column.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            ){
                // FillBounds stretches the picture to the full square, so an image that is not
                // square is distorted rather than cropped.
                ImageView(
                    modifier = Modifier
                        .size(48.dp) // Fixed size for a small, square image
                        .clip(RoundedCornerShape(8.dp))
                    ,
                    image = image,
                    contentScale = ContentScale.FillBounds,
                    contentDescription = "image description"
                )
            }

            // Weight 1 lets this text area take the largest share of the free width, and it is
            // centred vertically like the thumbnail.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically)
            ){
                Column(
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ){
                    // maxLines = 1 together with basicMarquee makes a title wider than the area
                    // scroll sideways instead of wrapping onto a second line.
                    Text(
                        text = title,
                        modifier = Modifier.basicMarquee(),
                        maxLines = 1,
                        style = TextStyle(
                            color = whiteColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            lineHeight = 28.sp
                        )
                    )

                    // This test is the exact opposite of the one in the controls row. The duration
                    // therefore appears only when the controls are shown, and it is hidden while
                    // the spinner is visible.
                    if (!checkUserInput(min)){
                        Text(
                            text = "$min min",
                            style = TextStyle(
                                color = whiteColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                            )
                        )
                    }
                }
            }
            // Each of the three buttons has weight 1, so each gets an equal third of this row's
            // width.
            Row(
                modifier = Modifier
                    .padding(start = 5.dp)
                    .align(Alignment.CenterVertically)
                    .weight(0.6f),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (checkUserInput(min)) {
                    // The spinner is a fixed 24dp so it matches the height of the buttons it
                    // replaces.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterVertically),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                }else{
                    // When showPreBtn is false, the button gets alpha 0 but is still laid out. It
                    // keeps its third of the row, so the play button does not move. Alpha alone
                    // does not stop its onClick from running.
                    IconButton(
                        onClick = { previous() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(if (!showPreBtn) 0f else 1f)
                            .height(24.dp)
                            .weight(1f)
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.material_pre),
                            contentDescription = "Play and Pos",
                            tint = whiteColor
                        )
                    }

                    // The callback gets the requested new state, not the current one. If the card
                    // shows paused (isPlaying false), a tap sends play(true). The icon changes
                    // only after the caller passes back the updated isPlaying.
                    IconButton(
                        onClick = {
                            play(!isPlaying)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(24.dp)
                            .weight(1f)
                    ) {
                        // The icon shows the action the tap will cause: pause while playing, play
                        // while paused.
                        Icon(
                            painter = painterResource(id = if (isPlaying) R.drawable.material_pause else R.drawable.material_play),
                            contentDescription = "Play and Pos",
                            tint = whiteColor
                        )
                    }

                    // This button mirrors the previous button. showNextBtn changes only its alpha,
                    // so its slot stays in the layout either way.
                    IconButton(
                        onClick = {
                            next()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(if (!showNextBtn) 0f else 1f)
                            .height(24.dp)
                            .weight(1f)
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.material_next),
                            contentDescription = "Play and Pos",
                            tint = whiteColor
                        )
                    }
                }
            }
        }

        // Progress Bar (always visible at the bottom)
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(textFieldBorderColor)
                .fillMaxWidth()
        ){
            // The filled part of the bar takes the progress fraction of the track's width; for
            // example, 0.25 fills a quarter of it. animateContentSize comes before fillMaxWidth in
            // the chain, so changes in width between progress updates are animated rather than
            // jumping.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(20.dp))
                    .background(whiteColor)
                    .animateContentSize()
                    .fillMaxWidth(progress)
            )

        }

    }
}
