/*
 * A layout callback that registers a visible, rectangular tooltip under the key MUSIC, with text
 * built by FreeProgramDynamicUIToolTips.music from the baby's name.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

import com.talvanor.uptoddapp.host.presentation.common.compoent.ProcessShape
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.FreeProgramDynamicUIToolTips
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.ShowToolTip
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.viewmodel.FreeHomeScreenDailyCheck

internal class MusicToolTip(
    private val toolTipViewModel: ToolTipViewModel,
    private val homePageViewModel: FreeHomeScreenDailyCheck,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // The name is read when the callback runs, not when it is built; if getBabyDetail returns
        // null or has no name, "Baby" is used instead.
        toolTipViewModel.addToolTips(
            "MUSIC", ShowToolTip(
                position = it.positionInRoot(),
                size = it.size.toSize(),
                text = FreeProgramDynamicUIToolTips.music(
                    homePageViewModel.getBabyDetail()?.name ?: "Baby"
                ),
                isVisible = true,
                processShape = ProcessShape.RECTANGLE
            )
        )
    }
}
