/*
 * Holds two shared composable lambdas for the development tracker screen. The first is a
 * row-scoped label, "Raise a Query" in blue, size 14, weight 500 and centered with 8 dp padding.
 * The second takes no arguments and renders DevelopmentTrackerScreen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

// Composable lambdas that capture nothing, created once and shared across recompositions.
internal object ComposableSingletonsDevlevlopmentTrackerScreenKt {
    // Content of the "Raise a Query" outlined button.
    val `lambda1`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Raise a Query",
            modifier = Modifier.padding(
                8.dp
            ),
            style = TextStyle(
                color = blueDash,
                fontSize = 14.sp,
                fontWeight = FontWeight(
                    500
                ),
                fontFamily = mediumDmSans,
                textAlign = TextAlign.Center
            )
        )
    }
    /**
     * Reused on every recomposition with the controller fixed at null; a caller that needs a real
     * controller has to call DevelopmentTrackerScreen directly instead of reusing this lambda.
     */
    val `lambda2` = @Composable {
        DevelopmentTrackerScreen(controller = null)
    }
}
