/*
 * Stores the premature-days text as typed, with no number parsing or range check here.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

internal fun setPrematureDays(prematureDays: MutableState<String>, newValue: String) {
    prematureDays.value = newValue
}
