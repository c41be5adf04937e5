/*
 * Holds a "View All" label that matches superHomeScreenLambda2 except for its newGreenColorLine
 * colour, so swapping one for the other changes only the colour.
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
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newGreenColorLine

/**
 * This needs a RowScope receiver, and the 24sp line height over 14sp text adds vertical space
 * around the label.
 */
val superHomeScreenLambda4: @Composable RowScope.() -> Unit = {
    Text("View All", Modifier.padding(start = 0.dp), style = TextStyle(color = newGreenColorLine, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans, lineHeight = 24.sp))
}
