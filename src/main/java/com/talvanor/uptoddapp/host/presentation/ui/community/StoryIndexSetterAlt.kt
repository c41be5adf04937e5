/*
 * Stores any received index, unchecked, in shared Compose state, so readers of that state
 * recompose.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

/** Updates the active story index. */
internal class StoryIndexSetterAlt(
    private val currentStoryIndex: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(storyIndex: Int) {
        currentStoryIndex.value = storyIndex
    }
}
