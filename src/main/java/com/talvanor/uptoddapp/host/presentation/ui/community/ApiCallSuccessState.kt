/*
 * Each call creates a new Compose boolean state that starts false; calls never share one holder.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ApiCallSuccessState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

}
