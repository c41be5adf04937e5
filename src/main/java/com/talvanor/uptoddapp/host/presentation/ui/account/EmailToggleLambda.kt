/*
 * Builds a callback that inverts both email flags on each call, so flags that start equal stay
 * equal: false/false becomes true/true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun EmailToggleLambda(
    emailIsFocused: MutableState<Boolean>,
    emailIsEditable: MutableState<Boolean>
): ()->Unit = {
            emailIsFocused.value = !emailIsFocused.value
            emailIsEditable.value = !emailIsEditable.value
        }
