/*
 * Draws the Girl label of the gender selector and restyles it from the same shared gender string
 * that the other options read. Reading the value during composition means a write of FEMALE by the
 * click callback triggers recomposition here.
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

private class GirlGenderOption(private val babyGenderTwin: MutableState<String>) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        rowScope.apply {
            // All three style choices test the same exact value. For example, FEMALE gives white
            // bold weight 700, while MALE or NOT_DISCLOSED both fall back to light grey regular
            // weight 400.
            Text(
                text = "Girl", style = TextStyle(
                    color = if (babyGenderTwin.value == "FEMALE") Color.White else lightGreyColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(if (babyGenderTwin.value == "FEMALE") 700 else 400),
                    fontFamily = if (babyGenderTwin.value == "FEMALE") boldDmSans else regularDmSans,
                    lineHeight = 24.sp
                )
            )
        }
    }
}
