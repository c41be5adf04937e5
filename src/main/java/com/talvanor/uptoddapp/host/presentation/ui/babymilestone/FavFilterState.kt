/*
 * Factory object: each call creates a new, separate Compose boolean state starting at false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FavFilterState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
