/*
 * Draws a loading skeleton for a grid of tips, with grey rounded blocks standing in for each
 * card's image and caption. Rows are emitted directly into the caller's layout, so that container
 * decides how they stack and scroll. The two flags change only the image area, never the number of
 * rows or cards.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.LightGreyColor
import com.valentinilk.shimmer.shimmer

// Shimmering placeholder: `size` rows of two tip cards each.
@Composable
fun GrandMaaTipsList(
    size: Int,
    modifier: Modifier = Modifier,
    isShowHeart:Boolean = true,
    aspectRatio: Float = 1f
){
    // With size 0 or below, repeat runs nothing and nothing is drawn; size 3 gives three rows and
    // six cards.
    repeat(size) {
        // The caller's modifier is applied to every row, so padding passed in repeats once per row
        // rather than wrapping the whole list.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Two cards per row; weight(1f) gives each half of the width left after the 16dp
                // gap.
                repeat(2){
                    // The 24dp top padding comes before background, so that gap stays unpainted
                    // and separates rows, while the padding after background insets content inside
                    // the grey card.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .shimmer()
                            .padding(top = 24.dp)
                            .weight(1f)
                            .background(GreyGreyColor, RoundedCornerShape(9.dp))
                            .padding(start = 5.dp, end = 5.dp, top = 7.dp, bottom = 5.dp)
                    ) {
                        // When isShowHeart is false, alpha 0 hides the image block and heart
                        // alike, but they keep their layout space, so card height is unchanged.
                        Box(
                            modifier = Modifier.alpha(if(isShowHeart) 1f else 0f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Height follows width through aspectRatio: 1f gives a square, 2f a
                            // block half as tall as wide.
                            Box(
                                modifier = Modifier
                                    .background(
                                        LightGreyColor.copy(alpha = 0.3f),
                                        RoundedCornerShape(9.dp)
                                    )
                                    .aspectRatio(aspectRatio)
                            )
                            // Declared after the image block, so it draws on top, in the top-right
                            // corner.
                            Icon(
                                painter = painterResource(R.drawable.ic_red_heart_icon),
                                contentDescription = "heard",
                                modifier = Modifier
                                    .padding(8.dp)
                                    .size(24.dp)
                                    .align(Alignment.TopEnd)
                            )
                        }
                        // A fixed 100 by 20 dp bar standing in for the title text.
                        Box(
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .background(LightGreyColor, RoundedCornerShape(8.dp))
                                .width(100.dp)
                                .height(20.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                }
            }
        }
    }
}
