/*
 * Scales a pager page between 85% and full size according to its distance from the current scroll
 * position. It works as a graphicsLayer block.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp

import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.calculateCurrentOffsetForPage

import kotlin.math.abs

class SuggestItemPageScale(
    private val pagerState: PagerState,
    private val page: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val pageOffset = calculateCurrentOffsetForPage(pagerState, page)
        val scale = lerp(
            start = 0.85f,
            stop = 1f,
            fraction = 1f - abs(pageOffset).coerceIn(0f, 1f)
        )
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
    }
}
