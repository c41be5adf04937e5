/*
 * Draws one placeholder card for a recipe list while its data loads, with a shimmer effect over
 * the whole card. The card is a row with a grey block where the image goes, followed by a column
 * holding a small pink label, two grey text bars and a grey heart icon. The caller's index only
 * decides whether the label is shown, so a list of these cards alternates between cards with and
 * without the label.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe.compoent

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

/**
 * The index is only tested for even or odd, so any Int works, negatives included; for example 0
 * and 2 show the label, while 1 and 3 hide it.
 */
@Composable
fun RecipeShimmerList(index: Int) {
    // Padding comes before background, so the 16dp forms an outer margin and the rounded fill
    // starts inside it.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .shimmer()
            .fillMaxWidth()
            .background(colorTipsBg, RoundedCornerShape(12.dp)),
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(8.dp)
        ) {
            // Clipping before filling gives a grey 110 by 114 dp block with rounded corners where
            // the recipe image would sit.
            Box(
                modifier = Modifier
                    .width(110.dp)
                    .height(114.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(greyGreyColor)
            )
        }

        Column {
            // Label placeholder, visible only on every other item
            Box(
                modifier = Modifier
                    .alpha(alpha = if (index % 2 == 0) 1f else 0f)
                    .background(
                        color = pinkColor.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(
                            topEnd = 12.dp,
                            bottomEnd = 2.dp,
                            bottomStart = 2.dp
                        )
                    )
                    .width(70.dp)
                    .height(20.dp)
                    .align(Alignment.End)
            )

            Row(modifier = Modifier.padding(top = 20.dp)) {
                // This weight of 1f against the icon's 0.2f splits the row's width roughly five to
                // one in favour of the text bars.
                Box(
                    modifier = Modifier
                        .weight(1f)

                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Two grey bars, 8dp apart, stand in for the recipe's title and a shorter
                        // second line.
                        Box(
                            modifier = Modifier
                                .width(200.dp)
                                .height(20.dp)
                                .background(greyGreyColor, RoundedCornerShape(4.dp))
                        )
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(greyGreyColor)
                                .height(10.dp)
                                .width(90.dp)
                        )
                    }

                }
                // The heart is tinted the same grey as the bars so it blends into the placeholder.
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
