/*
 * Handles the end of a recipe selection, depending on its Boolean argument. True sends the
 * selected IDs as a completion request, calls updateFav for each ID, raises updateItem and then
 * empties both selection lists. False only empties the lists.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkFreeDietRequestBody
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

class SelectionSubmitAction(
    private val selectedIDs: SnapshotStateList<Int>,
    private val markFeatureViewModel: MarkFeatureViewModel,
    private val isSelectedCategoryIds: SnapshotStateList<String>,
    private val updateItem: MutableState<Boolean>
) : ((Boolean) -> Unit) {
    override fun invoke(isSubmit: Boolean) {
        if (isSubmit) {

            setLogCat("TAG_SELECTION_ITEM", "tag_item Collected ${selectedIDs}")

            // toList copies the IDs, so the request body keeps its values after
            // selectedIDs.clear() runs below.
            val items = selectedIDs.toList()

            // With an empty selection no request is sent, but updateItem is still set to true and
            // both lists are still cleared.
            if (selectedIDs.isNotEmpty() && items.isNotEmpty()){

                markFeatureViewModel.submitFreeDietMarkComplete(
                    MarkFreeDietRequestBody(items)
                )
            }


            // This loop has to run before clear(), because clearing first would leave no IDs to
            // pass to updateFav.
            selectedIDs.forEach {
                markFeatureViewModel.updateFav(it)
            }
            updateItem.value = true
            selectedIDs.clear()
            isSelectedCategoryIds.clear()

        } else {
            isSelectedCategoryIds.clear()
            selectedIDs.clear()

        }

    }
}
