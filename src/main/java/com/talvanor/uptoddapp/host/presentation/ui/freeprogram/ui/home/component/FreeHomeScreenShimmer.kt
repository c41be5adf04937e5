/*
 * Draws grey placeholder shapes that stand in for home-screen content while it loads, as two
 * composables with no parameters or state. MusicCardShimmer lays out a card with one text-like
 * bar, and ShimmerDietBanner draws one animated banner block. Only the banner applies the shimmer
 * modifier.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

@Composable
fun MusicCardShimmer(){

    val cardShape = RoundedCornerShape(5.dp)
    // CardColors takes its arguments by position, so greyGreyColor is the container colour and
    // blueDash fills the content colour and both disabled colours.
    Card(
        elevation = CardDefaults.cardElevation(10.dp),
        colors = CardColors(
            greyGreyColor,
            blueDash,blueDash,blueDash
        ),
        shape = cardShape,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {

            // A Spacer with no size gets its height only from padding, so 3dp on each side makes
            // it 6dp tall.
            Spacer(modifier = Modifier.padding(vertical = 3.dp))
            Box(
                modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.8f)
                    .background(
                        color = greyGreyColor,
                        shape = RoundedCornerShape(8.dp)
                    )
            )

            // Each of these three spacers is 8dp tall, so together they leave a 24dp gap.
            Spacer(modifier = Modifier.padding(vertical = 4.dp))

            Spacer(modifier = Modifier.padding(vertical = 4.dp))

            Spacer(modifier = Modifier.padding(vertical = 4.dp))

            Box(
                modifier = Modifier.background(
                    color = greyGreyColor,
                    shape = RoundedCornerShape(8.dp)
                )
            ) {
            }
        }
    }
}

@Composable
fun ShimmerDietBanner() {
    // fillMaxWidth comes first and fixes the width, so size(120.dp) only sets the height to 120dp.
    // Shimmer comes before background, so its highlight sweeps across the grey fill.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shimmer()
            .background(greyGreyColor, shape = RoundedCornerShape(12.dp))
            .size(120.dp)
    ) {
        // Just like a placeholder
    }
}
