/*
 * Holds two shared composable lambdas for the refer-and-earn status detail screen: the label for a
 * "Copy" text button, with the same style as the refer screen's copy label, and a lambda that
 * draws the whole status detail screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.getBlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.getBoldDmSans

object ComposableSingletonsReferEarnStatusDetailScreen {

    // Content of the "Copy" text button
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "Copy",
            style = TextStyle(
                color = getBlueButtonColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = getBoldDmSans(),
                lineHeight = 24.sp
            )
        )
    }

    /**
     * This lambda has no RowScope receiver and passes null for all three arguments of
     * ReferAndEarnStatusDetailScreen.
     */
    internal val lambda_2: @Composable (() -> Unit) = {
        ReferAndEarnStatusDetailScreen(null, null, null)
    }
}
