/*
 * Registers the diet tooltip with ToolTipViewModel when it is given the LayoutCoordinates of a
 * target composable. The tooltip is stored under the "DIET" key with the target's root-relative
 * position and size, a rectangular highlight shape, and text built from the baby's name. The
 * target must already be laid out, so that its position and size are meaningful, before this is
 * called.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

import com.talvanor.uptoddapp.host.presentation.common.compoent.ProcessShape
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.FreeProgramDynamicUIToolTips
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.ShowToolTip
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.viewmodel.FreeHomeScreenDailyCheck

internal class FreeHomeDietToolTipAction(
    private val toolTipViewModel: ToolTipViewModel,
    private val homePageViewModel: FreeHomeScreenDailyCheck
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        toolTipViewModel.addToolTips(
            "DIET",
            ShowToolTip(
                position = coordinates.positionInRoot().let { Offset(it.x, it.y) },
                size = coordinates.size.toSize(),
                text = FreeProgramDynamicUIToolTips.dietTip(
                    homePageViewModel.getBabyDetail()?.name ?: "Baby"
                ),
                isVisible = true,
                processShape = ProcessShape.RECTANGLE
            )
        )
    }
}
