/*
 * Each call negates both shared Boolean states at once, so a second call undoes the first; they
 * match only if they started equal.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class BabyNameEditToggle(private val isBabyNameIsFocused: MutableState<Boolean>, private val babyNameIsEditable: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isBabyNameIsFocused.value = isBabyNameIsFocused.value.not()
        babyNameIsEditable.value = babyNameIsEditable.value.not()
    }
}
