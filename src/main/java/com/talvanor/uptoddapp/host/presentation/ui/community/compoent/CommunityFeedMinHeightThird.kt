/*
 * Size callback that captures one measured height as minHeight, then ignores sizes until
 * changeHeight is set true again.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class CommunityFeedMinHeightThird(
    private val density: Density,
    private val changeHeight: MutableState<Boolean>,
    private val minHeight: MutableState<Dp>
): (IntSize) -> Unit{

    override fun invoke(it: IntSize) {
        if (changeHeight.value) {
            // Converts pixels to Dp with density; for example, 240px at density 3 gives 80dp.
            minHeight.value = with(density) { it.height.toDp() }
            changeHeight.value = false
        }
    }
}
