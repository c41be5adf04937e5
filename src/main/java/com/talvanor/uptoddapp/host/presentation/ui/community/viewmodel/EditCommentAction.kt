/*
 * Replaces a top-level comment in the view model's comment list with one rebuilt from the new text
 * and the current user, records its id in the deleted-id list, then suspends until the repository
 * edit finishes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.utils.toInt
import kotlinx.coroutines.async

class EditCommentAction(
    private val viewModel: CommentViewModel,
    private val isAnonymous: Boolean,
    private val chat: String,
    private val commentID: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val commentsInList = mutableListOf<FirstComment>()
        commentsInList.addAll(viewModel._commentEvent.value)

        commentsInList.removeIf { it.id == commentID }
        val comment = FirstComment(
            chat, "now", false, commentID,
            commentID, "", null, "", 0, viewModel.commentRepo.getUserID(),
            viewModel.commentRepo.getUserName(), null, isAnonymous.toInt(),
            null
        )
        // The rebuilt comment is appended, so an edited comment moves to the end of the list.
        commentsInList.add(comment)
        viewModel._commentEvent.value = commentsInList

        val ids = mutableListOf<String>()
        ids.addAll(viewModel._commentDeletedId.value)
        // The id is added even if it is already there, so repeated edits leave duplicates.
        ids.add(commentID)
        viewModel._commentDeletedId.value = ids

        scope.async {
            viewModel.commentRepo.editComment(chat, commentID, isAnonymous)
        }.await()
    }
}
