/*
 * Holds a red Material badge with no content, which draws as a small dot. The BoxScope receiver
 * suits the badge slot of BadgedBox.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvanor.uptoddapp.host.presentation.theme.colorRed

val superProgramHomeScreenLambda1: @Composable BoxScope.() -> Unit = {
    Badge(Modifier, colorRed)
}
