/*
 * Draws a static loading placeholder for the quiz screen: four identical card skeletons stacked
 * top to bottom. Each card has a title bar, a tinted panel holding a question bar and four
 * pill-shaped option bars, and a short footer bar. The grey bars animate through the shimmer
 * modifier. Nothing is read or stored, so every call renders the same layout.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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

@Composable
fun SuperQuizShimmerScreen() {
    Column (verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start){
        // Each card is 296 dp tall: title 25, panel 251 (8 outer top, 16 inner, 15 question, 8
        // gap, 4×40 options plus 3×4 gaps, 16 inner, 16 outer bottom) and footer 20, so four cards
        // take 1184 dp.
        repeat(4){
            // The 16 dp side padding is applied before the inner fillMaxWidth, so fractional
            // widths such as 0.6f are measured from the padded width.
            Box(contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp)) {
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    // shimmer() sits before background in the chain so the grey fill itself is
                    // drawn inside the shimmer effect.
                    Box(
                        modifier = Modifier
                            .height(25.dp)
                            .fillMaxWidth(0.6f)
                            .shimmer()
                            .background(
                                greyGreyColor,
                                shape = RoundedCornerShape(8.dp)
                            )
                    )
                    // Padding before the background leaves an 8 dp top and 16 dp bottom margin
                    // outside the tint, and the padding after it insets the content by 16 dp. This
                    // panel has no shimmer, so its tint stays still.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 8.dp, 0.dp, 16.dp)
                            .background(
                                Color(0xFFF9E2FF),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(16.dp), contentAlignment = Alignment.TopStart){
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                            Box(
                                modifier = Modifier
                                    .height(15.dp)
                                    .fillMaxWidth(0.6f)
                                    .shimmer()
                                    .background(
                                        greyGreyColor,
                                        shape = RoundedCornerShape(8.dp)
                                    )
                            )

                            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                                repeat(4){
                                    // The 62 dp corner radius is larger than half the 40 dp
                                    // height, so the corners round off fully into a pill.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(40.dp)
                                            .shimmer()
                                            .background(
                                                greyGreyColor,
                                                shape = RoundedCornerShape(62.dp)
                                            )
                                    )
                                }
                            }
                        }
                    }

                    // Bottom padding comes before height, so the bar is 10 dp tall with 10 dp of
                    // space below it.
                    Box(
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .height(10.dp)
                            .fillMaxWidth(0.3f)
                            .shimmer()
                            .background(
                                greyGreyColor,
                                shape = RoundedCornerShape(8.dp)
                            )
                    )

                }
            }
        }
    }

}
