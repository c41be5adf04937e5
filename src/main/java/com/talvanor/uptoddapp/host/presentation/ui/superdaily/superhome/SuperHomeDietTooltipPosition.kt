/*
 * Callback that receives a laid-out element's coordinates and registers a circular tooltip for it
 * with the tooltip view model under the key "NEW_DIET". The tooltip's text is built from the
 * baby's name. It takes its position and size from the element itself, so it must be invoked after
 * layout.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

import com.talvanor.uptoddapp.host.presentation.common.compoent.ProcessShape
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.ShowToolTip
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.SuperDailyTips
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome.viewmodel.SuperDailyViewModel

internal class SuperHomeDietTooltipPosition(
    private val toolTipViewModel: ToolTipViewModel,
    private val viewModel: SuperDailyViewModel,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        // Uses "Baby" when there is no baby detail or when the name is null.
        run { val babyName = viewModel.getBabyDetail()?.name ?: "Baby"
            val toastMessage = SuperDailyTips.dietDiet(babyName)
            // The offset is measured from the layout root, not from the parent. The size is the
            // element's pixel size converted to floats.
            val position = it.positionInRoot()
            val positionSize: Size = it.size.toSize()
            val processShape = ProcessShape.CIRCLE
            toolTipViewModel.addToolTips(
                "NEW_DIET",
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
