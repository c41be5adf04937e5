/*
 * Builds a callback that flips only phoneNumberIsEditable and leaves any phone focus state
 * untouched.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun PhoneNumberEditToggleLambda(
    phoneNumberIsEditable: MutableState<Boolean>
): ()->Unit = { phoneNumberIsEditable.value = !phoneNumberIsEditable.value }
