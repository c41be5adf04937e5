/*
 * Click handler that always sets the shared lock flag to true, with no premium check.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.runtime.MutableState

internal class UnlockIconAction(private val showLockIcon: MutableState<Boolean>): Function0<Unit> {
    override fun invoke() {
        showLockIcon.value = true
    }
}
