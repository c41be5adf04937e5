/*
 * Draws a labeled horizontal progress bar: an optional heading above a rounded track, a filled
 * part whose width follows progress, and a row below it with optional progress text and an
 * optional clickable description. Callers pass the padding as plain integers, along with the fill
 * fraction and the colors. compareProgress runs only when the description button is tapped.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pgIndicatorTrackLightRedColor
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Each padding value and the height are Ints read as dp, so the default height of 14 gives a bar
 * 14.dp tall.
 */
@Composable
fun FeatureProgressBarIndicator(
    paddingTop: Int,
    paddingBottom: Int,
    paddingEnd: Int,
    paddingStart: Int,
    description: String = "",
    topDescription: String = "",
    progressText: String,
    progress: Float,
    height: Int = 14,
    trackerColor: Color = pgIndicatorTrackLightRedColor,
    progressColor: Color = pinkColor,
    compareProgress: () -> Unit = {}
) {
    // spacedBy puts 10.dp between the bar group and the row of text below it.
    Column(
        modifier = Modifier.padding(
            start = paddingStart.dp,
            top = paddingTop.dp,
            end = paddingEnd.dp,
            bottom = paddingBottom.dp
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Column {
            // The heading is drawn only when checkUserInput returns false for topDescription, so
            // that call decides whether it shows, not the string's length alone.
            if (!checkUserInput(topDescription)) {
                Text(
                    text = topDescription,
                    modifier = Modifier.padding(bottom = 2.dp),
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans
                    )
                )
            }
            // The track clips before it paints its background, so the full-width track color stays
            // inside the 20.dp rounded shape.
            Box(
                modifier = Modifier
                    .height(height.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(trackerColor)
                    .fillMaxWidth(),
            ) {
                // The fill starts at the track's left edge and spans the progress fraction of its
                // width, so 0.25 covers a quarter. animateContentSize comes before fillMaxWidth so
                // that a change in that width animates rather than jumping.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(20.dp))
                        .background(progressColor)
                        .animateContentSize()
                        .fillMaxWidth(progress)
                )
            }
        }
        // SpaceBetween pushes the progress text to the start and the button to the end. When only
        // one of them is present, it sits at the start.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            if (!checkUserInput(progressText)) {
                Text(
                    text = progressText,
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans
                    )
                )
            }
            // Unlike the other texts, this one is checked with isNotEmpty, so the default "" hides
            // the button and compareProgress can never fire.
            if (description.isNotEmpty()) {
                TextButton(onClick = compareProgress) {
                    Text(
                        text = description,
                        style = TextStyle(
                            color = blueButtonColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        )
                    )
                }
            }
        }
    }
}
