/*
 * Builds an action that stores the recipe's id in shared int state, marking that recipe as showing
 * its replace option.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableIntState
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe

internal fun ShowReplaceOptionAction(
    data: Recipe,
    showReplaceOption: MutableIntState,
): () -> Unit {
    return { showReplaceOption.intValue = data.id }
}
