/*
 * Click handler storing this post's id, or the empty string if it has none, in shared
 * open-comments state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData

class CommentToggle(
    private val item: FeedData,
    private val commentSectionOpen: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        commentSectionOpen.value = item.id ?: ""
    }
}
