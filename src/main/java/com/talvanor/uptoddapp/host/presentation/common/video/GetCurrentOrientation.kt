/*
 * Reads the orientation from the current composition's configuration, so a caller recomposes when
 * the configuration changes.
 */
package com.talvanor.uptoddapp.host.presentation.common.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun getCurrentOrientation(): Int {
    val configuration = LocalConfiguration.current
    return configuration.orientation
}
