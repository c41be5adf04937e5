/*
 * Draws one menu option's text in a fixed style: 14sp in the mediumDmSans family, with a 21sp line
 * height, the theme's black and slight letter spacing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.reels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

class ReelOptionLabel(private val item: String) {
    @Composable
    operator fun invoke() {
        // FontWeight(500) is the same weight as FontWeight.Medium.
        Text(
            text = item,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 21.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = blackColor,
                letterSpacing = 0.15.sp,
            )
        )
    }
}
