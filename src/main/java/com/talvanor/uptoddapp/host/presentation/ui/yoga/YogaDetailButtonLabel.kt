/*
 * Supplies the content for a button on the yoga detail screen. It is a single centered "Raise your
 * Query" label in blueDash at 14sp, using the mediumDmSans family at weight 500.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Typed as a RowScope extension so it fits the content slot of a Material3 button, which lays its
 * content out in a Row.
 */
val yogaDetailButtonLabel: @Composable (RowScope.() -> Unit) = {

    Text(
        text = "Raise your Query",
        style = TextStyle(
            color = blueDash,
            fontSize = 14.sp,
            fontFamily = mediumDmSans,
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center
        )
    )

}
