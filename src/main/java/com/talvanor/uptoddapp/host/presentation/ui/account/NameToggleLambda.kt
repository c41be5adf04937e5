/*
 * Builds a callback that inverts the name focus and editable flags together, so two false flags
 * become true on the first call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun NameToggleLambda(
    parentNameIsFocused: MutableState<Boolean>,
    nameIsEditable: MutableState<Boolean>
): ()->Unit {
    return {
        parentNameIsFocused.value = !parentNameIsFocused.value
        nameIsEditable.value = !nameIsEditable.value
    }
}
