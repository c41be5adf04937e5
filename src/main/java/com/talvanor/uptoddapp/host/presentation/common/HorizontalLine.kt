/*
 * Two divider helpers: a Material divider across the width, and an upright line drawn on a canvas
 * that can be dashed.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine

/**
 * A full-width divider; the four paddings and the thickness are in dp.
 */
@Composable
fun horizontalLine(
    start: Int, end: Int, bottom: Int, top: Int,
    thickness: Int = 1,
    color: Color = lineColorLine
) {
    // Note the paddings' order in the signature: start, end, bottom, top.
    HorizontalDivider(
        modifier = Modifier.padding(start = start.dp, end = end.dp, top = top.dp, bottom = bottom.dp),
        thickness = thickness.dp,
        color = color
    )
}

/**
 * An upright line of the given height and width in dp, dashed unless isDashed is false; dash is
 * the length of each dash and of each gap, in pixels.
 */
@Composable
fun verticalDivider(
    height: Int,
    width: Int,
    color: Color,
    dash: Float = 10f,
    isDashed: Boolean = true
) {
    // The size is set in dp but dash is in pixels, so the dash spacing changes with screen
    // density.
    Canvas(modifier = Modifier.height(height.dp).width(width.dp)) {
        drawLine(
            color = color,
            start = Offset(size.width / 2, 0f),
            end = Offset(size.width / 2, size.height),
            strokeWidth = size.width,
            pathEffect = if (isDashed) PathEffect.dashPathEffect(floatArrayOf(dash, dash), 0f) else null
        )
    }
}
