/*
 * Stores "NOT_DISCLOSED" through setBabyGender, which makes BabyGenderPrivateLabel render as
 * selected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

internal fun selectNotDisclosedGender(babyGender: MutableState<String>) {
    setBabyGender(babyGender, "NOT_DISCLOSED")
}
