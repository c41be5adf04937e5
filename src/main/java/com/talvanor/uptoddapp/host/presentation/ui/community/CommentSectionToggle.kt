/*
 * Click callback that hands the shared open-comment-section state and this feed's id (null made
 * empty) to profileCommunityLambda2 on each invocation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData

internal class CommentSectionToggle(
    private val feedData: FeedData,
    private val commentSectionOpen: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        profileCommunityLambda2(
            commentSelectedId = commentSectionOpen,
            id = feedData.id.orEmpty()
        )
    }
}
