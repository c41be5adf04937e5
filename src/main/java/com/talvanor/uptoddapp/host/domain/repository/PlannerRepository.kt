/*
 * Wraps the expert-chat network calls and the session values kept in shared preferences. Each
 * network method returns a cold Flow that does nothing until collected, then runs on the IO
 * dispatcher and emits a Loading state followed by exactly one Success or Error. Every request
 * sends the stored API token as a Bearer header. getChatResponse saves the id of a newly created
 * session, and submitTicket clears the saved query after an HTTP success.
 */
package com.talvanor.uptoddapp.host.domain.repository

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.chats.chat.ChatMessage
import com.talvanor.uptoddapp.host.domain.model.chats.chat.Message
import com.talvanor.uptoddapp.host.domain.model.chats.submitchat.SubmitChatRequest
import com.talvanor.uptoddapp.host.domain.network.api.expertchat.api.ApiResponse
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlannerRepository(
    private val plannerRetrofit: ApiResponse,
    private val sharedPreferences: TalvanorSharedPreferences
) {

    /**
     * Being lazy, the token is read from preferences on first use and then kept for the life of
     * this repository, so a token stored later is not seen.
     */
    private val accessToken by lazy { sharedPreferences.getApiToken() }

    // Placeholder reply shown until an expert answers the user's last message
    private val sampleExpertResponseMsg = Message(
        DateClass().convertTimestampUTC(System.currentTimeMillis()),
        sampleResponseMessage,
        "ASSISTANT",
        listOf()
    )

    companion object{
        const val sampleResponseMessage = "We are working on your query, expect the reply in 12-18 minutes."
    }

    fun getSubscriptionType() = sharedPreferences.getSubscriptionType()

    /**
     * When checkUserInput reports true for chatScreen, null is sent in its place; the same rule is
     * applied in getChatResponse.
     */
    fun getPreviousChatResponses(chatScreen: String?): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Previous Planner Response..."))
        emit(
            try {
                val response = plannerRetrofit.getAllPreviousChat(
                    "Bearer $accessToken",
                    if (chatScreen.checkUserInput()) null
                    else chatScreen
                )
                // A successful status with a null body is still reported as Error with the HTTP
                // message, and any thrown exception becomes an Error carrying it.
                if (response.isSuccessful && response.body() != null) ApiResponseWrapper.Success(response.body())
                else ApiResponseWrapper.Error(response.message())
            } catch (e: Exception) {
                ApiResponseWrapper.Error(exception = e)
            }
        )
    }.flowOn(Dispatchers.IO)

    fun getChatResponse(sessionId: String?, isOldTicket: Boolean, chatScreen: String?): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("Chat Response..."))
            emit(
                try {
                    // Without a session id a new session is started, otherwise the existing one is loaded
                    val response = if (sessionId.checkUserInput())
                        plannerRetrofit.getChatMessage("Bearer $accessToken",
                            if (chatScreen.checkUserInput()) null else chatScreen)
                    else
                        plannerRetrofit.getChatMessage("Bearer $accessToken", sessionId!!,
                            if (chatScreen.checkUserInput()) null else chatScreen)

                    if (response.isSuccessful && response.body() != null) {
                        // If the newest message is from the user, the placeholder expert reply is
                        // appended so the screen shows a pending answer; a session with no
                        // messages yet gets none.
                        if (response.body()!!.data.response.messages.lastOrNull()?.role?.uppercase() == "USER")
                            // The same placeholder instance is appended each time, so its
                            // timestamp is the moment this repository was built, not the moment of
                            // the request.
                            response.body()!!.data.response.messages.add(sampleExpertResponseMsg)

                        // Only a newly started session has its id saved; if saving reports false,
                        // an otherwise good response is turned into an Error.
                        if (sessionId.checkUserInput()) {
                            val sessionSaveResponse = saveSession(response.body()!!.data.response)
                            if (sessionSaveResponse) ApiResponseWrapper.Success(response.body())
                            else ApiResponseWrapper.Error("Failed to Create Session")
                        } else ApiResponseWrapper.Success(response.body())
                    } else ApiResponseWrapper.Error(response.message())
                } catch (e: Exception) {
                    ApiResponseWrapper.Error(exception = e)
                }
            )
        }.flowOn(Dispatchers.IO)


    /**
     * Overwrites the stored query; submitTicket passes an empty string to clear it.
     */
    fun setQuery(query: String) {
        sharedPreferences.setQueryResponse(query)
    }

    // Stored queries are joined with "@@"
    fun getQuery(): List<String> = sharedPreferences.getQueryResponse().split(Regex("@@"))


    fun submitTicket(request: SubmitChatRequest, list: List<Message>): Flow<ApiResponseWrapper<List<Message>>> =
        flow {
            // The messages are copied so the caller's list is never changed, and every result,
            // Success or Error, carries this copy.
            val messages = arrayListOf<Message>()
            messages.addAll(list)
            // Loading carries an empty list, as the flow's type requires a list of messages.
            emit(ApiResponseWrapper.Loading(listOf()))
            emit(
                try {
                    val response = plannerRetrofit.submitPostResponse("Bearer $accessToken", request)
                    if (response.isSuccessful) {
                        setQuery("")
                        // The status is compared after uppercasing, so "success" also matches. For
                        // example, three messages with status "success" give Success with four;
                        // status "failed" gives Error with the original three, and the query has
                        // already been cleared.
                        if (response.body()?.status?.uppercase(Locale.getDefault()) == "SUCCESS") {
                            messages.add(sampleExpertResponseMsg)
                            ApiResponseWrapper.Success(messages.toList())
                        } else ApiResponseWrapper.Error(messages.toList())
                    } else {
                        ApiResponseWrapper.Error(messages.toList())
                    }
                } catch (e: Exception) {
                    ApiResponseWrapper.Error(messages.toList(), e)
                }
            )
        }.flowOn(Dispatchers.IO)

    /**
     * Returns whatever the preference setter reports, which decides between Success and Error in
     * getChatResponse.
     */
    private fun saveSession(request: ChatMessage): Boolean =
        sharedPreferences.setExpertChatSessionToken(request.sessionId)

    /**
     * The session id is passed last to the preference setter, after the key and expiry key.
     */
    fun updateSessionID(sessionID: String, key: String, expiryKey: String) {
        sharedPreferences.setExpertChatToken(key, expiryKey, sessionID)
    }

}
