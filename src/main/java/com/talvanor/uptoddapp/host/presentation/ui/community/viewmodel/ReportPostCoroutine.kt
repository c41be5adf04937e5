/*
 * Reports a post by forwarding its id to the view model's comment repository.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

internal class ReportPostCoroutine(
    private val viewModel: CommentViewModel,
    private val postId: String
) {

    suspend fun execute() {
        viewModel.commentRepo.reportPost(postId)
    }
}
