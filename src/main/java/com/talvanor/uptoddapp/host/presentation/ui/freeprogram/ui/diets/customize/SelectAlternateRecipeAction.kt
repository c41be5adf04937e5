/*
 * A no-argument callback that writes the fixed alternate-recipe key into the shared selection
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState

class SelectAlternateRecipeAction(
    private val selectedOption: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        selectedOption.value = "ALTERNATE_RECIPE"
    }
}
