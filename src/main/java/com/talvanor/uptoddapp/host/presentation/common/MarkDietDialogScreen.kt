/*
 * Shows a confirmation card asking whether today's meal for a given time slot has been fed, and
 * reports the answer through one callback. Yes calls it with true and No calls it with false. The
 * card keeps no state of its own, so the caller decides what an answer does and whether the card
 * stays on screen. Look and feel come from the theme's DM Sans font and blue button color, plus an
 * elevatedShadow modifier added to the caller's modifier.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

/**
 * The time value goes straight into the question, so "Breakfast" gives "Are you sure you want to
 * mark today’s Breakfast meal as fed?". Nothing disables the buttons after a tap, so selection can
 * fire more than once.
 */
@Composable
fun MarkDietDialogScreen(
    modifier: Modifier,
    time: String,
    selection: (Boolean) -> Unit,
) {
    // The shadow is appended to the caller's modifier rather than replacing it, so the caller's
    // size and placement still apply. It passes 12% black, a -4 dp offset on both axes and an 8 dp
    // blur, which moves the shadow up and to the left. Only the top corners are rounded.
    Card(
        modifier = modifier.elevatedShadow(
            color = Color.Black.copy(alpha = 0.12f),
            offsetX = (-4).dp,
            offsetY = (-4).dp,
            blurRadius = 8.dp
        ),
        shape = RoundedCornerShape(topEnd = 17.dp, topStart = 17.dp),
        colors = CardColors(
            containerColor = Color.White,
            contentColor = Color.Black,
            disabledContainerColor = Color.White,
            disabledContentColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(100.dp, focusedElevation = 100.dp),
    ) {

        // spacedBy puts 12 dp between the question and the button row, the column's only two
        // children.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Are you sure you want to mark today’s $time meal as fed?",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = regularDmSans,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                ),
                modifier = Modifier.padding(start = 25.dp, end = 25.dp, top = 17.dp)
            )
            // Both buttons use weight(1f), so they split the width left after the 16 dp side
            // padding and the 16 dp gap equally. animateContentSize animates any change in the
            // row's size.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                    .animateContentSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The first positional argument of outlinedButtonColors is the container color, so
                // Yes is filled blue with white text and has a border in the same blue.
                OutlinedButton(
                    onClick = { selection(true) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors(
                        blueButtonColor
                    ),
                    border = BorderStroke(1.dp, blueButtonColor),
                    contentPadding = PaddingValues(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                ) {
                    Text(
                        text = "Yes",
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = regularDmSans,
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.12.sp,
                        ),
                    )
                }
                // No is filled white with black text and has no border argument, so it keeps the
                // Material default outline.
                OutlinedButton(
                    onClick = { selection(false) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors(
                        Color.White
                    ),
                    contentPadding = PaddingValues(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                ) {
                    Text(
                        text = "No",
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = regularDmSans,
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.12.sp,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Preview that wraps the card in the app theme so the font and colors resolve, using the sample
 * slot "Breakfast" and a callback that does nothing.
 */
@Preview
@Composable
private fun _markDietDialog() {
    TalvaNorTheme {
        MarkDietDialogScreen(
            modifier = Modifier,
            time = "Breakfast",
            selection = {},
        )
    }
}
