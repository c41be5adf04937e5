/*
 * Click callback that first hands "MILESTONE_TRACKER" and the feature type state to
 * setIsProgramTourFeatureType, then hands true and the lock icon state to setShowLockIcon; it
 * returns nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.runtime.MutableState

class SetMilestoneTrackerFeatureAction
internal constructor(
private val isProgramTourFeatureType: MutableState<String>,
private val showLockIcon: MutableState<Boolean>,
) : () -> Unit {

override fun invoke() {
        setIsProgramTourFeatureType(
            isProgramTourFeatureType = isProgramTourFeatureType,
            value = "MILESTONE_TRACKER"
        )
        setShowLockIcon(
            showLockIcon = showLockIcon,
            value = true
        )
    }
}
