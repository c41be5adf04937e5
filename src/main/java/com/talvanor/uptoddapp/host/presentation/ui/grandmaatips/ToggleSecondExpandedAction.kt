/*
 * Click handler that inverts the caller-owned second expanded Compose flag on each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState

import kotlin.Unit

class ToggleSecondExpandedAction(private val secondExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        secondExpanded.value = !secondExpanded.value
    }
}
