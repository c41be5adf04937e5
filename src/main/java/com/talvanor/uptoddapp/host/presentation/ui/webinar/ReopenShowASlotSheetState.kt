/*
 * Creates a new Compose Boolean state starting at false on each call; each caller owns the holder
 * it gets.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("KotlinConstantConditions")
private object ReopenShowASlotSheetState: ()-> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
