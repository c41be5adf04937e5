/*
 * Changes a reply in the reply list, records its id and calls the repository's reply edit; the
 * list changes before the call, and an exception from that call reaches the caller through await
 * with the list already changed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.utils.toInt
import kotlinx.coroutines.async

class EditReplyCommentAction(
    private val viewModel: CommentViewModel,
    private val isAnonymous: Boolean,
    private val chat: String,
    private val commentID: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val commentsInList = mutableListOf<FirstComment>()
        commentsInList.addAll(viewModel._commentReplyEvent.value)

        commentsInList.removeIf { it.id == commentID }
        // Apart from the text, the id, the anonymous flag and the repository's user id and name,
        // every field is a fixed literal, the same as for top-level comments.
        val comment = FirstComment(
            chat, "now", false, commentID,
            commentID, "", null, "", 0, viewModel.commentRepo.getUserID(),
            viewModel.commentRepo.getUserName(), null, isAnonymous.toInt(),
            null
        )
        commentsInList.add(comment)
        viewModel._commentReplyEvent.value = commentsInList

        val ids = mutableListOf<String>()
        ids.addAll(viewModel._commentDeletedId.value)
        ids.add(commentID)
        viewModel._commentDeletedId.value = ids

        scope.async {
            viewModel.commentRepo.replyEditComment(chat, commentID, isAnonymous)
        }.await()
    }
}
