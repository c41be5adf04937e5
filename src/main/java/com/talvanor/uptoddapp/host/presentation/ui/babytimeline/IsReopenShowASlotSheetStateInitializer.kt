/*
 * Returns a new observable Compose boolean state set to false, so each call yields a separate
 * holder.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal fun isReopenShowASlotSheetStateInitializer(): MutableState<Boolean> = mutableStateOf(false)
