/*
 * A zero-argument callback that asks the view model to delete the captured comment locally by ID,
 * passing an empty string when the ID is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

import kotlin.jvm.functions.Function0

internal class DeleteLocalCommentAction(private val commentsViewModel: CommentViewModel, private val comments: FirstComment) : Function0<Unit> {
    override fun invoke() {
        commentsViewModel.deleteLocalComments(comments.id ?: "")
    }
}
