/*
 * Loads diet meal progress as a cold Flow that emits Loading and then exactly one Success or Error
 * for each collection, running on Dispatchers.IO. A response is Success only when the HTTP call
 * succeeds, the body is non-null and its status equals "SUCCESS" ignoring case. The repository
 * also exposes the baby name and a nutrition expert session id, both read from shared preferences
 * on every access.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.diets.FreeDietsApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.getFeatureExpertSessionId
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class DietProgressRepository(application: Application, private val freeDietsApi: FreeDietsApi) {
    private val sharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    /**
     * Lazy, so the token is read once on first use and reused by later requests.
     */
    private val accessToken by lazy { sharedPreferences.getApiToken() }
    private val dateClass = DateClass()

    fun dietProgressResponse(): Flow<ApiResponseWrapper<*>> {
        return flow {
            emit(ApiResponseWrapper.Loading("Loading ..."))
            try {
                // The current time is computed for each collection and sent with the request.
                val timeInZ = dateClass.getTimeFromZFormat()
                val response =
                    freeDietsApi.getDietPlanMealsProgress("Bearer $accessToken", timeInZ)
                val result = if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.status?.uppercase() == "SUCCESS") ApiResponseWrapper.Success(
                        response.body()
                    )
                    else ApiResponseWrapper.Error(response.body()?.message, null)
                } else {
                    // On HTTP failure, the error body's JSON "message" is handed with the status
                    // code to showErrorCheck; a missing body gives a null message.
                    val error =
                        response.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(error, response.code()), null)
                }

                emit(result)
            } catch (e: Exception) {
                // The logged path names the endpoint for error reports; the same cached token is
                // passed along.
                logCustomErrorMessage(
                    sharedPreferences.getUserId(),
                    e,
                    "users/app-content/diet-overview",
                    accessToken
                )
                emit(ApiResponseWrapper.Error(null, e))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * First element of the stored baby-info pair, fetched again on each read.
     */
    val babyName: String?
        get() = sharedPreferences.getUserBabyItemInfo().first

    val nutritionSessionID: String
        get() {
            // Reads a stored token pair under these two preference keys, then passes its first and
            // second values to getFeatureExpertSessionId.
            val tempToken = sharedPreferences.getExpertChatToken(
                "Expert_CHAT_SESISON_FOR_NUTRATION",
                "Expert_CHAT_SESISON_FOR_NUTRATION_EXIPRIY"
            )
            return getFeatureExpertSessionId(tempToken.first, tempToken.second)
        }
}
