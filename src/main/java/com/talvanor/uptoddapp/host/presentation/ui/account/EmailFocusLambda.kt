/*
 * Builds a callback that copies each Boolean it receives into emailIsFocused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun EmailFocusLambda(
    emailIsFocused: MutableState<Boolean>
): (Boolean)->Unit = { emailIsFocused.value = it }
