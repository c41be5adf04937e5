/*
 * Draws the centered "Fill Kit Form" label at 14 sp in the theme's mediumDmSans font and blueDash
 * color.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Its RowScope receiver limits use to Row-scoped content slots, such as a Material3 Button's
 * content. FontWeight(500) equals FontWeight.Medium, and the 8 dp padding applies on every side.
 */
internal val kitActivityDetailsScreenLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = "Fill Kit Form",
        modifier = Modifier
            .padding(8.dp),
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = mediumDmSans,
            fontWeight = FontWeight(500),
            color = blueDash,
            textAlign = TextAlign.Center,
        )
    )
}
