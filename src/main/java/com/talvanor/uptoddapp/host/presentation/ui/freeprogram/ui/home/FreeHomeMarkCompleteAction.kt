/*
 * Opens the mark-complete popup by writing the captured recipe's id into a MutableIntState that is
 * shared with whoever created this action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableIntState

import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.DietDetail

internal class FreeHomeMarkCompleteAction(
    private val dietDetail: DietDetail,
    private val showMarkCompletePopState: MutableIntState
) : () -> Unit {

    override fun invoke() {
        // Writes -1 when the diet detail has no recipe or the recipe's id is null.
        showMarkCompletePopState.intValue = dietDetail.recipe?.id ?: -1
    }
}
