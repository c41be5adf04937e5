/*
 * Draws the "Boy" option label of a gender choice row. It takes its look from a shared gender
 * state: white text, weight 700 and bold DM Sans when the state holds exactly "MALE", and
 * otherwise light grey, weight 400 and regular DM Sans.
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
internal fun RowScope.BabyGenderBoyLabel(babyGender: MutableState<String>) {
    // Reading babyGender.value during composition makes this label recompose whenever the state
    // changes. The check is case-sensitive, so "male" shows as unselected.
    Text(
        text = "Boy",
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(if (babyGender.value == "MALE") 700 else 400),
            fontFamily = if (babyGender.value == "MALE") boldDmSans else regularDmSans,
            lineHeight = 24.sp
        ),
        color = if (babyGender.value == "MALE") Color.White else lightGreyColor
    )
}
