/*
 * No-argument callback that flips the shared secret-comment flag, reading it with isMsgSecretly
 * and writing the negation through setIsMsgSecretly.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

class ToggleSecretlyAction(
    private val isMsgSecretlyDelegate: MutableState<Boolean>
) : Function0<Unit> {
    operator override fun invoke() {
        setIsMsgSecretly(
            isMsgSecretlyDelegate,
            !isMsgSecretly(isMsgSecretlyDelegate)
        )
    }
}
