/*
 * Registers the recipe tooltip under the "RECIPE" key once it is given the target's
 * LayoutCoordinates. It records the target's root-relative position and size with a rectangular
 * highlight shape. Unlike the diet tooltip, its text is a fixed sentence and does not depend on
 * any view-model data.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

import com.talvanor.uptoddapp.host.presentation.common.compoent.ProcessShape
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.ShowToolTip
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel

internal class FreeHomeRecipeToolTipAction(
    private val toolTipViewModel: ToolTipViewModel
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        toolTipViewModel.addToolTips(
            "RECIPE",
            ShowToolTip(
                position = coordinates.positionInRoot().let { Offset(it.x, it.y) },
                size = coordinates.size.toSize(),
                text = "Explore nutritious recipes for your baby’s development and customize them.",
                isVisible = true,
                processShape = ProcessShape.RECTANGLE
            )
        )
    }
}
