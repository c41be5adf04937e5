/*
 * Graphics-layer block that mirrors content horizontally by setting scaleX to -1 around the
 * layer's transform origin.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.ui.graphics.GraphicsLayerScope

internal object MirrorBannerGraphicsLayer2 : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = -1f
    }
}
