/*
 * Click callback that sets the shared gender state to FEMALE, the exact string GirlGenderOption
 * checks to show itself selected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class BabyGenderTwinFemale(private val babyGenderTwin: MutableState<String>) : () -> Unit {
    override fun invoke() {
        babyGenderTwin.value = "FEMALE"
    }
}
