/*
 * Draws the "Girl" option label, which shows as selected only when the shared gender state equals
 * "FEMALE". Then it uses white text, weight 700 and bold DM Sans; any other value, such as "MALE",
 * gives light grey, weight 400 and regular DM Sans.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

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

@Composable
internal fun RowScope.BabyGenderGirlLabel(babyGender: MutableState<String>) {
    // The color is set inside the TextStyle instead of as a Text argument. No color argument is
    // passed, so Text takes the color from the style.
    Text(
        text = "Girl",
        style = TextStyle(
            color = if (babyGender.value == "FEMALE") Color.White else lightGreyColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(if (babyGender.value == "FEMALE") 700 else 400),
            fontFamily = if (babyGender.value == "FEMALE") boldDmSans else regularDmSans,
            lineHeight = 24.sp
        )
    )
}
