/*
 * Sets the shared gender state to NOT_DISCLOSED, the exact string PrivateGenderOption compares to
 * highlight itself.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class BabyGenderTwinNotDisclosed(private val babyGenderTwin: MutableState<String>) : () -> Unit {
    override fun invoke() {
        babyGenderTwin.value = "NOT_DISCLOSED"
    }
}
