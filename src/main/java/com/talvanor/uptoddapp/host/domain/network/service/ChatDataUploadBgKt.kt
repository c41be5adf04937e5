/*
 * Sends a pending ask-question query together with its session and feature, and logs each state
 * the repository's flow emits. On Success it resets the stored query to empty with session "-1"
 * and a null third value. uploadAskQuestionChatBg reads that session back as no session and
 * returns early. On Error nothing is reset, so the query stays stored for a later attempt.
 */
package com.talvanor.uptoddapp.host.domain.network.service

import com.talvanor.uptoddapp.host.domain.model.askquestion.submit.AskQuestionRequest
import com.talvanor.uptoddapp.host.domain.repository.AskQuestionRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.flow.collectLatest

suspend fun sendUploadAskQuestionMsg(
    trimStart: String,
    repo: AskQuestionRepository,
    session: String,
    feature: String
) {
    // The first parameter is the query text, already trimmed at the start by the caller.
    repo.submitAskQuestionResponse(AskQuestionRequest(trimStart, session, feature))
        .collectLatest { result ->
            when (result) {
                is ApiResponseWrapper.Error -> {
                    setLogCat(
                        "TAG_CHAT_SERVICE_RESPONSE",
                        "ERROR -- ${result.data} and Error ${result.exception?.localizedMessage ?: "Unknown Error"}"
                    )
                }

                is ApiResponseWrapper.Loading -> {
                    setLogCat(
                        "TAG_CHAT_SERVICE_RESPONSE",
                        "LOADING -- Uploading Query ${result.data}"
                    )
                }

                is ApiResponseWrapper.Success -> {
                    setLogCat(
                        "TAG_CHAT_SERVICE_RESPONSE",
                        "SUCCESS Query ${result.data}"
                    )
                    repo.setQuery("", "-1", null)
                }
            }
        }
}
