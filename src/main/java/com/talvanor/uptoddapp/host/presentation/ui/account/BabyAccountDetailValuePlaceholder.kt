/*
 * Renders a parameterless "---" text in the same grey, size, font and weight as the address and
 * parent-profile dashes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

@Composable
fun BabyAccountDetailValuePlaceholder(){
    // The style is written out here rather than shared, so changing one of these dash texts leaves
    // the others untouched.
    Text(
        text = "---",
        style = TextStyle(
            color = Color(0xFF717171),
            fontSize = 14.sp,
            fontFamily = mediumDmSans,
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Right
        )
    )
}
