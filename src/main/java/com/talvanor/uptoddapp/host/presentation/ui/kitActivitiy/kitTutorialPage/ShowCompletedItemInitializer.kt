/*
 * Each invocation creates a new Compose boolean state starting at false, acting as a state
 * factory.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowCompletedItemInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
