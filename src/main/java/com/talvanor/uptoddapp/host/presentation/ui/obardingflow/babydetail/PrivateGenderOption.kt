/*
 * Draws the Private label of the gender selector, highlighting it when the shared gender state
 * holds NOT_DISCLOSED. The state is read during composition, so this label restyles whenever any
 * option's callback writes a new gender.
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

private class PrivateGenderOption(private val babyGenderTwin: MutableState<String>) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        rowScope.apply {
            // The match must be the exact string NOT_DISCLOSED to give white bold weight 700. A
            // value such as lowercase not_disclosed does not match and renders light grey at
            // weight 400.
            Text(
                text = "Private", style = TextStyle(
                    color = if (babyGenderTwin.value == "NOT_DISCLOSED") Color.White else lightGreyColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(if (babyGenderTwin.value == "NOT_DISCLOSED") 700 else 400),
                    fontFamily = if (babyGenderTwin.value == "NOT_DISCLOSED") boldDmSans else regularDmSans,
                    lineHeight = 24.sp
                )
            )
        }
    }
}
