/*
 * Adds the community tooltip when a layout callback fires. Each call receives an element's
 * coordinates, builds a ShowToolTip from that element's position and size, and hands it to the
 * view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

import com.talvanor.uptoddapp.host.presentation.common.compoent.ProcessShape
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.ShowToolTip
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel

internal class CommunityTooltipCallback(val toolTipViewModel: ToolTipViewModel) :
    Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        // Filed under the key "COMMUNITY". Position is measured from the Compose root, and the
        // size is converted to floats, both as read on this call.
        toolTipViewModel.addToolTips(
            "COMMUNITY",
            ShowToolTip(
                it.positionInRoot(),
                it.size.toSize(),
                "Community - Join a wonderful community of parents to discuss & grow together.",
                true,
                ProcessShape.RECTANGLE,
            )
        )
    }
}
