package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial "error while following" state for the suggested expert screen. */
private object IsErrorFollowingInitializer : Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        // Starts false so no follow error shows before any follow or unfollow call has run.
        return mutableStateOf(false)
    }
}
