/*
 * Draws a fixed loading skeleton for a detail page: a full-width header block, two title bars,
 * then four groups of three text lines, each a grey box with the shimmer effect. It takes no
 * parameters or state. Every size is a dp constant, so matching a real layout means editing these
 * numbers.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

@Composable()
fun ShimmerDetailScreen() {
    // White fills the whole screen behind the boxes, and children stack top-down from the start
    // edge.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This 250 dp full-width block stands in for a header area above the title bars.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp)
                .shimmer()
                .background(greyGreyColor)
        )

        // Padding before fillMaxWidth narrows the bar, so end = 40.dp leaves a 40 dp gap at the
        // right; the top padding after it adds 10 dp above the 40 dp bar.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 40.dp)
                .fillMaxWidth()
                .padding(top = 10.dp)
                .height(40.dp)
                .shimmer()
                .background(greyGreyColor, shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)),
        )

        // With end = 200.dp, this bar is 160 dp shorter than the one above it.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 200.dp)
                .fillMaxWidth()
                .padding(top = 10.dp)
                .height(40.dp)
                .shimmer()
                .background(greyGreyColor, shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
        )



        // Builds four identical paragraph groups, each separated from the block above by the 40 dp
        // top padding of its first line.
        for (i in 1..4) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {

                Box(
                    modifier = Modifier
                        .padding(start = 0.dp, end = 40.dp)
                        .fillMaxWidth()
                        .padding(top = 40.dp)
                        .height(20.dp)
                        .shimmer()
                        .background(greyGreyColor, shape = RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
                )


                // End paddings of 40, 60 and 90 dp shorten each line in turn, and only the right
                // corners are rounded.
                Box(
                    modifier = Modifier
                        .padding(start = 0.dp, end = 60.dp)
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .height(20.dp)
                        .shimmer()
                        .background(greyGreyColor, shape = RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
                )

                Box(
                    modifier = Modifier
                        .padding(start = 0.dp, end = 90.dp)
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .height(20.dp)
                        .shimmer()
                        .background(greyGreyColor, shape = RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
                )
            }
        }
    }
}
