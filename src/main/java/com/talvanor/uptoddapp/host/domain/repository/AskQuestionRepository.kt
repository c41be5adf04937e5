/*
 * Wraps two ask-question network calls in cold flows that run on the IO dispatcher. Each flow
 * first emits a Loading state and then one Success or Error. Both calls send the same bearer
 * token, taken from shared preferences. A successful submit clears the stored query and session
 * before reporting back. The remaining helpers read and write that same stored query and session
 * state.
 */
package com.talvanor.uptoddapp.host.domain.repository

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.askquestion.submit.AskQuestionRequest
import com.talvanor.uptoddapp.host.domain.network.api.askquestion.AskQuestionApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import java.util.Locale

class AskQuestionRepository(private val sharedPreferences: TalvanorSharedPreferences, private val api: AskQuestionApi){

    /**
     * The lazy delegate reads the token once, on first use, so a token changed later in
     * preferences is not seen by this instance.
     */
    private val accessToken by lazy { sharedPreferences.apiToken }

    fun getAskQuestionChatResponse(itemId: String, feature: String?): Flow<ApiResponseWrapper<*>> {
        return flow {
            emit(ApiResponseWrapper.Loading("Please Wait Loading Activity"))
            val data = try {
                val response = api.getAskQuestionChatResponse("Bearer $accessToken", itemId, feature)
                if (response.isSuccessful && response.body() != null) {
                    // The check is case-sensitive, unlike the submit check below, which
                    // upper-cases the status before comparing.
                    if (response.body()?.status=="success") {
                       ApiResponseWrapper.Success(response.body())
                    }else{
                        ApiResponseWrapper.Error(response.body()?.message, null)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()?.string()
                    // A non-JSON error body, or one without a "message" key, throws here and ends
                    // in the catch branch, which yields Error(null, e).
                    val jObjError = errorBody?.let { errorBody.let { JSONObject(it) } }
                    val errorMessage = jObjError?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(errorMessage, code), null)
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    sharedPreferences.userId,
                    e,
                    "users/ask-questions",
                    accessToken
                )
                // The exception is logged against the current user and endpoint before being
                // wrapped, so callers get the cause but no message text.
                ApiResponseWrapper.Error(null, e)
            }

            emit(data)
        }.flowOn(Dispatchers.IO)
    }

    fun submitAskQuestionResponse(data: AskQuestionRequest): Flow<ApiResponseWrapper<*>> {
        return flow {
            emit(ApiResponseWrapper.Loading("Typing..."))
            val result = try {
                val response = api.submitAskQuestionResponse("Bearer $accessToken", data)
                if (response.isSuccessful) {
                    // Clear the stored query and reset the session once the question is submitted
                    setQuery("", "-1L", null)
                    val responsePam = response.body()
                    // Upper-casing with the default locale lets "success", "Success" or "SUCCESS"
                    // all pass.
                    if (responsePam != null && responsePam.status.uppercase(Locale.getDefault()) == "SUCCESS")
                     {
                         // The server's nested data text is overwritten with a fixed reply-time
                         // message, but only when the data object is present.
                         responsePam.data?.data = "We are working on your query, expect the reply in 12-18 minutes."
                         ApiResponseWrapper.Success(responsePam)
                     } else {
                        ApiResponseWrapper.Error("", null)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()?.string()
                    val jObjError = errorBody?.let { errorBody.let { JSONObject(it) } }
                    val errorMessage = jObjError?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(errorMessage, code), null)
                }
            } catch (e: java.lang.Exception) {
                logCustomErrorMessage(
                    sharedPreferences.userId,
                    e,
                    "users/ask-questions",
                    accessToken
                )
                ApiResponseWrapper.Error("",e)
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Calling it with "" and "-1L", as submit does, resets both stored values.
     */
    fun setQuery(query: String, sessionID: String, feature: String? = null) {
        sharedPreferences.setAskQUESTIOSessionId(sessionID, feature)
        sharedPreferences.setAskQusetionResponse(query)
    }

    fun getQuery(): List<String> {
        val data = sharedPreferences.askQuestionQueryResponse
        // A stored value with no "@@" separator comes back as a one-element list.
        return data.split("@@".toRegex())
    }
    fun getSessionId():Pair<String,String>{
        return sharedPreferences.getAskQuestionSessionID()
    }

}
