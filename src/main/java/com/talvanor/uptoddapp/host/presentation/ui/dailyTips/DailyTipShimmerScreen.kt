/*
 * Draws a static loading placeholder for a daily tip card: a rounded, tinted row with a grey image
 * block on the left and, on the right, a hidden badge spacer, two grey text bars and a grey-tinted
 * icon. The shimmer modifier sits on the outer row, so every grey shape inside animates as one.
 * The composable takes no parameters and holds no state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.valentinilk.shimmer.shimmer

@Composable
fun DailyTipShimmerScreen() {

    // Padding comes before the background, so the 16dp margin stays outside the tinted card.
    // Shimmer is applied on the container so that all children share one sweep.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .shimmer()
            .fillMaxWidth().background(color = colorTipsBg, shape = RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // This wrapper overrides the row's top alignment for the image block only, centring it
        // vertically with an 8dp inset.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(8.dp)
        ) {
            // Clip runs before the background, so the grey fill gets 8dp rounded corners. The
            // fixed 110 by 114 dp size stands in for the tip image.
            Box(
                modifier = Modifier
                    .width(110.dp)
                    .height(114.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(greyGreyColor)
            )
        }

        // This column lays out the right-hand side of the card, stacking the hidden spacer above
        // the text row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Invisible placeholder that keeps the space of the badge
            Box(
                modifier = Modifier
                    .alpha(0f)
                    .background(
                        color = pinkColor.copy(0.3f),
                        shape = RoundedCornerShape(
                            topEnd = 12.dp,
                            bottomEnd = 2.dp,
                            bottomStart = 2.dp
                        )
                    )
                    .width(70.dp)
                    .height(20.dp)
                    .align(alignment = Alignment.End)
            )

            // The 20dp top padding plus the 20dp-tall hidden spacer put the text bars 40dp below
            // the top of the column.
            Row(modifier = Modifier.padding(top = 20.dp)) {

                // Leftover row width is split 1 to 0.2 between this text area and the icon slot,
                // so the text area takes about five sixths.
                Box(modifier = Modifier.weight(1f)) {

                    // The 8dp spacing separates the title bar from the subtitle bar.
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {

                        // The wider bar stands for the title line.
                        Box(
                            modifier = Modifier
                                .width(200.dp)
                                .height(20.dp)
                                .background(
                                    color = greyGreyColor,
                                    shape = RoundedCornerShape(4.dp)
                                )
                        )

                        // The shorter bar stands for a subtitle line.
                        Box(
                            modifier = Modifier
                                .clip(shape = RoundedCornerShape(4.dp))
                                .background(greyGreyColor)
                                .height(10.dp)
                                .width(90.dp)
                        )

                    }
                }
                // The tint recolours the drawable to the same grey as the bars, so it blends into
                // the placeholder. The 11dp end padding keeps it off the card edge.
                Image(
                    painter = painterResource(id = R.drawable.ic_baseline_favorite_24),
                    contentDescription = "image description",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(end = 11.dp)
                        .weight(0.2f)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(greyGreyColor)
                )
            }


        }

    }
}
