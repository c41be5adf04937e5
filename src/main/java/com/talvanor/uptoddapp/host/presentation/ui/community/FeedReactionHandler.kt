/*
 * Reaction callback for one feed item. The first flag chooses between reacting to the item's first
 * comment and liking the post itself. The second flag says whether the reaction is being added or
 * removed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class FeedReactionHandler(
    private val feedData: FeedData,
    private val commentViewModel: CommentViewModel
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isCommentReaction: Boolean, isReactionAdded: Boolean) {
        if (isCommentReaction) {
            // A feed without a first comment ignores comment reactions, just as one without an id
            // ignores likes.
            feedData.firstComment?.let {
                commentViewModel.addCommentReaction(
                    comment = it,
                    isAdded = isReactionAdded
                )
            }
        } else {
            feedData.id?.let {
                commentViewModel.doLikeUnlike(
                    feedId = it,
                    isAdded = isReactionAdded
                )
            }
        }
    }
}
