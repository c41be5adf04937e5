/*
 * Renders the given user string as one Compose Text with a fixed style: BlackColor, MediumDmSans
 * at weight 500, 14sp size, 21sp line height and 0.15sp letter spacing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans

class CommunityUserText(private val item: String) {

    @Composable
    operator fun invoke() {
        Text(
            text = item,
            style = TextStyle(
                color = BlackColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                fontFamily = MediumDmSans,
                letterSpacing = 0.15.sp,
                lineHeight = 21.sp,
            ),
        )
    }
}
