/*
 * Getters and setters over the music screen's state holders, each taking the holder as an argument
 * so that code outside the composable can work on it. Reads of the nullable text states turn null
 * into an empty string, while setters store null as given.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

// The music list's state as its lambda pieces read and write it: each piece is handed the screen's
// own state and goes through these.

internal fun setSelectedFilter(selectedFilter: MutableState<Boolean?>, value: Boolean?) {
    selectedFilter.value = value
}

internal fun setError(error: MutableState<String?>, value: String?) {
    error.value = value
}

/**
 * A research text that was never set, or was reset to null, reads as "".
 */
internal fun getResearch(research: MutableState<String?>): String = research.value ?: ""

internal fun getTutorials(tutorials: MutableState<String?>): String = tutorials.value ?: ""

/**
 * Unlike the other reads, this takes a non-null Music state, so there is no fallback value.
 */
internal fun getSelectedMusic(music: State<Music>): Music = music.value

internal fun getPreviousIndex(previousIndex: MutableState<Int>): Int = previousIndex.value

internal fun setPreviousIndex(previousIndex: MutableState<Int>, value: Int) {
    previousIndex.value = value
}

internal fun getPreviousScrollOffset(previousScrollOffset: MutableState<Int>): Int = previousScrollOffset.value

internal fun setPreviousScrollOffset(previousScrollOffset: MutableState<Int>, value: Int) {
    previousScrollOffset.value = value
}

/**
 * null stands for no known scroll direction and is stored just like the two directions.
 */
internal fun setScrollDirection(scrollDirection: MutableState<ScrollPosition?>, value: ScrollPosition?) {
    scrollDirection.value = value
}
