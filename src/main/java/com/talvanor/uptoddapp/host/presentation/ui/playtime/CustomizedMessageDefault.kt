/*
 * Factory object that builds a new, empty Compose string state every time it is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object CustomizedMessageDefault : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
