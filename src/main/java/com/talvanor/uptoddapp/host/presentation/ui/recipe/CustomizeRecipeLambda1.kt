/*
 * Renders a fixed three-dash string as one Text, styled at 14 sp with weight 500 in the
 * mediumDmSans family, opaque ARGB color 0xFF717171 and right alignment.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * It takes no parameters, so every call shows the same text and style.
 */
@Composable
internal fun CustomizeRecipeLambda1(): Unit = Text(
    text = "---",
    style = TextStyle(
        color = Color(0xFF717171),
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        fontFamily = mediumDmSans,
        textAlign = TextAlign.Right
    )
)
