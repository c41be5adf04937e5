package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

internal class MinHeightMeasurer(
    private val density: Density,
    private val minHeight: MutableState<Dp>
) : (IntSize) -> Unit {
    // Keeps the tallest measured height so the sheet does not shrink between pages.
    override fun invoke(size: IntSize) {
        val heightDp = with(density) { size.height.toDp() }
        // Only grows: e.g. measuring 300dp then 200dp leaves 300dp.
        if (heightDp > minHeight.value) minHeight.value = heightDp
    }
}
