/*
 * Draws loading placeholders with animated shimmer for two shining-point layouts, for use while
 * real content is not yet available. ShowShiningParentShimmer stacks a right-aligned tag bar, a
 * centred image slot, a shimmer text line and a pill-shaped bar inside a rounded tinted card.
 * ShowExtraShimmer is a compact row of a round swatch beside a shimmer text line. Neither takes
 * parameters or holds state, so every call renders the same fixed-size skeleton.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babyachiver.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.shiningPoint
import com.talvanor.uptoddapp.host.presentation.theme.shinningPoint
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.SampleShimmerText
import com.valentinilk.shimmer.shimmer

@Composable
fun ShowShiningParentShimmer() {
    // The 23 dp top padding is applied before the background, so the gap stays outside the tinted
    // 12 dp rounded panel.
    Box(
        modifier = Modifier
            .padding(top = 23.dp)
            .fillMaxWidth()
            .background(
                shiningPoint, shape = RoundedCornerShape(
                    12.dp
                )
            ),
    ) {

        Column {
            // Aligning to End pushes the tag bar to the right edge; its only rounded corner is
            // bottomStart, so it reads as a tab hanging from the panel's top-right.
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(25.dp)
                        .shimmer()
                        .background(
                            lightGreyColor,
                            shape = RoundedCornerShape(

                                bottomStart = 4.dp
                            )
                        ),
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Padding is applied before clip, so the 23 dp gap is not rounded and only the 120
                // by 70 dp image area gets the 8 dp corners.
                ImageView(
                    modifier = Modifier
                        .padding(top = 23.dp).clip(RoundedCornerShape(8.dp)).width(120.dp)
                        .height(70.dp),
                    "",
                    ContentScale.Fit,
                    contentDescription = "Shinning Point",

                    )
                Spacer(modifier = Modifier.height(25.dp))

                SampleShimmerText()

                // A 25 dp radius on a 35 dp tall box rounds it into a pill, resembling a button
                // outline while loading.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .width(130.dp)
                        .height(35.dp)
                        .shimmer()
                        .background(
                            lightGreyColor,
                            shape = RoundedCornerShape(
                                25.dp
                            )
                        )
                )
                Spacer(modifier = Modifier.height(20.dp))
            }

        }

    }
}

@Composable
fun ShowExtraShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // An empty Card clipped to CircleShape at a fixed 46 dp gives a filled circle tinted with
        // shinningPoint, a different colour value from shiningPoint above.
        Card(
            modifier = Modifier
                .size(46.dp)
                .clip(shape = CircleShape),
            colors = CardDefaults.cardColors(
                containerColor = shinningPoint
            )
        ) {

        }

        SampleShimmerText()
    }
}
