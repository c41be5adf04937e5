/*
 * Sets the shared gender state to MALE, the exact string BoyGenderOption compares to highlight
 * itself.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class BabyGenderTwinMale(private val babyGenderTwin: MutableState<String>) : () -> Unit {
    override fun invoke() {
        babyGenderTwin.value = "MALE"
    }
}
