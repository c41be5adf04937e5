/*
 * No-argument callback that inverts seven caller-owned Boolean states on each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

// Flips every field's focus flag together with the edit mode.
class ToggleFocusAction(
    private val countryFocused: MutableState<Boolean>,
    private val stateFocused: MutableState<Boolean>,
    private val cityFocused: MutableState<Boolean>,
    private val streetAddressFocused: MutableState<Boolean>,
    private val zipCodeFocused: MutableState<Boolean>,
    private val phoneNumberFocused: MutableState<Boolean>,
    private val editable: MutableState<Boolean>
) : () -> Unit {

    /**
     * Each flag is inverted on its own, so flags that start out of step stay out of step: if
     * country is true and city is false, one call makes country false and city true.
     */
    override fun invoke() {

        countryFocused.value = !countryFocused.value

        stateFocused.value = !stateFocused.value

        cityFocused.value = !cityFocused.value

        streetAddressFocused.value =
            !streetAddressFocused.value


        zipCodeFocused.value = !zipCodeFocused.value

        phoneNumberFocused.value =
            !phoneNumberFocused.value


        editable.value = !editable.value
    }
}
