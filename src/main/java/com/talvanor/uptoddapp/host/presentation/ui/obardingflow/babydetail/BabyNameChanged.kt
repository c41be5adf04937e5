/*
 * Text-change callback that writes each new name string into shared state unchanged, with no
 * trimming or validation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class BabyNameChanged(private val babyNameText: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        babyNameText.value = it
    }
}
