/*
 * Click callback that passes "ROUTINE" with the feature type state to setIsProgramTourFeatureType
 * and afterwards passes true with the lock icon state to setShowLockIcon.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.runtime.MutableState

class SetRoutineFeatureAction
internal constructor(
private val isProgramTourFeatureType: MutableState<String>,
private val showLockIcon: MutableState<Boolean>,
) : () -> Unit {

override fun invoke() {
        setIsProgramTourFeatureType(
            isProgramTourFeatureType = isProgramTourFeatureType,
            value = "ROUTINE"
        )
        setShowLockIcon(
            showLockIcon = showLockIcon,
            value = true
        )
    }
}
