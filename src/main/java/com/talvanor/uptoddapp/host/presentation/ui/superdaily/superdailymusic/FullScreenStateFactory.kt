/*
 * Each call creates a new Compose boolean state that starts false, so every caller gets its own
 * flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FullScreenStateFactory: ()-> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
