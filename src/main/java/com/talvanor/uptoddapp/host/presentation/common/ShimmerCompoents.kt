/*
 * Draws a loading placeholder: a short rounded grey bar stacked above a bordered circle with a
 * solid dot inside, both centered in a column. Each piece applies the shimmer modifier before its
 * background, so the animation covers the drawn fill.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.valentinilk.shimmer.shimmer

@Composable
fun superDailyPointShimmer() {
    // The column gets no modifier, so it wraps its children: the 40dp bar on top and the circle
    // below it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // --- Bar shimmer ---
        Box(
            modifier = Modifier
                .height(10.dp)
                .width(40.dp)
                .shimmer()
                .background(
                    color = GreyGreyColor,
                    shape = RoundedCornerShape(10.dp) // round bubble
                )
        )

        // --- Circle indicator shimmer ---
        Box(
            modifier = Modifier.padding(top = 3.dp)
                .shimmer()
                .background(Color.White, CircleShape)
                .border(1.dp, Color(0xFFC7B8FF), CircleShape)
                .padding(4.dp),
            contentAlignment = Alignment.TopStart
        ){
            // The inner dot is 16dp, and the 4dp padding after the border adds to each side, so
            // the outer circle is 24dp across with a white ring between border and dot. The top
            // 3dp padding comes before the background, so it stays an uncoloured gap under the
            // bar.
            Box(
                modifier = Modifier
                    .background(Color(0xFFC7B8FF), CircleShape)
                    .size(16.dp)
            )
        }
    }
}
