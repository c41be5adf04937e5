/*
 * Draws the fixed prompt "Enter the Reply" in gray, 14 sp, weight 500, using the mediumDmSans
 * family.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * TextAlign.Right only moves the words inside the Text's own bounds, so the shift shows only if
 * the caller gives the Text more width than the words need.
 */
val ViewPostScreenLambda2: @Composable () -> Unit = {
    Text(
        text = "Enter the Reply",
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = mediumDmSans,
            fontWeight = FontWeight(500),
            color = Color(0xFF717171),
            textAlign = TextAlign.Right
        )
    )
}
