/*
 * Draws a loading placeholder for a vertical timeline of entries, all in a grey colour with a
 * shimmer effect. Each entry is a row: a narrow column holds a dot above a vertical line, and a
 * wide column holds a short title bar above a tall content block. Only the last entry also gets an
 * icon underneath. The caller's modifier is applied to each entry's outer column.
 */
package com.talvanor.uptoddapp.host.presentation.ui.diets.componet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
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
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.valentinilk.shimmer.shimmer

/**
 * Draws `index` entries one after another. Zero or a negative value gives an empty range, so
 * nothing is drawn. With 3, three entries appear and the icon follows only the third.
 */
@Composable
fun DietShimmer(index: Int, modifier: Modifier) {
    // The same `modifier` is reused on every pass, so any size or padding it carries repeats on
    // each entry.
    for (j in 1..index) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Intrinsic minimum height sizes the row to its content. This lets the divider, which
            // fills the available height, stretch exactly as tall as the right-hand column.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(11.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    Box(
                        modifier = Modifier
                            .shimmer()
                            .size(12.dp)
                            .clip(CircleShape)
                            .background(GreyGreyColor)
                    )
                    // Without a fixed row height, this divider would have no height to fill.
                    VerticalDivider(
                        modifier = Modifier
                            .shimmer(),
                        thickness = 1.dp,
                        color = GreyGreyColor
                    )

                }
                // Putting the shimmer on the column animates both bars together. The 16dp bottom
                // padding counts toward the row height, so it also lengthens the divider and
                // leaves a gap before the next entry.
                Column(
                    modifier = Modifier
                        .shimmer()
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,

                    ) {
                    Box(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .width(100.dp)
                            .height(16.dp)
                            .background(GreyGreyColor, RoundedCornerShape(8.dp))
                    )

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .background(GreyGreyColor, RoundedCornerShape(12.dp))
                    )
                }
            }
            // Only true on the final pass. The offset of -10dp moves the icon left, toward the dot
            // column.
            if (j == index) {
                Icon(
                    painter = painterResource(R.drawable.new_releases),
                    contentDescription = "New Releases",
                    modifier = Modifier
                        .shimmer()
                        .offset(-10.dp),
                    tint = GreyGreyColor
                )
            }
        }
    }

}
