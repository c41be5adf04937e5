/*
 * Draws a loading placeholder for a chat screen: a shimmering header made of a grey circle and two
 * grey bars, followed by alternating outgoing and incoming message bubbles. ChatShimmer lays out
 * the column and calls the two private bubble composables in a fixed order. Each bubble picks a
 * random width fraction whenever its function runs, so the widths can change on every
 * recomposition. The shimmer modifier is applied to each header or bubble on its own rather than
 * to the whole column.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.common.TriangleScreen
import com.talvanor.uptoddapp.host.presentation.theme.ColorPinkPoint
import com.talvanor.uptoddapp.host.presentation.theme.ColorPurplePoint
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.valentinilk.shimmer.shimmer

/**
 * The default modifier carries the outer padding. A caller who passes their own modifier replaces
 * that padding, and fillMaxSize is still added on top.
 */
@Composable
fun ChatShimmer(
    modifier: Modifier = Modifier
        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shimmer is applied to this row alone, so the header animates as one unit, separate from
        // the bubbles below it.
        Row(
            modifier = Modifier
                .shimmer()
                .padding(end = 16.dp, top = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // This is a 48dp grey circular placeholder. It is the tallest child, so it sets the
            // height of the header row.
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .width(48.dp)
                    .background(GreyGreyColor, shape = CircleShape)
                    .padding(1.dp)

            )
            // Centres the pair of bars vertically against the 48dp circle instead of leaving them
            // at the top.
            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The fraction applies to the width left to this column. With 200dp left, this
                    // bar is 120dp wide and the next one, at 0.45f, is 90dp, so the second line
                    // looks shorter.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.6f)
                            .height(10.dp)
                            .background(
                                GreyGreyColor,
                                shape = RoundedCornerShape(8.dp)
                            )
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.45f)
                            .height(10.dp)
                            .background(
                                GreyGreyColor,
                                shape = RoundedCornerShape(8.dp)
                            )
                    )
                }
            }


        }
        // The range 0..3 is inclusive, so the loop runs four times and yields eight bubbles, with
        // an outgoing bubble first in each pair.
        for (i in 0..3) {
            ShowOutgoingMessage()
            ShowIncomingMessage()
        }
    }
}


@Composable
private fun ShowOutgoingMessage() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box fills the full width, and TopEnd content alignment pushes the bubble row to the
        // right edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.End)
                .shimmer(),
            contentAlignment = Alignment.TopEnd
        ) {
            // The bubble is placed before the tail, so the tail sits at its right top. The
            // bubble's topEnd corner is square so the tail meets a flat edge. Its width fraction
            // is randomly 0.9, 0.6 or 0.5; for example, 0.6 of 300dp gives 180dp.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(top = 24.dp) // Here, you have some space on the top
            ) {
                // Outgoing message bubble
                Box(
                    modifier = Modifier
                        .fillMaxWidth(listOf(0.9f, 0.6f, 0.5f).random())
                        .height(70.dp)
                        .background(
                            ColorPinkPoint, shape = RoundedCornerShape(
                                topStart = (8).dp, topEnd = (0).dp,
                                bottomEnd = (8).dp, bottomStart = (8).dp
                            )
                        )
                        .padding(8.dp)
                )
                // The 6dp tail uses the same pink as the bubble. It takes false here and true in
                // the incoming bubble.
                TriangleScreen(
                    false, ColorPinkPoint, Modifier
                        .width((6).dp)
                        .height((6).dp)

                )
            }
        }
    }
}

@Composable
private fun ShowIncomingMessage() {
    // Shimmer sits on the row itself, and nothing right-aligns it, so incoming bubbles stay at the
    // left edge.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(top = 24.dp)
            .shimmer()// Here, you have some space on the top
    ) {
        // The tail is drawn before the bubble, so it sits at the left. The bubble's topStart
        // corner is therefore square.
        TriangleScreen(
            true, ColorPurplePoint, Modifier
                .width((6).dp)
                .height((6).dp)

        )
        // This width is chosen independently of the outgoing bubble, so the two widths in a pair
        // usually differ.
        Box(
            modifier = Modifier
                .fillMaxWidth(listOf(0.9f, 0.6f, 0.5f).random())
                .height(70.dp)
                .background(
                    ColorPurplePoint, shape = RoundedCornerShape(
                        topStart = (0).dp, topEnd = (8).dp,
                        bottomEnd = (8).dp, bottomStart = (8).dp
                    )
                )
                .padding(8.dp)
        )

    }
}
