/*
 * Closes the comment section by clearing the shared state string it was given.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class CloseCommentSection(
    private val commentSectionOpen: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        commentSectionOpen.value = ""
    }
}
