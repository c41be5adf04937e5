/*
 * Reads the current configuration's screen size in dp and sorts width and height into Compact,
 * Medium or Expanded. It returns both the raw sizes and the buckets in a WindowSizeInfo. Because
 * it reads LocalConfiguration, callers recompose when the configuration changes, for example on
 * rotation.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun RememberWindowSize(): WindowSizeInfo {
    val configuration = LocalConfiguration.current

    val screenWidthDp = configuration.screenWidthDp.dp
    val screenHeightDp = configuration.screenHeightDp.dp

    val widthType = when {
        // Bounds are inclusive: a screen 360 dp wide is Compact, and one 361 dp wide is Medium.
        configuration.screenWidthDp <= 360 -> WindowType.Compact
        configuration.screenWidthDp <= 840 -> WindowType.Medium
        else -> WindowType.Expanded
    }

    val heightType = when {
        // Height has its own thresholds, e.g. 700 dp tall is Medium and 741 dp is Expanded.
        configuration.screenHeightDp <= 640 -> WindowType.Compact
        configuration.screenHeightDp <= 740 -> WindowType.Medium
        else -> WindowType.Expanded
    }

    return WindowSizeInfo(
        widthSize = screenWidthDp,
        heightSize = screenHeightDp,
        widthInfo = widthType,
        heightInfo = heightType
    )
}
