package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

/** Tracks the rendered width of the laid-out content for tap side detection. */
internal class ScreenWidthUpdater(
    private val screenWidth: MutableFloatState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Stored in pixels, the same units as the tap x that TapGestureBlock compares against half
        // of this width.
        screenWidth.floatValue = coordinates.size.width.toFloat()
    }
}
