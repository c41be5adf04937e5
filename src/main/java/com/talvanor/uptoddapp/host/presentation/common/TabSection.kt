/*
 * Draws a two-tab selector inside a white box with a grey rounded border, with optional caller
 * content placed beneath it. The caller owns the selection through itemCollected: false highlights
 * the first tab and true highlights the second. Tapping a tab only invokes its callback, so the
 * caller must flip itemCollected for the highlight to move. A tab is left out whenever
 * checkUserInput returns true for its label.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

@Composable
fun TabSection(
    firstBaby: String,
    secondBaby: String,
    itemCollected: Boolean,
    firstBabySelected: () -> Unit,
    secondBabySelected: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied to this bordered box only, not to the outer Column, so
        // sizing it does not affect the content below.
        Box(
            modifier = modifier
                .border(1.dp, Color(0xFF8B939F), RoundedCornerShape(6.dp))
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If checkUserInput returns true for both labels, the row is empty but the border
                // and background are still drawn.
                if (!checkUserInput(firstBaby))
                    Text(
                        text = firstBaby,
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .drawBehind {
                                // drawBehind comes before padding, so the fill covers the padded
                                // area, and the earlier clip rounds its corners. For example,
                                // itemCollected = false gives this tab a blueButtonColor fill with
                                // white text.
                                drawRect(
                                    color = if (!itemCollected) blueButtonColor else Color.White,
                                )
                            }
                            .padding(horizontal = 10.dp, vertical = 8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // indication = null removes the tap ripple. The remembered
                                // interaction source keeps the same instance across
                                // recompositions.
                                firstBabySelected()
                            },
                        style = TextStyle(
                            color = if (!itemCollected) Color.White else Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        )
                    )

                if (!checkUserInput(secondBaby))
                    Text(
                        text = secondBaby,
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .drawBehind {
                                // This is the inverse of the first tab's condition, so when both
                                // tabs are shown exactly one is highlighted. For example,
                                // itemCollected = true makes this tab blue and the first tab
                                // white.
                                drawRect(
                                    color = if (itemCollected) blueButtonColor else Color.White,
                                )
                            }
                            .padding(horizontal = 10.dp, vertical = 8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // This only reports the tap. The highlight changes only when the
                                // caller passes a new itemCollected.
                                secondBabySelected()
                            },
                        style = TextStyle(
                            color = if (itemCollected) Color.White else Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        )
                    )

            }
        }
        // The content is placed below the bordered box and outside its border. It does not react
        // to the selection and defaults to drawing nothing.
        content()
    }
}

@Preview
@Composable
private fun testingItem() {
    TalvaNorTheme {
    }
}
