/*
 * Runs a poll submission to completion, then calls the callback. The callback is skipped if the
 * submission throws.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun CommentViewModel.submitPollAndThen(pollId: String, answerId: String, submited: () -> Unit) {
    coroutineScope {
        async { SubmitPollCoroutine(this@submitPollAndThen, pollId, answerId).execute() }.await()
    }
    submited()
}
