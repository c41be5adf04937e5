/*
 * Builds and sends the replace-diet request when submit is pressed. Nothing is sent while
 * isBtnLoading is true, when the list is empty, or while selectedItem is -1, which means no row
 * has been chosen yet. The chosen recipe's id and the given id fill the two request fields.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.Recipe
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.add.ReplaceDietRequestBody
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.ReplaceDietViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class SubmitAction(
    private val isScreenList: List<Recipe>,
    private val dietType: String,
    private val viewModel: ReplaceDietViewModel,
    private val id: Int,
    private val isBtnLoading: MutableState<Boolean>,
    private val selectedItem: MutableIntState

) {
    operator fun invoke() {
        if (!isBtnLoading.value && isScreenList.isNotEmpty() && selectedItem.intValue != -1) {
            // The slots depend on the check: when checkUserInput is false the recipe's id goes to
            // dietId and id to recipeId; when it is true the two swap.
            if (!dietType.checkUserInput()) {
                viewModel.submitDietResponse(
                    ReplaceDietRequestBody(
                        dietId = isScreenList[selectedItem.intValue].id,
                        recipeId = id
                    )
                )
            } else {
                viewModel.submitDietResponse(
                    ReplaceDietRequestBody(
                        dietId = id,
                        recipeId = isScreenList[selectedItem.intValue].id
                    )
                )
            }

        }
    }


}
