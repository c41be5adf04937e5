/*
 * Holds composable lambdas as fields of a singleton object, so each lambda instance is created
 * once, when the object initializes. The RowScope lambda draws the Customize text with a fixed
 * style of 12 sp and weight 500, and the other lambda renders the detail screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Shared composable lambdas of the play time detail screen.
 */
object ComposableSingletonsPlayTimeDetailScreenKt {
    // Content of the "Customize" outlined button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Customize",
            style = TextStyle(
                color = blueButtonColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
    }

    /**
     * Passes null as the first argument and 0L as the Long second argument.
     */
    internal val lambda2: @Composable () -> Unit = {
        PlayTimeDetailScreen(
            null,
            0L
        )
    }
}
