/*
 * Draws grey, shimmering placeholder shapes laid out like a notification list, for use while the
 * real content is not yet shown. The full-screen version stacks a short header bar above ten
 * identical rows. Each row is an avatar circle, three text bars of shrinking width and an optional
 * wide pill. The single-item version draws one such row without the pill and takes its outer
 * modifier from the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

/**
 * Full-screen skeleton; showButton defaults to true, so callers that omit it get a visible pill in
 * every row.
 */
@Composable
fun NotificationScreenShimmer(showButton:Boolean= true) {
    // The 16.dp padding insets the whole skeleton, and the 20.dp spacing separates the header bar
    // from the first row and each row from the next.
    Column (modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start){
        // The header bar is 30 percent of the padded width; on a 360.dp wide screen that is (360 -
        // 32) × 0.3, about 98.dp.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .height(20.dp)
                .shimmer()
                .background(greyGreyColor,shape = RoundedCornerShape(8.dp))

        )
        // The row count is fixed at ten and does not depend on screen height or on how many
        // notifications will load.
        for (i in 0 until 10) {
            // The row measures its children in order, so the pill placeholder's fillMaxWidth takes
            // only the width left after the avatar, the text column and the 16.dp gaps.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy( 16.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.Top) {


                // The avatar stays a fixed 45.dp circle, so it keeps its size when the text column
                // or pill changes width.
                Box(
                    modifier = Modifier
                        .size(45.dp)
                        .shimmer()
                        .background(greyGreyColor, shape = CircleShape)
                )

                // Bars at 60, 45 and 30 percent of the width this column receives give a ragged,
                // text-like right edge.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {

                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.6f)
                            .height(10.dp)
                            .shimmer()
                            .background(greyGreyColor,shape = RoundedCornerShape(8.dp))

                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.45f)
                            .height(10.dp)
                            .shimmer()
                            .background(greyGreyColor,shape = RoundedCornerShape(8.dp))

                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.3f)
                            .height(10.dp)
                            .shimmer()
                            .background(greyGreyColor,shape = RoundedCornerShape(8.dp))

                    )

                }
                // Button placeholder stays in the layout but is invisible when no button is shown
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(if(showButton){1.0f}else{0f})
                        .height(26.dp)
                        .shimmer()
                        .background(greyGreyColor, shape = RoundedCornerShape(18.dp))
                )
            }
        }
    }
}

/**
 * Single-row skeleton matching the rows above without the pill; the caller's modifier comes first
 * in the chain, so its padding or offsets apply before fillMaxWidth.
 */
@Composable
fun NotificationItemShimmer(modifier: Modifier) {
    // Uses the same 16.dp spacing and top alignment as the full-screen rows, so a lone item lines
    // up with them.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy( 16.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.Top) {

        Box(
            modifier = Modifier
                .size(45.dp)
                .shimmer()
                .background(greyGreyColor, shape = CircleShape)
        )

        // Has the same three bar widths as the full-screen rows, so both skeletons look alike.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {

            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(10.dp)
                    .shimmer()
                    .background(greyGreyColor,shape = RoundedCornerShape(8.dp))

            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.45f)
                    .height(10.dp)
                    .shimmer()
                    .background(greyGreyColor,shape = RoundedCornerShape(8.dp))

            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(10.dp)
                    .shimmer()
                    .background(greyGreyColor,shape = RoundedCornerShape(8.dp))

            )

        }
    }
}
