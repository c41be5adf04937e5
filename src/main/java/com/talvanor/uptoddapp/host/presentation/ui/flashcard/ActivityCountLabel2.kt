/*
 * Draws the digit "2" in a row and styles it from noOfActivity through getNoOfActivity: bold white
 * when the count is 2, normal-weight black otherwise, so the label reads as the chosen option.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

@Composable
internal fun RowScope.ActivityCountLabel2(noOfActivity: MutableState<Int?>) {
    Text(
        text = "2",
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = regularDmSans,
            fontWeight = if (getNoOfActivity(noOfActivity) == 2) FontWeight(700) else FontWeight(400),
            color = if (getNoOfActivity(noOfActivity) == 2) Color.White else Color.Black,
            lineHeight = 24.sp
        )
    )
}
