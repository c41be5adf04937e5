/*
 * Draws the Boy label of a gender selector row, styled as selected or unselected from a shared
 * gender state. The label reads that state during composition, so when the matching click callback
 * writes MALE, the label recomposes with the new style.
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

private class BoyGenderOption(private val babyGenderTwin: MutableState<String>) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        rowScope.apply {
            // An exact, case-sensitive match on MALE gives white text in bold DM Sans at weight
            // 700. Any other value, including an empty string, gives light grey text in regular DM
            // Sans at weight 400.
            Text(
                text = "Boy", style = TextStyle(
                    color = if (babyGenderTwin.value == "MALE") Color.White else lightGreyColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(if (babyGenderTwin.value == "MALE") 700 else 400),
                    fontFamily = if (babyGenderTwin.value == "MALE") boldDmSans else regularDmSans,
                    lineHeight = 24.sp
                )
            )
        }
    }
}
