/*
 * Gives the kit tutorials screen its loading shape with fixed grey boxes and the shimmer modifier,
 * and takes no data. KitActivityShimmer stacks one row of category cards over the month
 * placeholder. GetKitActivityShimmer can also be used alone where only the month's activities are
 * loading. Every row uses the same helper, so the card count, spacing and corners stay the same.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

/**
 * Placeholder of the kit tutorials screen while its first response loads: the toy categories'
 * row of cards, then a title bar and the month's activity cards.
 */
@Composable
fun KitActivityShimmer() {
    // The 16 dp spacing matches the inner spacing of GetKitActivityShimmer, so all the
    // placeholders are spaced evenly.
    Column(modifier = Modifier.padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The category cards are 120 by 160 dp, smaller than the 140 by 180 dp activity cards.
        ShimmerCardRow(width = 120, height = 160)
        GetKitActivityShimmer(modifier = Modifier)
    }
}

/**
 * Placeholder of one month's kit activities: a title bar and a row of cards, twice.
 */
@Composable
fun GetKitActivityShimmer(modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Two title bars and card rows are always drawn, whatever the number of months that will
        // load.
        repeat(2) {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(0.4f)
                    .height(25.dp)
                    .shimmer()
                    .background(greyGreyColor, RoundedCornerShape(9.dp))
            )
            ShimmerCardRow(width = 140, height = 180)
        }
    }
}

@Composable
private fun ShimmerCardRow(width: Int, height: Int) {
    Row(modifier = Modifier.padding(start = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each row always has three boxes; the row does not scroll, so they sit side by side from
        // the left inset.
        repeat(3) {
            Box(
                modifier = Modifier
                    .width(width.dp)
                    .height(height.dp)
                    .shimmer()
                    .background(greyGreyColor, RoundedCornerShape(9.dp))
            )
        }
    }
}
