/*
 * Sets the shared isNewTwin flag back to false; calling it again changes nothing further.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class ResetIsNewTwin(private val isNewTwin: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isNewTwin.value = false
    }
}
