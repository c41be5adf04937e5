/*
 * Declares the Retrofit calls for asking a question: a POST sends an AskQuestionRequest, and a GET
 * on the same users/ask-questions path loads the chat. Both take the caller's full Authorization
 * header value and return the raw Response, so the caller must check the status.
 */
package com.talvanor.uptoddapp.host.domain.network.api.askquestion

import com.talvanor.uptoddapp.host.domain.model.askquestion.AskQuestionResponse
import com.talvanor.uptoddapp.host.domain.model.askquestion.submit.AskQuestionRequest
import com.talvanor.uptoddapp.host.domain.model.chats.submitchat.SubmitChatResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AskQuestionApi {

    @POST("users/ask-questions")
    suspend fun submitAskQuestionResponse(
        @Header("Authorization") authorization: String,
        @Body askQuestionRequest: AskQuestionRequest
    ):
            Response<SubmitChatResponse>

    @GET("users/ask-questions")
    suspend fun getAskQuestionChatResponse(
        @Header("Authorization") authorization: String,
        @Query("sessionId") toyId:  String?,
        @Query("feature") feature: String?,

        ):
            Response<AskQuestionResponse>

}
