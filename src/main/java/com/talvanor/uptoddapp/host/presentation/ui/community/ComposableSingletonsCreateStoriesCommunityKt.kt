/*
 * Keeps two fixed text composables as read-only fields of one object, so each is created once and
 * reused. One is a bold, centred blue label for a row slot, and the other is a right-aligned white
 * caption prompt.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

object ComposableSingletonsCreateStoriesCommunityKt {

    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            "Share Story",
            style = TextStyle(
                color = blueButtonColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )
    }

    /**
     * The text is white, so it is readable only on a dark backdrop. TextAlign.Right has a visible
     * effect only when the text gets more width than it needs.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            "Enter the Captions",
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                textAlign = TextAlign.Right
            )
        )
    }
}
