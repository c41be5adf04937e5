/*
 * A no-argument callback that writes its stored option key into the shared selection state,
 * replacing any earlier choice.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState

private class SelectOptionAction(
    private val options: String,
    private val selectedOption: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        selectedOption.value = options
    }
}
