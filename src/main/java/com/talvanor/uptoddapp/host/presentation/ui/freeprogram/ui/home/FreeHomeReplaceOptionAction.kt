/*
 * Opens the replace-option prompt for the captured recipe by writing the recipe's id into shared
 * int state, but only when no diet plan is present.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.DietDetail

internal class FreeHomeReplaceOptionAction(
    private val dietDetail: DietDetail,
    private val isDietPlanPresentState: MutableState<Boolean>,
    private val showReplaceOptionState: MutableIntState
) : () -> Unit {

    override fun invoke() {
        val isPlanPresent = isDietPlanPresentState.value

        // Nothing is written when a plan is present or the recipe id is missing, so in those cases
        // the state keeps its previous value.
        if (!isPlanPresent && dietDetail.recipe?.id != null) {
            showReplaceOptionState.intValue = dietDetail.recipe?.id!!
        }
    }
}
