/*
 * Draws the "Private" option label, which appears selected only when the gender state holds
 * "NOT_DISCLOSED", the exact value selectNotDisclosedGender writes.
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
internal fun RowScope.BabyGenderPrivateLabel(babyGender: MutableState<String>) {
    // All three styled properties repeat the same comparison. The state value is read during
    // composition, so a change made through setBabyGender recomposes this label with the matching
    // style.
    Text(
        text = "Private",
        style = TextStyle(
            color = if (babyGender.value == "NOT_DISCLOSED") Color.White else lightGreyColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(if (babyGender.value == "NOT_DISCLOSED") 700 else 400),
            fontFamily = if (babyGender.value == "NOT_DISCLOSED") boldDmSans else regularDmSans,
            lineHeight = 24.sp
        )
    )
}
