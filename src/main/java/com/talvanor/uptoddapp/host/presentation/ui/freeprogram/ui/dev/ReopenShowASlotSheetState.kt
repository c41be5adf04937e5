/*
 * Returns a lambda that makes a fresh false MutableState per call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.runtime.mutableStateOf

private fun ReopenShowASlotSheetState() = { mutableStateOf(false) }
