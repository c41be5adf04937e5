/*
 * Writes each String it is called with into the shared MutableState as is, with no trimming or
 * validation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class BabyAgeHeightTextSetter(private val babyAgeHeightText: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        babyAgeHeightText.value = it
    }
}
