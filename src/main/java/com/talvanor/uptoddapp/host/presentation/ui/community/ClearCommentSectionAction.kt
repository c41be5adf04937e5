/*
 * Resets the shared comment-section state to an empty string whenever this () -> Unit callback is
 * invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class ClearCommentSectionAction(
    val commentSectionOpenState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        commentSectionOpenState.value = ""
    }
}
