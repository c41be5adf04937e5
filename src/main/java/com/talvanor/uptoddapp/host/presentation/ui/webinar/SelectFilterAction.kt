/*
 * Sets the given shared filter state to true on every call and never resets it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableState

@Suppress("KotlinConstantConditions")
private data class SelectFilterAction(
    val selectedFilterState: MutableState<Boolean?>
): ()-> Unit {
    override fun invoke() {
        selectedFilterState.value = true
    }
}
