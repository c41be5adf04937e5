/*
 * Text-change callback that stores each typed value as the new babyName, unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class BabyNameChangeListener(
    private val babyName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        babyName.value = value
    }
}
