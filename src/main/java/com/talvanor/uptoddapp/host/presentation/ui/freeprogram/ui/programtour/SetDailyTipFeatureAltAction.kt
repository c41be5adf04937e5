/*
 * Click callback that records the daily tip feature by handing "DAILY_TIP" and the feature type
 * state to setIsProgramTourFeatureType, followed by true and the lock icon state to
 * setShowLockIcon.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.runtime.MutableState

class SetDailyTipFeatureAltAction
internal constructor(
private val isProgramTourFeatureType: MutableState<String>,
private val showLockIcon: MutableState<Boolean>,
) : () -> Unit {

override fun invoke() {
        setIsProgramTourFeatureType(
            isProgramTourFeatureType = isProgramTourFeatureType,
            value = "DAILY_TIP"
        )
        setShowLockIcon(
            showLockIcon = showLockIcon,
            value = true
        )
    }
}
