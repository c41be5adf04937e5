/*
 * Fetches the daily planner and marks planner items through TodayPlanApi. Each call is exposed as
 * a cold flow that emits Loading, waits 500 ms and then emits one Success or Error wrapper, all on
 * Dispatchers.IO. Both flows send a bearer token that is read lazily from preferences. A failed
 * HTTP response gives Error with the "message" field of its JSON error body, passed through
 * showErrorCheck with the status code. A thrown exception is logged with the user id and endpoint,
 * then wrapped as Error.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.model.todayplan.TodayPlanResponse
import com.talvanor.uptoddapp.host.domain.network.api.expertchat.api.v2.TodayPlanApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.getFeatureExpertSessionId
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class TodayPlanRepository(
    application: Application,
    private val todayPlanApi: TodayPlanApi,
) {

    private val sharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Read once, on first access, then reused by every later call on this instance.
     */
    private val accessToken: String by lazy {
        sharedPreferences.apiToken
    }

    fun getTodayPlan() = flow {
        emit(ApiResponseWrapper.Loading("Loading Today Plans..."))
        delay(500)
        val emitData: ApiResponseWrapper<*> = try {
            val response = todayPlanApi.getDailyPlanner("Bearer $accessToken")
            // A successful code with a null body also lands in the else branch, where Retrofit's
            // errorBody is null, so the message comes from showErrorCheck alone.
            if (response.isSuccessful && response.body() != null) {
                val responseData: TodayPlanResponse? = response.body()
                // The status check ignores case, so "success" and "Success" both give Success. Any
                // other status, or a null one, gives Error carrying the server's message.
                if (responseData?.status?.uppercase() == "SUCCESS") {
                    ApiResponseWrapper.Success(response.body())
                } else {
                    ApiResponseWrapper.Error(data = response.body()?.message, exception = null)
                }
            } else {
                var tempMessage: String? = null
                val errorResponse = response.errorBody()?.string()
                if (errorResponse != null) {
                    // An error body that is not JSON, or has no "message" key, throws here. The
                    // catch block then emits Error with that exception instead of a message.
                    val jsonObject = JSONObject(errorResponse)
                    tempMessage = jsonObject["message"].toString()
                }
                tempMessage = showErrorCheck(tempMessage, response.code())
                ApiResponseWrapper.Error(data = tempMessage, exception = null)
            }
        }catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.userId, e, "users/daily-plan", accessToken)
            ApiResponseWrapper.Error(data = null, exception = e)
        }
        emit(emitData)
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same steps as getTodayPlan, but Success carries itemID back so the collector
     * knows which item was marked.
     */
    fun makeTodayPlan(itemID: Int) = flow {
        emit(ApiResponseWrapper.Loading("Please Mark Response..."))
        delay(500)
        val emitData: ApiResponseWrapper<*> = try {
            val response = todayPlanApi.postDailyPlanner("Bearer $accessToken", itemID)
            if (response.isSuccessful && response.body() != null) {
                val responseData: DeliveryOrderResponse? = response.body()
                if (responseData?.status?.uppercase() == "SUCCESS") {
                    ApiResponseWrapper.Success(itemID)
                } else {
                    ApiResponseWrapper.Error(data = response.body()?.message, exception = null)
                }
            } else {
                var tempMessage: String? = null
                val errorResponse = response.errorBody()?.string()
                if (errorResponse != null) {
                    val jsonObject = JSONObject(errorResponse)
                    tempMessage = jsonObject["message"].toString()
                }
                tempMessage = showErrorCheck(tempMessage , response.code())
                ApiResponseWrapper.Error(data = tempMessage, exception = null)
            }
        }catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.userId, e, "users/daily-plan/{itemID}", accessToken)
            ApiResponseWrapper.Error(data = null, exception = e)
        }
        emit(emitData)
    }.flowOn(Dispatchers.IO)

    /**
     * Reads a pair stored under the two given keys and returns getFeatureExpertSessionId applied
     * to its first and second values.
     */
    fun getSessionNavigationID() : String {
        val expertSessionChat = sharedPreferences.getExpertChatToken("Expert_CHAT_SESISON_FOR_SAGE", "Expert_CHAT_SESISON_SAGE_EXPRIY")
        return getFeatureExpertSessionId(expertSessionChat.first, expertSessionChat.second)
    }
}
