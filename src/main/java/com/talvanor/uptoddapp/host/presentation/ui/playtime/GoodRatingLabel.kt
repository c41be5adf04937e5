/*
 * Draws the fixed "Good" label inside a row, highlighted only while the shared rating state holds
 * exactly "Good".
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.LightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.RegularDmSans

@Composable
internal fun RowScope.GoodRatingLabel(rateingInfo: MutableState<String>) {
    // Colour, weight and font all use the same exact-match test, so any other value, including an
    // empty string, shows grey regular text at weight 400.
    Text(
        text = "Good",
        color = if (rateingInfo.value == "Good") Color.White else LightGreyColor,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = if (rateingInfo.value == "Good") FontWeight(700) else FontWeight(400),
            fontFamily = if (rateingInfo.value == "Good") BoldDmSans else RegularDmSans,
            lineHeight = 24.sp,
        )
    )
}
