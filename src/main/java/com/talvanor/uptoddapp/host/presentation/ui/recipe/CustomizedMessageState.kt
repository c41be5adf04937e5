/*
 * Acts as a factory: each call returns a new MutableState whose value starts as an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomizedMessageState : () -> androidx.compose.runtime.MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
