/*
 * Overwrites the name state with each new value, with no trimming or validation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

internal fun setNameText(nameText: MutableState<String>, newValue: String) {
    nameText.value = newValue
}
