/*
 * A function object whose each call creates a fresh Compose state holder starting at true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InitialSelectedState: ()-> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)

    }
}
