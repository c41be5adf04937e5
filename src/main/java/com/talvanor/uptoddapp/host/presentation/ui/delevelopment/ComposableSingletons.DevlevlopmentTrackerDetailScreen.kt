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
internal object ComposableSingletonsDevlevlopmentTrackerDetailScreenKt {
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
     * Created once and reused on every recomposition, so it never reflects a real baby or report.
     * Both ids are always empty strings, and the controller is null. Any caller needing
     * actual values must call DevelopmentTrackerScreenDetail directly rather than reuse this
     * lambda.
     */
    val `lambda2` = @Composable {
        DevelopmentTrackerScreenDetail(
            controller = null,
            babyID = "",
            reportID = ""
        )
    }
}
