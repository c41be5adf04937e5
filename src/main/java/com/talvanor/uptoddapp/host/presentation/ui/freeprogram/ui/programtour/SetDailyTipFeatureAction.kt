/*
 * Click callback that passes "DAILY_TIP" with the feature type state to
 * setIsProgramTourFeatureType, then passes true with the lock icon state to setShowLockIcon, in
 * that order.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.runtime.MutableState

class SetDailyTipFeatureAction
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
