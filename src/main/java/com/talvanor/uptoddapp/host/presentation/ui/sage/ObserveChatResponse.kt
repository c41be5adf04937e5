/*
 * Collects the view model's chat response stream and maps each state onto the screen's Compose
 * state holders. Error and loading each clear the other field, while success clears both, adopts
 * the server session id when needed, hands messages and suggested-activity data to the view model,
 * resubmits pending queries and may open the tips sheet. The function suspends while collecting,
 * so it must run inside a coroutine.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.chats.chat.ChatResponse
import com.talvanor.uptoddapp.host.domain.model.chats.submitchat.SubmitChatRequest
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel.ChatScreenViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/** Observe main chat response flow (error/loading/success branches). */
internal suspend fun observeChatResponse(
    viewModel: ChatScreenViewModel,
    chatScreen: String?, isOldTicket: Boolean,
    loading: MutableState<String>,
    error: MutableState<String>,
    sessionIdMain: MutableState<String>,
    showInputBox: MutableState<Boolean>,
    profileImage: MutableState<String>,
    showTipsBottomSheet: MutableState<Boolean>,
) {
    // collectLatest cancels the running block when a newer value arrives, so a pending 800 ms
    // delay below is dropped and the tips sheet is not shown for a superseded response.
    viewModel.chatResponse.collectLatest { apiResponseWrapper ->
        when (apiResponseWrapper) {
            is ApiResponseWrapper.Error -> {
                loading.value = ""
                error.value =
                    getErrorText(apiResponseWrapper.data, apiResponseWrapper.exception)
            }
            is ApiResponseWrapper.Loading -> {
                loading.value = apiResponseWrapper.data.toString()
                error.value = ""
            }
            is ApiResponseWrapper.Success -> {
                loading.value = ""
                error.value = ""
                val chatSession = apiResponseWrapper.data as ChatResponse
                setLogCat(
                    "TAG_ITEM_ITEM",
                    " SESSION ID Main -> ${sessionIdMain.value}"
                )
                // When checkUserInput accepts the current id, it is replaced by the server's
                // session id and passed to the view model with chatScreen; this runs before the
                // query loop, so resubmitted queries carry the new id.
                if (checkUserInput(sessionIdMain.value)) {
                    sessionIdMain.value =
                        chatSession.data.response.sessionId
                    viewModel.updateSessionID(sessionIdMain.value, chatScreen)
                }
                // The comparison is an exact string match on the last message only, so any change
                // in the server's wording leaves the input box visible.
                if (chatSession.data.response.messages.lastOrNull()?.message == "We are working on your query, expect the reply in 12-18 minutes.") {
                    // Stops showing input box
                    showInputBox.value = false
                }
                setLogCat(
                    "TAG_ITEM_ITEM",
                    chatSession.data.response.messages.lastOrNull().toString()
                )
                viewModel.setChatResponse(chatSession.data.response.messages)
                viewModel.setPersonalizedRequest(
                    chatSession.data.response.suggestActivityData
                )
                // The profile name gets a file extension appended, for example "avatar1" becomes
                // "avatar1.webp".
                profileImage.value = chatSession.data.response.profile + ".webp"
                // Every stored query that checkUserInput rejects is sent as a new chat with the
                // second argument true; chatScreen is replaced by null wherever checkUserInput
                // accepts it.
                viewModel.query.forEach { query ->
                    if (!checkUserInput(query)) {
                        setLogCat("TAG_IMAG_RESPOSE", "QUERY")
                        viewModel.createChat(
                            SubmitChatRequest(
                                query,
                                sessionIdMain.value,
                                if (checkUserInput(
                                        chatScreen )
                                ) null
                                else chatScreen
                            ),
                            true
                        )
                    }
                }
                // For example, a new ticket with one message opens the sheet, an old ticket with
                // one message does not, and an empty message list opens it for either kind.
                if ((!isOldTicket && chatSession.data.response.messages.size == 1) || chatSession.data.response.messages.isEmpty()) {
                    delay(800)
                    showTipsBottomSheet.value = true
                }
            }
        }
    }
}
