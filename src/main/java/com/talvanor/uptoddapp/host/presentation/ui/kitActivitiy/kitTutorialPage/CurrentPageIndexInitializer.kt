/*
 * Each invocation creates a new Compose integer state starting at -1, acting as a state factory.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object CurrentPageIndexInitializer : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(-1)
}
