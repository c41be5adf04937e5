/*
 * Creates a new MutableState<Boolean> holding false on each call, for the following error flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsErrorFollowingInitializer : Function0<MutableState<Boolean>> {
    override fun invoke() = mutableStateOf(false)
}
