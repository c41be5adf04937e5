/*
 * Builds a callback that writes each Boolean it receives into phoneNumberIsFocused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun PhoneNumberFocusLambda(
    phoneNumberIsFocused: MutableState<Boolean>
): (Boolean)->Unit = { phoneNumberIsFocused.value = it }
