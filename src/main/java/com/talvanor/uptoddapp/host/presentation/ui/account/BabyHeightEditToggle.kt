/*
 * Each call negates both shared Boolean states together, so a second call restores them; the two
 * stay equal only while they start equal.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class BabyHeightEditToggle(private val babyHeightEditable: MutableState<Boolean>, private val babyAgeHeightFocused: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        babyHeightEditable.value = babyHeightEditable.value.not()
        babyAgeHeightFocused.value = babyAgeHeightFocused.value.not()
    }
}
