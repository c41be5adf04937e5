/*
 * Submits the chosen answer id for a poll through the view model's comment repository.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

internal class SubmitPollCoroutine(
    private val viewModel: CommentViewModel,
    private val pollId: String,
    private val answerId: String
) {

    suspend fun execute() {
        viewModel.commentRepo.submitPoll(pollId, answerId)
    }
}
