/*
 * Pairs a window's width and height in Dp with their WindowType classes.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.ui.unit.Dp

data class WindowSizeInfo(
    val widthSize: Dp,
    val heightSize: Dp,
    val widthInfo: WindowType,
    val heightInfo: WindowType,
)
