/*
 * A layout callback that receives an element's coordinates and registers a visible, rectangular
 * tooltip for it in the shared ToolTipViewModel under the key COMMUNITY, with fixed text
 * describing the community feature.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

import com.talvanor.uptoddapp.host.presentation.common.compoent.ProcessShape
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.ShowToolTip
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel

internal class CommunityToolTip(private val toolTipViewModel: ToolTipViewModel) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // The position is taken relative to the root layout and the integer size is converted to a
        // float Size, so the tooltip lines up with the measured element.
        toolTipViewModel.addToolTips(
            "COMMUNITY", ShowToolTip(
                position = it.positionInRoot(),
                size = it.size.toSize(),
                text = "Community - Join a wonderful community of parents to discuss & grow together.",
                isVisible = true,
                processShape = ProcessShape.RECTANGLE
            )
        )
    }
}
