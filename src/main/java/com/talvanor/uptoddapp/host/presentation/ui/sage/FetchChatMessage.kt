/*
 * Passes the session id, old-ticket flag and screen name unchanged to the view model's chat fetch.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel.ChatScreenViewModel

/** Fetch chat messages (LaunchedEffect body). */
internal fun fetchChatMessage(
    viewModel: ChatScreenViewModel,
    sessionId: String?,
    isOldTicket: Boolean,
    chatScreen: String?,
) {
    viewModel.fetchChatMessage(sessionId, isOldTicket, chatScreen)
}
