/*
 * Draws the digit "3" in a row and styles it from noOfActivity through getNoOfActivity: weight 700
 * and white when the count is 3, weight 400 and black otherwise, marking the chosen option.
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
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

@Composable
internal fun RowScope.ActivityCountLabel3(noOfActivity: MutableState<Int?>) {
    Text(
        text = "3",
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = boldDmSans,
            fontWeight = if (getNoOfActivity(noOfActivity) == 3) FontWeight(700) else FontWeight(400),
            color = if (getNoOfActivity(noOfActivity) == 3) Color.White else Color.Black,
            lineHeight = 24.sp
        )
    )
}
