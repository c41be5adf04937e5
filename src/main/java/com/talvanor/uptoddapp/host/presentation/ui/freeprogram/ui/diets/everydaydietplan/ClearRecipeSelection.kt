/*
 * Builds a callback that empties both shared selection lists and then sets the individual mark
 * state to the item's capitalized daytime paired with data's id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Diet
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe
import com.talvanor.uptoddapp.host.utils.capitalizeFirstLetter

internal fun ClearRecipeSelection(
    isSelectedCategoryIds: SnapshotStateList<String>,
    selectedIDs: SnapshotStateList<Int>,
    item: Any,
    data: Recipe,
    showDietMarkInduvally: MutableState<Pair<String, Int>>,
): (Recipe) -> Unit {
    return {
        isSelectedCategoryIds.clear()
        selectedIDs.clear()
        // The recipe passed to the callback is not read, since data.id is used; item must be a
        // Diet or the cast throws.
        showDietMarkInduvally.value =
            Pair(capitalizeFirstLetter((item as Diet).daytime), data.id)
    }
}
