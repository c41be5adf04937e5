/*
 * Turns a poll choice into a vote: the poll and answer IDs go to submitPoll, with a callback that
 * shows a thank-you toast.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

import kotlin.Function2

internal class PollVoteAction(private val commentsViewModel: CommentViewModel, private val context: Context) : Function2<String, String, Unit> {
    override fun invoke(pollId: String, answerId: String) {
        commentsViewModel.submitPoll(pollId, answerId, PollVoteThanksToast(context))
    }
}
