/*
 * Draws the shadow through the Android canvas, because it needs Paint.setShadowLayer.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Paints a soft shadow of the given colour behind the element, moved by offsetX/offsetY and
 * blurred over blurRadius.
 */
fun Modifier.elevatedShadow(
    color: Color,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp
): Modifier = this.drawBehind {
    drawIntoCanvas { canvas ->
        val frameworkPaint = android.graphics.Paint()
        // The rectangle itself is transparent, so only its shadow shows.
        frameworkPaint.color = Color.Transparent.toArgb()
        // A blurRadius of 0, the default, removes the shadow layer, so nothing is drawn; on
        // hardware-accelerated views, shadow layers on shapes need Android 9 or later.
        frameworkPaint.setShadowLayer(blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), color.toArgb())
        canvas.nativeCanvas.drawRect(0f, 0f, size.width, size.height, frameworkPaint)
    }
}
