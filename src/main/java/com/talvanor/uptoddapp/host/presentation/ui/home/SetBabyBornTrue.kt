/*
 * Click handler that sets a shared Compose baby-born state to true, never back to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState

internal class ParentalHomeScreenBabyBornClick(
    private val isBabyBornState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isBabyBornState.value = true
    }
}
