/*
 * A layout callback that registers a visible, rectangular tooltip under the key EXPERT_TIP in the
 * shared ToolTipViewModel, placed over the element whose coordinates it receives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

import com.talvanor.uptoddapp.host.presentation.common.compoent.ProcessShape
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.ShowToolTip
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel

internal class ExpertTipToolTip(private val toolTipViewModel: ToolTipViewModel) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {

        // The root-relative position and float size come from the same coordinates, so the tooltip
        // matches where the element was last laid out; a later call with the same key passes new
        // values to addToolTips.
        toolTipViewModel.addToolTips(
            "EXPERT_TIP", ShowToolTip(
                position = it.positionInRoot(),
                size = it.size.toSize(),
                text = "Expert tip - Find expert driven daily tip for baby\u2019s development",
                isVisible = true,
                processShape = ProcessShape.RECTANGLE
            )
        )
    }
}
