/*
 * Each invoke returns a new MutableState<String> that starts as an empty string; nothing is shared
 * between calls.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

//region error state
private object KitTutorialErrorState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
//endregion
