/*
 * Zero-argument action that, on every call, passes the fixed gender value "MALE" to setBabyGender
 * with the captured gender state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class BabyGenderMaleAction(
    private val babyGender: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        setBabyGender(
            babyGender = babyGender,
            newValue = "MALE"
        )
    }
}
