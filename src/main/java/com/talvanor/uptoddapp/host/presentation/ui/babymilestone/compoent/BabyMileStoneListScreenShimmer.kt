/*
 * Draws a skeleton loading layout for the baby milestone list, with grey rounded boxes standing in
 * for real content. BabyMileStoneListScreenShimmer stacks a row of three tab-like placeholders, a
 * short title bar and then calls ListofContentShimer for six card placeholders. Only the header
 * and title boxes carry the shimmer modifier. The list cards are static grey shapes on a lavender
 * background.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone.compoent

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.valentinilk.shimmer.shimmer

/**
 * The default modifier carries the screen padding, so a caller that passes its own modifier loses
 * those 16/24/16/16 dp insets unless it adds them itself; fillMaxSize is always appended.
 */
@Composable
fun BabyMileStoneListScreenShimmer(
    modifier: Modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
) {
    Column (
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // weight(1f) on each of the three boxes splits the row width into equal shares. The
            // first two boxes take an 8dp end padding as the gap to their neighbour.
            Box(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .fillMaxWidth(0.5f)
                    .weight(1f)
                    .height(40.dp)
                    .shimmer()
                    .background(
                        shape = RoundedCornerShape(8.dp),
                        color = GreyGreyColor
                    )
            )

            Box(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .fillMaxWidth(0.5f)
                    .weight(1f)
                    .height(40.dp)
                    .shimmer()
                    .background(
                        shape = RoundedCornerShape(8.dp),
                        color = GreyGreyColor
                    )
            )

            // This box has no end padding, so the row ends flush with the content edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(40.dp)
                    .weight(1f)
                    .shimmer()
                    .background(
                        shape = RoundedCornerShape(8.dp),
                        color = GreyGreyColor
                    )
            )
        }
        // The title placeholder spans 40% of the column width, with 20dp above and below it.
        Box(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp)
                .height(25.dp)
                .fillMaxWidth(0.4f)
                .shimmer()
                .background(
                    shape = RoundedCornerShape(8.dp),
                    color = GreyGreyColor
                )
        )
        // Six cards are drawn. A bare Modifier is passed because the outer Column already applies
        // the screen padding.
        ListofContentShimer(6 , modifier = Modifier)
    }


}

// Placeholder list of milestone cards: an image block next to three text lines per card.
@Composable
fun ListofContentShimer(
    size : Int,
    modifier: Modifier
){

    Column (modifier = modifier){
        // repeat runs its body zero times for a size of zero or less, leaving an empty Column.
        repeat(size){
            // Padding comes before background, so the 24dp gap under each card stays outside the
            // lavender fill.
            Row (
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .fillMaxWidth()
                    .background(
                        color = Color(0xFFF5F2FF),
                        shape = RoundedCornerShape(12.dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // The 8dp padding around the 110x114dp image block makes it take 126x130dp of the
                // card.
                Box(
                    modifier = Modifier.padding(8.dp)
                ){
                    Box(
                        modifier = Modifier
                            .width(110.dp)
                            .height(114.dp)
                            .align(alignment = Alignment.TopStart)
                            .background(
                                shape = RoundedCornerShape(8.dp),
                                color = GreyGreyColor
                            )
                    )
                }
                // The start padding is zero because the image box's 8dp padding already separates
                // the two. align(CenterVertically) overrides the Row's Top alignment for this
                // column only.
                Column (
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 8.dp,
                            end = 8.dp,
                            bottom = 8.dp
                        ).align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(8.dp , Alignment.CenterVertically),

                    ){
                    // The three line widths shrink as fractions of the text column's width. For a
                    // 194dp-wide column they come to about 136, 68 and 48dp.
                    Box(
                        modifier = Modifier
                            .height(20.dp)
                            .fillMaxWidth(0.7f)
                            .background(
                                shape = RoundedCornerShape(8.dp),
                                color = GreyGreyColor
                            )
                    )
                    Box(
                        modifier = Modifier
                            .height(20.dp)
                            .fillMaxWidth(0.35f)
                            .background(
                                shape = RoundedCornerShape(8.dp),
                                color = GreyGreyColor
                            )
                    )
                    Box(
                        modifier = Modifier
                            .height(20.dp)
                            .fillMaxWidth(0.25f)
                            .background(
                                shape = RoundedCornerShape(8.dp),
                                color = GreyGreyColor
                            )
                    )

                }


            }
        }
    }




}
