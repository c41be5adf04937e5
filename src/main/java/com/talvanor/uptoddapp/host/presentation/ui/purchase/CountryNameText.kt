/*
 * Shows a country's name as one styled line of text; the class itself is a composable function
 * value, so an instance can be passed where a @Composable () -> Unit slot is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

internal class CountryNameText(private val country: Triple<String, String, Int>) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = country.first,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                letterSpacing = 0.15.sp,
                lineHeight = 21.sp,
                color = blackColor
            )
        )
    }
}
