/*
 * Builds a callback that stores each string it receives in phoneNumber.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun PhoneNumberTextLambda(
    phoneNumber: MutableState<String>
): (String)->Unit = { phoneNumber.value = it }
