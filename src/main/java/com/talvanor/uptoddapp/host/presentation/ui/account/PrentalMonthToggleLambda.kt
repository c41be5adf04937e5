/*
 * Builds a callback that inverts both prentalMonth flags together; the text those flags guard is
 * parsed only later, when the profile is saved.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun PrentalMonthToggleLambda(
    prentalMonthIsFocused: MutableState<Boolean>,
    prentalMonthIsEditable: MutableState<Boolean>
): ()->Unit = {
            prentalMonthIsFocused.value = !prentalMonthIsFocused.value
            prentalMonthIsEditable.value = !prentalMonthIsEditable.value
        }
