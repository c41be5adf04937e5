/*
 * Text-change callback that stores each new value as prematureDate, without parsing or validation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class PrematureDateChangeListener(
    private val prematureDate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        prematureDate.value = value
    }
}
