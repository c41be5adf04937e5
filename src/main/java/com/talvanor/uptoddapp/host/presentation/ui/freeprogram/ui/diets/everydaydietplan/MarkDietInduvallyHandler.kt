/*
 * Acts on a yes/no response about the diet item held in showDietMarkInduvally, whose second value
 * is its id. False only clears the pair. True submits that id as marked complete, passes it to
 * updateFav, sets updateItem to true, then clears the pair.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkFreeDietRequestBody
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel

class MarkDietInduvallyHandler(
    private val markFeatureViewModel: MarkFeatureViewModel,
    private val showDietMarkInduvally: MutableState<Pair<String, Int>>,
    private val updateItem: MutableState<Boolean>,
    ): (Boolean)-> Unit {

    override fun invoke(response: Boolean) {

        if (!response) {
            // Dismissed: only clear the pending diet mark
            showDietMarkInduvally.value =
                Pair("", -1)
        } else {
            // Both view-model calls read the id from the pair, so the reset to ("", -1) must come
            // after them, or -1 would be sent.
            markFeatureViewModel.submitFreeDietMarkComplete(
                MarkFreeDietRequestBody(listOf(showDietMarkInduvally.value.second))
            )
            markFeatureViewModel.updateFav(showDietMarkInduvally.value.second)

            updateItem.value = true

            showDietMarkInduvally.value =
                Pair("", -1)
        }
    }
}
