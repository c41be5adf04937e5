/*
 * Each call negates both shared Boolean states together; two calls restore them, and they agree
 * only if they started out equal.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class DobEditToggle(private val babyDOBIsEditable: MutableState<Boolean>, private val dateOfBirthIsFocused: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        babyDOBIsEditable.value = babyDOBIsEditable.value.not()
        dateOfBirthIsFocused.value = dateOfBirthIsFocused.value.not()
    }
}
