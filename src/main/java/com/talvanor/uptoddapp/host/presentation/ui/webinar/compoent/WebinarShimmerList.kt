/*
 * Draws a fixed loading placeholder for a webinar screen: a full-width banner block, a title-sized
 * bar, and three card rows that each hold a square thumbnail and two text bars. Each grey block
 * applies its own shimmer, so the card backgrounds stay still while only the blocks animate. The
 * layout takes no data or state; the caller only supplies the outer modifier.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

@Composable
fun WebinarShimmerList(modifier: Modifier) {
    // Only this Column uses the caller's modifier; every child starts from a fresh Modifier, so
    // outer sizing or padding moves the whole list without changing block sizes.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .shimmer()
                .background(greyGreyColor, shape = RoundedCornerShape(8.dp))
        )

        Box(
            modifier = Modifier
                .size(200.dp, 30.dp)
                .shimmer()
                .background(greyGreyColor, shape = RoundedCornerShape(8.dp))
        ) {}


        // Always draws exactly three cards; the loop index is never read.
        for (i in 1..3) {
            // Background is applied before padding, so the tint covers the whole 120dp card while
            // its contents are inset 16dp on every side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .background(colorTipsBg, shape = RoundedCornerShape(8.dp))
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Box(
                    modifier = Modifier
                        .size(90.dp, 90.dp)
                        .shimmer()
                        .background(greyGreyColor, shape = RoundedCornerShape(8.dp))
                )


                // The two 30dp bars with an 8dp gap stack to 68dp, which the Row centres
                // vertically beside the thumbnail.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Box(
                        modifier = Modifier
                            .size(200.dp, 30.dp)
                            .shimmer()
                            .background(greyGreyColor, shape = RoundedCornerShape(8.dp))
                    ) {}

                    Box(
                        modifier = Modifier
                            .size(80.dp, 30.dp)
                            .shimmer()
                            .background(greyGreyColor, shape = RoundedCornerShape(8.dp))
                    ) {}
                }
            }
        }
    }


}
