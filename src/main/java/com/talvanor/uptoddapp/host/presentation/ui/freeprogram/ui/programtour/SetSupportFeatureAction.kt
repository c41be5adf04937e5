/*
 * Click callback that sets the feature type to a support value, then shows the lock icon through
 * the two setter functions.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.runtime.MutableState

class SetSupportFeatureAction
internal constructor(
private val isProgramTourFeatureType: MutableState<String>,
private val showLockIcon: MutableState<Boolean>,
) : () -> Unit {

override fun invoke() {
        setIsProgramTourFeatureType(
            isProgramTourFeatureType = isProgramTourFeatureType,
            value = "support".uppercase()
        )
        setShowLockIcon(
            showLockIcon = showLockIcon,
            value = true
        )
    }
}
