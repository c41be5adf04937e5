/*
 * Draws the "Difficult" option text: white, boldDmSans and bold weight when the shared rating
 * state equals "Difficult", otherwise light grey, regularDmSans and normal weight.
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
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

internal class DifficultRatingLabel(
    private val rateingInfo: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
    // Reading rateingInfo.value here makes Compose recompose this text when a click handler writes
    // a new rating, so the highlight moves with the selection. Only the exact string "Difficult"
    // matches, case included.
    Text(
        text = "Difficult",
        style = TextStyle(
            color = if (rateingInfo.value == "Difficult") Color.White else lightGreyColor,
            fontFamily = if (rateingInfo.value == "Difficult") boldDmSans else regularDmSans,
            lineHeight = 24.sp,
            fontSize = 14.sp,
            fontWeight = if (rateingInfo.value == "Difficult")FontWeight.Bold else FontWeight.Normal,
        )
    )
}
}
