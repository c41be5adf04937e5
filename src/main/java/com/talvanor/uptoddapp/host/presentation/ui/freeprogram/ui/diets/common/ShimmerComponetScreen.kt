/*
 * Grey, shimmering placeholder shapes for the diet screens, shown while their content loads. Each
 * shape is a Box with a fixed or fractional size, the shimmer modifier from the shimmer library
 * and a grey background with rounded corners. No state is kept, so a caller shows these in place
 * of the real content and swaps it in once the data arrives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.valentinilk.shimmer.shimmer

// Loading placeholders of the diet screens: grey shapes in the size of what they stand for.

/** Stands for one recipe card of a list (showItemList) while it loads. */
@Composable
fun showItemListShimmer(modifier: Modifier) {
    // The caller's modifier comes first, so any padding it carries is applied outside the
    // full-width row.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // A 100 by 84 dp block stands for the card's picture.
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(84.dp)
                .shimmer()
                .background(lightGreyColor, RoundedCornerShape(12.dp))
        )
        // weight(1f) gives the text lines all the width left after the picture and the 12 dp gap.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Three lines: the first is 80% of the width, like a title, and the next two are 50%.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(if (it == 0) 0.8f else 0.5f)
                        .height(14.dp)
                        .shimmer()
                        .background(lightGreyColor, RoundedCornerShape(8.dp))
                )
            }
        }
    }
}

/** Stands for the day's meal report card while it loads. */
@Composable
fun showMealReportShimmer() {
    // A single block with a fixed height of 120 dp, padded 16 dp on the start, top and end but not
    // the bottom.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(120.dp)
            .shimmer()
            .background(lightGreyColor, RoundedCornerShape(12.dp))
    )
}

/** Stands for a recipe's detail (picture, title and lines) while it loads. */
@Composable
fun getRecipeDetailShimmer() {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // aspectRatio sets the height from the width, so a width of 320 dp gives a height of 200
        // dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6f)
                .shimmer()
                .background(lightGreyColor, RoundedCornerShape(12.dp))
        )
        // Four lines: the first is 60% of the width, like a title, and the rest are full width.
        // The column's 12 dp spacing sits between all of them and the picture.
        repeat(4) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(if (it == 0) 0.6f else 1f)
                    .height(16.dp)
                    .shimmer()
                    .background(lightGreyColor, RoundedCornerShape(8.dp))
            )
        }
    }
}
