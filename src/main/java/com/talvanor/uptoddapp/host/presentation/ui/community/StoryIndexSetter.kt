/*
 * Writes the given index into shared Compose state with no range check, as an (Int) -> Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

/** Updates the active story index. */
internal class StoryIndexSetter(
    private val currentStoryIndex: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(storyIndex: Int) {
        currentStoryIndex.value = storyIndex
    }
}
