/*
 * Drops a reply from the view model's reply list at once, then suspends until the repository
 * deletes it; the caller supplies the scope.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import kotlinx.coroutines.async

class DeleteReplyAction(
    private val viewModel: CommentViewModel,
    private val commentId: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val commentsInList = mutableListOf<FirstComment>()
        commentsInList.addAll(viewModel._commentReplyEvent.value)

        // Every entry with this id is removed; with no match, the same items are published again.
        commentsInList.removeIf { it.id == commentId }

        viewModel._commentReplyEvent.value = commentsInList
        scope.async { viewModel.commentRepo.deleteComment(commentId) }.await()
    }
}
