/*
 * Callback that registers a rectangular tooltip with fixed text under the key "SUPER_DAILY_PLAN".
 * The tooltip is placed at the given element's position from the root and matches the element's
 * size, so it must be invoked after layout.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

import com.talvanor.uptoddapp.host.presentation.common.compoent.ProcessShape
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.ShowToolTip
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel

internal class SuperHomePlanTooltipPosition(
    private val toolTipViewModel: ToolTipViewModel,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        // Unlike the diet and music tooltips, this text is fixed and does not include the baby's
        // name.
        run { val toastMessage = "Day 7 Plan - Access your baby’s daily plan from here, for baby’s development"
            val position = it.positionInRoot()
            val positionSize: Size = it.size.toSize()
            // A rectangle outline, whereas the diet and music tooltips use a circle.
            val processShape = ProcessShape.RECTANGLE
            toolTipViewModel.addToolTips(
                "SUPER_DAILY_PLAN",
                ShowToolTip(
                    position = position,
                    size = positionSize,
                    text = toastMessage,
                    isVisible = true,
                    processShape = processShape,
                )
            )
        }
    }
}
