/*
 * Draws a loading placeholder for the music screen as two identical sections, each made of a
 * header row followed by two song-card skeletons, so four cards in all. The shimmer animation
 * comes from the shimmer library's modifier. Nothing is wrapped in a container, so the caller's
 * layout decides how the emitted rows stack.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music.compoent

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

@Composable
fun MusicShimmer() {
    // Each pass emits one header and two cards; changing this count changes how many sections
    // appear.
    repeat(2) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Stands in for a section title at 40% of the row width. Shimmer is applied before the
            // background, so the grey rounded shape is what animates.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(20.dp)
                    .shimmer()
                    .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
            )
            // A fixed 100dp faded blue bar opposite the title, with only two corners rounded.
            Box(
                modifier = Modifier
                    .width(100.dp)
                    .height(20.dp)
                    .shimmer()
                    .background(
                        color = blueButtonColor.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(topEnd = 12.dp, bottomStart = 4.dp)
                    )
            )
        }
        // Placeholder song cards: artwork block plus three text lines
        repeat(2) {
            // Padding comes before the background, so the bottom 16dp stays outside the lilac fill
            // and acts as the gap between cards. The single shimmer here animates every child box,
            // which carry none of their own.
            Row(
                modifier = Modifier
                    .shimmer()
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .background(color = Color(0xFFF5F2FF), shape = RoundedCornerShape(12.dp))
            ) {
                // The 8dp padding sits outside the grey fill, so the artwork takes 126 by 130dp of
                // space.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.CenterVertically)
                        .width(110.dp)
                        .height(114.dp)
                        .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
                )
                // The width fractions of the text bars below are taken from the width left beside
                // the artwork.
                Column(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.9f)
                            .height(15.dp)
                            .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .height(15.dp)
                            .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.4f)
                            .height(15.dp)
                            .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
                    )
                }
            }
        }
    }
}
