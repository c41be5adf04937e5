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
     * Each flag is inverted, not set, so fields already out of step with the edit mode stay out of
     * step.
     */
    override fun invoke() {

        setCountryFocused(countryFocused, !isCountryFocused(countryFocused))

        setStateFocused(stateFocused, !isStateFocused(stateFocused))

        setCityFocused(cityFocused, !isCityFocused(cityFocused))

        setStreetAddressFocused(
            streetAddressFocused,
            !isStreetAddressFocused(streetAddressFocused)
        )

        setZipCodeFocused(zipCodeFocused, !isZipCodeFocused(zipCodeFocused))

        setPhoneNumberFocused(
            phoneNumberFocused,
            !isPhoneNumberFocused(phoneNumberFocused)
        )

        // Edit mode is toggled last, after every focus flag has flipped.
        setIsEditable(editable, !isEditable(editable))
    }
}
