/*
 * Draws loading placeholders for a colour grid with Jetpack Compose. getListOfColor gives five
 * theme colours at 30% alpha, and ColorScreenShimmer draws `size` rows of two shimmering cards,
 * each with a swatch and a label bar. When showColor is true, each swatch takes a palette colour
 * chosen by (i + j) modulo the palette length; otherwise it uses translucent light grey. No state
 * is kept between calls, and each palette lookup builds the list again.
 */
package com.talvanor.uptoddapp.host.presentation.ui.color.component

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.colorGreen
import com.talvanor.uptoddapp.host.presentation.theme.colorToysListYellow
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

/**
 * Builds a new list on every call; the order decides which colour each card index gets.
 */
fun getListOfColor(): List<Color> =
    listOf(
        blueButtonColor.copy(alpha = .30f),
        pinkColor.copy(alpha = .30f),
        colorGreen.copy(alpha = .30f),
        colorToysListYellow.copy(alpha = .30f),
        textFiledRedColor.copy(alpha = .30f),
    )

/**
 * A size of 0 or less draws nothing, since 1..size is then empty. The given modifier goes on each
 * row's own Column, not on one shared container. ratio is the swatch's width to height, so the
 * default 1f gives squares.
 */
@Composable
fun ColorScreenShimmer(
    size: Int,
    showColor: Boolean,
    modifier: Modifier,
    ratio: Float = 1f
) {
    // One row of two placeholder cards per requested entry
    for (i in 1..size) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) makes both cards share the row width equally, with 16.dp between
                // them.
                for (j in 1..2) {
                    // The top 24.dp padding is set before the background, so it shows as a gap
                    // above the grey card rather than space inside it.
                    Column(
                        modifier = Modifier
                            .shimmer()
                            .padding(top = 24.dp)
                            .weight(1f)
                            .background(
                                color = greyGreyColor,
                                shape = RoundedCornerShape(9.dp),
                            )
                            .padding(start = 5.dp, top = 7.dp, end = 5.dp, bottom = 5.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box {
                            // Example of the colour index: i=1, j=1 gives 2, which is colorGreen;
                            // i=1, j=2 gives 3, which is yellow; i=4, j=2 gives 6 % 5 = 1, which
                            // is pink. Side-by-side cards always differ. aspectRatio sets the
                            // swatch height from the card width.
                            Box(
                                modifier = Modifier
                                    .background(
                                        color = if (showColor) getListOfColor()[(i + j) % getListOfColor().size] else lightGreyColor.copy(
                                            .30f
                                        ),
                                        shape = RoundedCornerShape(9.dp),
                                    )
                                    .aspectRatio(ratio)
                            )
                        }
                        // A 100 by 20 dp centred label bar with its own shimmer, on top of the
                        // card's shimmer.
                        Box(
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .shimmer()
                                .background(
                                    color = lightGreyColor.copy(.30f),
                                    shape = RoundedCornerShape(8.dp),
                                )
                                .width(100.dp)
                                .height(20.dp)
                                .align(Alignment.CenterHorizontally))
                    }
                }
            }
        }
    }
}
