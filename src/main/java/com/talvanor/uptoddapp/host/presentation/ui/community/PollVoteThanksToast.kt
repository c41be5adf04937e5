/*
 * A callback that shows a fixed thank-you toast on the captured context; PollVoteAction hands it
 * to submitPoll.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context

import com.talvanor.uptoddapp.host.utils.toastMsg

import kotlin.Function0

internal class PollVoteThanksToast(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        toastMsg(context, "Thank you for your Vote")
    }
}
