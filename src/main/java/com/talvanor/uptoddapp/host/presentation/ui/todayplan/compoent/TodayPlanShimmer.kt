/*
 * Draws a static loading skeleton for the today plan screen, using grey and tinted boxes in place
 * of real text, buttons and cards. One parameterless composable stacks four parts top to bottom: a
 * title bar, four label-and-button rows, a section heading, and two timeline cards. Most
 * placeholders carry their own shimmer from the valentinilk shimmer library. Inside each timeline
 * card, one shimmer on the card's column animates the dot, the divider and the inner boxes
 * together. The composable reads no data and holds no state, so it can be shown whenever the real
 * content is not yet available.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.BlueBoarderColorLine
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.ColorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.valentinilk.shimmer.shimmer

@Composable
fun TodayPlanShimmer() {

    Column(
        modifier = Modifier
            .padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title placeholder: 25dp tall and 40% of the padded width. In this chain shimmer comes
        // before background, so the shimmer wraps the grey rounded shape drawn after it.
        Box(
            modifier = Modifier
                .height(25.dp)
                .fillMaxWidth(0.4f)
                .shimmer()
                .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
        )

        // Four rows, each 8dp below the one before. SpaceBetween keeps the label at the start and
        // pushes the 80dp box to the far edge, however narrow the label is.
        repeat(4) {
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The width fraction is drawn at random from 0.7, 0.4 and 0.2 each time this line
                // runs during composition. Each row picks on its own, and a row may get a new
                // width on recomposition, because the value is not remembered.
                Box(
                    modifier = Modifier
                        .height(15.dp)
                        .fillMaxWidth(listOf(0.7f, 0.4f, 0.2f).random())
                        .shimmer()
                        .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
                )
                // Fixed 80dp by 25dp block on the trailing side of each row.
                Box(
                    modifier = Modifier
                        .height(25.dp)
                        .width(80.dp)
                        .shimmer()
                        .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
                )
            }
        }

        // Section heading placeholder, 20dp below the last row and 70% of the width.
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .height(25.dp)
                .fillMaxWidth(0.7f)
                .shimmer()
                .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
        )

        // Two timeline cards; it is 0 for the first card and 1 for the second.
        repeat(2) {
            // This one shimmer covers the whole card, so the boxes nested inside it have no
            // shimmer of their own.
            Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .shimmer(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Row height IntrinsicSize.Min gives the row a definite height taken from its
                // children's intrinsic heights, about 160dp plus the card's 24dp bottom padding.
                // The divider in the timeline column fills its height, so it stretches down beside
                // the card instead of collapsing.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(11.dp),
                    verticalAlignment = Alignment.Top,
                ) {

                    // Timeline column
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Timeline dot: clip comes before background, so the 12dp grey fill is
                        // painted as a circle rather than a square.
                        Box(
                            modifier = Modifier
                                .size(12.dp)
                                .clip(CircleShape)
                                .background(GreyGreyColor)
                        )

                        // Thin grey line under the dot, drawn down the left side of the card.
                        VerticalDivider(
                            modifier = Modifier,
                            thickness = 1.dp,
                            color = GreyGreyColor
                        )
                    }

                    // Card content
                    Box(
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .fillMaxWidth()
                            .background(ColorTipsBg, RoundedCornerShape(12.dp))

                    ) {
                        // Fixed 160dp area shared by the text column and the bottom button box.
                        // Because this is a Box, the button box is drawn over the column rather
                        // than placed below it.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(160.dp)
                        ) {

                            Column (
                                modifier = Modifier
                                    .fillMaxWidth(), // Important to allow align(End) to work
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Header bar
                                Box(
                                    modifier = Modifier
                                        .width(100.dp)
                                        .height(20.dp)
                                        // Apply custom shape with background
                                        .background(
                                            color = BlueButtonColor.copy(0.3f),
                                            shape = RoundedCornerShape(
                                                topEnd = 12.dp,
                                                bottomStart = 4.dp
                                            ) // Curved top-end, slightly rounded bottom-start
                                        )
                                        .align(Alignment.End)
                                )
                                // First text line. Padding is applied before fillMaxWidth, so 0.7
                                // is taken of the width left after 12dp on each side. For a 300dp
                                // card that is 0.7 × 276 = 193.2dp.
                                Box(
                                    modifier = Modifier
                                        .padding(start = 12.dp, top = 7.dp, end = 12.dp)
                                        .fillMaxWidth(0.7f)
                                        .height(18.dp)
                                        .background(
                                            GreyGreyColor,
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .align(Alignment.Start)
                                )

                                // Second text line, 40% of the same padded width, 7dp below the
                                // first.
                                Box(
                                    modifier = Modifier
                                        .padding(start = 12.dp, top = 7.dp, end = 12.dp)
                                        .fillMaxWidth(0.4f)
                                        .height(18.dp)
                                        .background(
                                            GreyGreyColor,
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .align(Alignment.Start)
                                )
                                // Third text line, 30% of the padded width, 7dp below the second.
                                Box(
                                    modifier = Modifier
                                        .padding(start = 12.dp, top = 7.dp, end = 12.dp)
                                        .fillMaxWidth(0.3f)
                                        .height(18.dp)
                                        .background(
                                            GreyGreyColor,
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .align(Alignment.Start)
                                )

                            }
                            // Button placeholder pinned to the bottom-start corner, inset 8dp from
                            // the start and 10dp from the bottom. Its 20dp corner radius is half
                            // its 40dp height, which gives it fully rounded ends. Its width is
                            // half of what is left after the 8dp start padding.
                            Box(
                                modifier = Modifier
                                    .padding(start = 8.dp, bottom = 10.dp)
                                    .fillMaxWidth(0.5f)
                                    .height(40.dp)
                                    .align(Alignment.BottomStart)
                                    .background(color = BlueBoarderColorLine.copy(alpha = 0.4f), shape = RoundedCornerShape(20.dp))
                            )

                        }
                    }
                }
                // Only the second card (it == 1) shows this icon. The icon sits below that card's
                // row inside the same shimmering column.
                if (1 == it) {
                    // The icon is shifted 2dp toward the start and tinted with the same grey as
                    // the other placeholders. It also applies its own shimmer in addition to the
                    // column's.
                    Icon(
                        painter = painterResource(id = R.drawable.new_releases),
                        contentDescription = "New Releases",
                        modifier = Modifier
                            .shimmer()
                            .offset(x = (-2).dp),
                        tint = GreyGreyColor
                    )
                }
            }
        }
    }
}
