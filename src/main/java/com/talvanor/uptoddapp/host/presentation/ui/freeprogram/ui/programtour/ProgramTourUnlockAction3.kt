/*
 * On each call, invokes setShowLockIcon with the held lock-icon state and true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.runtime.MutableState

internal class ProgramTourUnlockAction3(
    private val showLockIconDelegate: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        setShowLockIcon(showLockIconDelegate, true)
    }
}
