/*
 * Builds a callback that inverts phone focus and editable flags together, unlike
 * PhoneNumberEditToggleLambda, which flips only the editable flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun PhoneNumberToggleLambda(
    phoneNumberIsFocused: MutableState<Boolean>,
    phoneNumberIsEditable: MutableState<Boolean>
): ()->Unit = {
            phoneNumberIsFocused.value = !phoneNumberIsFocused.value
            phoneNumberIsEditable.value = !phoneNumberIsEditable.value
        }
