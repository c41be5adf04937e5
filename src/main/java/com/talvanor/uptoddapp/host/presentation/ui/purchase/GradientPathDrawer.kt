/*
 * Fills the draw area with a blue gradient shape whose bottom edge is a downward curve, as a
 * function value usable as a draw callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient

internal object GradientPathDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val path = Path()
        val width = drawScope.size.width
        val height = drawScope.size.height
        path.moveTo(0f, 0f)
        path.lineTo(0f, height - drawScope.run { 50.dp.toPx() })
        // With both control points on the bottom edge, the curve's midpoint is a quarter of 50dp
        // up, 12.5dp above the bottom.
        path.cubicTo(
            x1 = 0.25f * width, y1 = height,
            x2 = 0.75f * width, y2 = height,
            x3 = width, y3 = height - drawScope.run { 50.dp.toPx() }
        )
        path.lineTo(width, 0f)
        path.close()

        drawScope.drawPath(path, brush = blueGradient)

    }
}
