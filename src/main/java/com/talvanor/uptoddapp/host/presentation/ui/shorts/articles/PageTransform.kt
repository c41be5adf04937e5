/*
 * Moves a pager page's layer by minus pageOffset times its height, scales both axes by scale, and
 * fades it: offset 0.25 gives alpha 0.75, and offset 1 or beyond gives 0.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs

class PageTransform(
    private val pageOffset: Float,
    private val scale: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationY = -pageOffset * layer.size.height

        layer.scaleX = scale
        layer.scaleY = scale

        layer.alpha = (1f - abs(pageOffset)).coerceIn(0f, 1f)
    }
}
