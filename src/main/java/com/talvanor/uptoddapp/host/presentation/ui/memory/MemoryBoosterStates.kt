/*
 * Reads and writes of a screen's Compose state holders, each taking the holder it works on, so
 * that code which is handed only the holders changes them the same way the screen does.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The booster screens' state as their lambda pieces read and write it: each piece is handed the
// screen's own state and goes through these.

internal fun setError(error: MutableState<String>, value: String) {
    error.value = value
}

/**
 * isLiked holds an Int rather than a Boolean, and the value passes through as is.
 */
internal fun getLiked(isLiked: MutableState<Int>): Int = isLiked.value

internal fun setLiked(isLiked: MutableState<Int>, value: Int) {
    isLiked.value = value
}

internal fun isPlaying(playing: State<Boolean>): Boolean = playing.value
