/*
 * Builds a callback that flips a recipe's id in the shared selection list, removing it if present
 * and adding it otherwise.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe

internal fun ToggleRecipeSelection(selectedIDs: SnapshotStateList<Int>): (Recipe) -> Unit {
    return { recipe ->
        if (selectedIDs.contains(recipe.id)) {
            // On a list of Int this removes the value itself, not the entry at that index.
            selectedIDs.remove(recipe.id)
        } else {
            selectedIDs.add(recipe.id)
        }
    }
}
