package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

internal class RecipeTipsToggle(
    private val isTipsExpanded: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Each invoke flips the expanded flag: false becomes true, and a second call sets it back to
     * false.
     */
    override fun invoke() {
        isTipsExpanded.value = !isTipsExpanded.value
    }
}
