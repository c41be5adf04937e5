/*
 * Draws two loading placeholders whose grey shapes shimmer using the shimmer modifier from the
 * valentinilk library. BoxShimmer imitates a row card with a thumbnail, a corner tag, a text block
 * and a short bar. ReportShimmer imitates a report card with a text block, three dots and two
 * bars. Neither takes content or callbacks, and both reuse SampleShimmerText for their text lines.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home.componet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.dotUnSelectedColor
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.pgIndicatorTrackLightRedColor
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.SampleShimmerText
import com.valentinilk.shimmer.shimmer

/**
 * color fills the rounded card behind everything. showTag only sets the tag's alpha, so a hidden
 * tag still takes its 70 by 20 dp space and the layout does not shift.
 */
@Composable
fun BoxShimmer(color : Color = pgIndicatorTrackLightRedColor,showTag: Boolean = true) {
    // Padding comes before background, so the 16 dp margin stays outside the coloured card rather
    // than being painted.
    Row(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()
        .clickable(onClick = {})
        .background(
            color,
            RoundedCornerShape(12.dp)
        ), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top
    ) {
        // The thumbnail centres itself vertically, overriding the row's Top alignment. Its inner
        // clip runs before shimmer and background, so both stay inside the 8 dp rounded corners.
        Box(Modifier.align(Alignment.CenterVertically).padding(start = 15.dp), contentAlignment = Alignment.TopStart) {
            Box(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .shimmer()
                    .background(greyGreyColor)
                    .width(74.dp)
                    .height(76.dp)
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // This full-width column has End alignment, which pushes the tag to the right edge
            // while the text below stays left-aligned.
            Column (modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {


                // Alpha is applied first, so at 0f the shimmer and gradient are hidden along with
                // the box. The shape rounds only the top-end corner by 12 dp, leaves top-start
                // square and trims both bottom corners by 2 dp.
                Box(
                    modifier = Modifier
                        .alpha(if (showTag) 1f else 0f)
                        .shimmer()
                        .background(
                            blueGradient, RoundedCornerShape(
                                topEnd = 12.dp,
                                bottomEnd = 2.dp,
                                bottomStart = 2.dp
                            )
                        )
                        .width(70.dp)
                        .height(20.dp), contentAlignment = Alignment.TopStart
                ) {

                }

            }
            SampleShimmerText()
            Row(
                modifier = Modifier
                    .padding(top = 10.dp,bottom = 24.dp)
                , horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // A 6 dp tall, 60 dp wide pill stands in for a short line such as a caption or
                // progress mark.
                Box(
                    Modifier
                        .height(6.dp)
                        .shimmer()

                        .background(greyGreyColor, RoundedCornerShape(20.dp))
                        .width(60.dp)
                )
            }
        }

    }
}

@Composable
fun ReportShimmer() {
    // Unlike BoxShimmer this takes no parameters, so the tint is always
    // pgIndicatorTrackLightRedColor. The box does not fill the width, so the card wraps its
    // content.
    Box(
        Modifier
            .padding(16.dp)
            .background(
                pgIndicatorTrackLightRedColor, RoundedCornerShape(12.dp)
            ), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(
                start = 8.dp,
                end = 8.dp,
                top = 15.dp,
                bottom = 16.dp
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The white panel sits inside the tinted card. The outer column's 8 dp side insets and
            // 15/16 dp top and bottom insets show as a coloured border around it.
            Column(
                modifier = Modifier.background(
                    Color.White, RoundedCornerShape(12.dp)
                ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .padding(start = 17.dp, end = 17.dp, top = 16.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    SampleShimmerText()
                }
                // Aligning to CenterHorizontally works here because the parent is a Column, which
                // centres the dot row.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp, bottom = 16.dp), verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {


                    // The loop index is unused; only the count matters. Each dot is 8 dp plus 1 dp
                    // padding, with 8 dp gaps between dots.
                    for (i in 1..3) {
                        Box(
                            modifier = Modifier
                                .padding(1.dp)
                                .shimmer()
                                .size(8.dp)
                                .background(
                                    dotUnSelectedColor,
                                    CircleShape
                                )
                        )
                    }

                }

                // Both weights share the width left after the 8 dp gap. Their ratio is 0.8:0.35,
                // so the first bar gets about 70% (0.8/1.15) and the second about 30%.
                Row(
                    modifier = Modifier.padding(start = 0.dp, end = 0.dp, top = 16.dp), verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Box(
                        Modifier
                            .weight(.8f)
                            .shimmer()

                            .height(15.dp)
                            .background(greyGreyColor, RoundedCornerShape(8.dp))

                    )

                    // This bar is taller (20 dp versus 15 dp) and more rounded than its neighbour.
                    Box(
                        Modifier
                            .weight(0.35f)
                            .shimmer()
                            .height(20.dp)
                            .background(greyGreyColor, RoundedCornerShape(12.dp))
                    )
                }
            }
        }
    }

}
