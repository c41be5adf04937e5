/*
 * Sets a Boolean twin flag. markNewTwin only ever turns it on, while setIsNewTwin accepts either
 * value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

internal fun setIsNewTwin(isNewTwin: MutableState<Boolean>, newValue: Boolean) {
    isNewTwin.value = newValue
}

internal fun markNewTwin(isNewTwin: MutableState<Boolean>) {
    setIsNewTwin(isNewTwin, true)
}
