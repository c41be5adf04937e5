/*
 * Declares the authenticated expert chat calls: reading a chat session, listing earlier chats and
 * posting a message, all on users/expert-chat paths and all returning a raw Response for the
 * caller to check.
 */
package com.talvanor.uptoddapp.host.domain.network.api.expertchat.api

import com.talvanor.uptoddapp.host.domain.model.chats.chat.ChatResponse
import com.talvanor.uptoddapp.host.domain.model.chats.previous.FetchAllPreviousChatResponse
import com.talvanor.uptoddapp.host.domain.model.chats.submitchat.SubmitChatRequest
import com.talvanor.uptoddapp.host.domain.model.chats.submitchat.SubmitChatResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiResponse {

    @GET("users/expert-chat")
    suspend fun getChatMessage(
        @Header("Authorization") authorization: String,
        @Query("sessionId") sessionId: String,
        @Query("feature") feature: String?
    ): Response<ChatResponse>

    /**
     * This Kotlin overload of getChatMessage has no sessionId, and Retrofit builds it as a
     * separate method, so callers pick one by whether they pass a session. A null feature leaves
     * that query out as well.
     */
    @GET("users/expert-chat")
    suspend fun getChatMessage(
        @Header("Authorization") authorization: String,
        @Query("feature") feature: String?,
    ): Response<ChatResponse>

    @GET("users/expert-chat/previous")
    suspend fun getAllPreviousChat(
        @Header("Authorization") authorization: String,
        @Query("feature") feature: String?
    ): Response<FetchAllPreviousChatResponse>

    @POST("users/expert-chat")
    suspend fun submitPostResponse(
        @Header("Authorization") authorization: String,
        @Body request: SubmitChatRequest
    ): Response<SubmitChatResponse>
}
