/*
 * Inverts both the fetal-length focus and editable flags on each call; each flag flips on its own,
 * so flags that start out of step stay out of step.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class ParentProfileFetalLengthToggle(
    private val prentalFetalLengthIsFocused: MutableState<Boolean>,
    private val prentalFetalLengthIsEditable: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        prentalFetalLengthIsFocused.value =
            !prentalFetalLengthIsFocused.value

        prentalFetalLengthIsEditable.value =
            !prentalFetalLengthIsEditable.value

    }
}
