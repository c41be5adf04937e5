/*
 * When invoked, sets the injected recipe-clicked flag to false, writing into state the caller also
 * holds.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

internal class RecipeClickedReset(
    private val isRecipeClicked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isRecipeClicked.value = false
    }
}
