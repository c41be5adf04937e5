/*
 * Callback that receives a laid-out element's coordinates and registers a circular tooltip under
 * the key "MUSIC". The tooltip's text includes the baby's name. The tooltip sits at the element's
 * position from the root, and its area is slightly taller than the element.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

import com.talvanor.uptoddapp.host.presentation.common.compoent.ProcessShape
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.ShowToolTip
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.SuperDailyTips
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome.viewmodel.SuperDailyViewModel

internal class SuperHomeMusicTooltipPosition(
    private val toolTipViewModel: ToolTipViewModel,
    private val viewModel: SuperDailyViewModel,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        // Uses "Baby" when there is no baby detail or when the name is null.
        run { val babyName = viewModel.getBabyDetail()?.name ?: "Baby"
            val toastMessage = SuperDailyTips.musicTool(babyName)
            val position = it.positionInRoot()
            val positionSize = it.size.toSize()
            // The width stays the same and the height grows by ten percent. For example, a 200 by
            // 50 element gives a tooltip area of 200 by 55.
            val updatedSize = positionSize.copy(
                width = positionSize.width * 1.0f,
                height = positionSize.height * 1.1f
            )
            val processShape = ProcessShape.CIRCLE
            toolTipViewModel.addToolTips(
                "MUSIC",
                ShowToolTip(
                    position = position,
                    size = updatedSize,
                    text = toastMessage,
                    isVisible = true,
                    processShape = processShape,
                )
            )
        }
    }
}
