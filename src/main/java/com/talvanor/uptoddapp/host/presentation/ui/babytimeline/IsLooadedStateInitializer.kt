/*
 * Creates a new observable Compose boolean state starting at false on every call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal fun isLooadedStateInitializer(): MutableState<Boolean> = mutableStateOf(false)
