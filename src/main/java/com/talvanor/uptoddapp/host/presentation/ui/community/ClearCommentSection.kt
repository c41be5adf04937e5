/*
 * Resets the comment-section state passed in to an empty string when invoked; the caller owns that
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

class ClearCommentSection(
    private val commentSectionOpen: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        commentSectionOpen.value = ""
    }
}
