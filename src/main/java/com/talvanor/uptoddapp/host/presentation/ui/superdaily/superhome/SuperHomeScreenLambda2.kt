/*
 * Holds a blue "View All" label as a top-level composable value. Its RowScope receiver means it
 * can only be invoked inside a Row-based slot, such as Material button content.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * The 24sp line height over 14sp text adds vertical space around the label, and the zero start
 * padding adds no space.
 */
val superHomeScreenLambda2: @Composable RowScope.() -> Unit = {
    Text("View All", Modifier.padding(start = 0.dp), style = TextStyle(color = blueDash, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans, lineHeight = 24.sp))
}
