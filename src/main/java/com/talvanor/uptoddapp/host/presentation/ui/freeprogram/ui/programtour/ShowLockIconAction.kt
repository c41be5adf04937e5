/*
 * Click callback that only passes true with the lock icon state to setShowLockIcon, leaving any
 * feature type untouched.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.runtime.MutableState

class ShowLockIconAction
internal constructor(
private val showLockIcon: MutableState<Boolean>,
) : () -> Unit {

override fun invoke() {
        setShowLockIcon(
            showLockIcon = showLockIcon,
            value = true
        )
    }
}
