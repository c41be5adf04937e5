/*
 * Draws a fixed loading skeleton in Jetpack Compose from grey and tinted rounded blocks, circles
 * and thin lines, each carrying the compose-shimmer `shimmer()` modifier so it animates.
 * KitInfoShimmerScreen stacks its pieces top to bottom in one Column: a heading bar, a pair of
 * tiles, a heading, an avatar row with text lines, a two-step timeline, then a second heading,
 * avatar row and timeline, and a closing bar. SampleShimmerText is a separate block of three text
 * lines matching the ones beside each avatar circle. Neither function takes parameters or holds
 * state, so every composition draws the same layout.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

/**
 * Insets the whole skeleton 16dp on the sides, 24dp at the top and 16dp at the bottom, so every
 * fractional width below is taken from the screen width minus 32dp.
 */
@Composable
fun KitInfoShimmerScreen() {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp)
            .fillMaxSize()
    ) {
        // Modifiers wrap in the order written, so `shimmer()` placed before `background()`
        // encloses the painted rectangle; 0.4f gives a bar 40% of the content width, about 131dp
        // on a 328dp column.
        Box(
            modifier = Modifier
                .height(25.dp)
                .fillMaxWidth(.4f)
                .shimmer()
                .background(greyGreyColor, RoundedCornerShape(8.dp))
        )
        // Each tile has `weight(1f)`, so the two split the row width equally whatever the screen
        // size.
        Row(
            modifier = Modifier.padding(top = 20.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 16dp side padding sits outside the background, so the tinted area is the
            // weighted share minus 32dp; for a 328dp row each share is 164dp and the tile is 132dp
            // wide, with 32dp between tiles. The trailing 8dp padding only insets the empty
            // interior.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 9.dp, end = 16.dp)
                    .shimmer()
                    .background(colorTipsBg, RoundedCornerShape(6.dp))
                    .height(80.dp)
                    .weight(1f)
                    .padding(8.dp)
            )
            // Same tile with `weight` and `height` swapped; the two set different axes, so the
            // size is unchanged.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 9.dp, end = 16.dp)
                    .shimmer()
                    .background(colorTipsBg, RoundedCornerShape(6.dp))
                    .weight(1f)
                    .height(80.dp)
                    .padding(8.dp)
            )
        }
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .height(25.dp)
                .fillMaxWidth(.4f)
                .shimmer()
                .background(greyGreyColor, RoundedCornerShape(8.dp))
        )
        // Avatar row: `spacedBy(16.dp)` puts a fixed gap between the circle and the text column.
        Row(
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Box(
                modifier = Modifier
                    .shimmer()
                    .size(30.dp)
                    .background(greyGreyColor, CircleShape)
            )
            // This Column has no width modifier, so each line's fraction is of the width the Row
            // offers after the circle and gap, not of the line above; with 282dp left the lines
            // are about 197, 99 and 70dp.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth(0.7f)
                        .shimmer()
                        .background(greyGreyColor, RoundedCornerShape(8.dp))
                )
                Box(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth(0.35f)
                        .shimmer()
                        .background(greyGreyColor, RoundedCornerShape(8.dp))
                )
                Box(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth(0.25f)
                        .shimmer()
                        .background(greyGreyColor, RoundedCornerShape(8.dp))
                )
            }
        }
        // `it` is 0 and then 1, giving two timeline steps.
        repeat(2) {
            // `IntrinsicSize.Min` makes the row exactly as tall as its tallest child's minimum
            // height, here the 50dp Spacer. The 24dp circle and the 28dp text column are shorter,
            // so the row is 50dp and the divider has a bounded height to fill.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .shimmer()
                            .size(24.dp)
                            .background(greyGreyColor, CircleShape)
                    )
                    // True only on the first step, so the connecting line runs from the first
                    // circle down to the second and nothing trails below the last one.
                    if (it < 1)
                    // Without the bounded row height above, the divider would have no fixed height
                    // to stretch to.
                    VerticalDivider(
                        modifier = Modifier.shimmer(),
                        color = greyGreyColor,
                        thickness = 1.dp
                    )

                }
                // 0.5f and 0.2f are fractions of the width left after the 24dp circle column and
                // the 16dp gap.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .height(10.dp)
                            .fillMaxWidth(0.5f)
                            .shimmer()
                            .background(greyGreyColor, RoundedCornerShape(8.dp))
                    )
                    Box(
                        modifier = Modifier
                            .height(10.dp)
                            .fillMaxWidth(0.2f)
                            .shimmer()
                            .background(greyGreyColor, RoundedCornerShape(8.dp))
                    )
                }
                // Draws nothing; it sets the step height through the intrinsic measurement above,
                // and as the third row child it also adds one more 16dp gap.
                Spacer(Modifier.height(50.dp))
            }
        }

        // 15dp heading bar with no top padding, so it sits right under the last timeline step.
        Box(
            modifier = Modifier
                .height(15.dp)
                .fillMaxWidth(0.4f)
                .shimmer()
                .background(greyGreyColor, RoundedCornerShape(8.dp))
        )
        // Repeats the avatar row from the first section with the same sizes and fractions.
        Row(
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Box(
                modifier = Modifier
                    .shimmer()
                    .size(30.dp)
                    .background(greyGreyColor, CircleShape)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth(0.7f)
                        .shimmer()
                        .background(greyGreyColor, RoundedCornerShape(8.dp))
                )
                Box(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth(0.35f)
                        .shimmer()
                        .background(greyGreyColor, RoundedCornerShape(8.dp))
                )
                Box(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth(0.25f)
                        .shimmer()
                        .background(greyGreyColor, RoundedCornerShape(8.dp))
                )
            }
        }

        // Second two-step timeline, built the same way as the first; only the first step gets the
        // divider.
        repeat(2) {
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .shimmer()
                            .size(24.dp)
                            .background(greyGreyColor, CircleShape)
                    )
                    if (it < 1)
                        VerticalDivider(
                            modifier = Modifier.shimmer(),
                            color = greyGreyColor,
                            thickness = 1.dp
                        )

                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .height(10.dp)
                            .fillMaxWidth(0.5f)
                            .shimmer()
                            .background(greyGreyColor, RoundedCornerShape(8.dp))
                    )
                    Box(
                        modifier = Modifier
                            .height(10.dp)
                            .fillMaxWidth(0.2f)
                            .shimmer()
                            .background(greyGreyColor, RoundedCornerShape(8.dp))
                    )
                }
                Spacer(Modifier.height(50.dp))
            }
        }

        // Closing bar 15dp tall at 70% of the content width, the last element of the skeleton.
        Box(
            modifier = Modifier
                .height(15.dp)
                .fillMaxWidth(0.7f)
                .shimmer()
                .background(greyGreyColor, RoundedCornerShape(8.dp))
        )
    }
}

/**
 * Standalone copy of the three-line block beside each avatar circle, with the same heights, gaps
 * and fractions. Having no modifier parameter, its widths depend entirely on the maximum width the
 * caller's layout offers.
 */
@Composable
fun SampleShimmerText() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With a 300dp offered width, the three lines come out at 210, 105 and 75dp, each measured
        // against that width independently.
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.7f)
                .shimmer()
                .background(greyGreyColor, RoundedCornerShape(8.dp))
        )
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.35f)
                .shimmer()
                .background(greyGreyColor, RoundedCornerShape(8.dp))
        )
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.25f)
                .shimmer()
                .background(greyGreyColor, RoundedCornerShape(8.dp))
        )
    }
}
