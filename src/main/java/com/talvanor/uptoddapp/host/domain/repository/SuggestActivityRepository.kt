/*
 * Wraps two authenticated calls on the suggest-activity API as cold flows for callers that show
 * loading, success and error states. Each flow emits a Loading value, waits half a second, makes
 * one request with a bearer token read from the app's shared preferences, and then emits one final
 * Success or Error. A response counts as success only when the HTTP call succeeded, a body exists
 * and its status equals "success". Thrown exceptions are logged against the user id and the
 * endpoint path, then turned into an Error that carries the exception.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty.SuggestActivityRequest
import com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty.SuggestActivityResponse
import com.talvanor.uptoddapp.host.domain.network.api.suggestactivity.SuggestActivityAPI
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class SuggestActivityRepository(
    application: Application,
    private val api: SuggestActivityAPI,
) {

    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * The token is read on the first request and kept for the life of this repository, so a token
     * saved to preferences later is not seen by this instance.
     */
    private val accessToken by lazy {
        sharedPreferences.apiToken
    }


    /**
     * Nothing runs until the flow is collected, and each new collection repeats the request. The
     * flow always emits exactly two values: Loading, then the result.
     */
    fun submitMasterClass(request: SuggestActivityRequest): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("MileStone Question Loading.."))
        delay(500)
        val result: ApiResponseWrapper<*> = try {
            val response = api.submitActivitySuggestion(
                "Bearer $accessToken",
                request
            )
            if (response.isSuccessful && response.body() != null) {
                // Any other status, even with HTTP 200, becomes an Error with the body's own
                // message, which may be null.
                if (response.body()?.status == "success") {
                    ApiResponseWrapper.Success(response.body())
                } else {
                    ApiResponseWrapper.Error(response.body()?.message, null)
                }
            } else {
                // The failure reason comes in the "message" field of the error body
                val errorMessage = showErrorCheck(response.errorBody()?.string()?.let { JSONObject(it) }
                    ?.get("message")?.toString(), response.code())
                ApiResponseWrapper.Error(errorMessage, null)

            }
        } catch (e: java.lang.Exception) {
            // An error body that is not valid JSON, or has no "message" key (org.json's get
            // throws), also lands here rather than in the error branch above.
            logCustomErrorMessage(
                sharedPreferences.userId,
                e,
                "users/personalise-contents/customize-kit-activity",
                accessToken
            )
            ApiResponseWrapper.Error(null, e)
        }
        emit(result)
    }


    /**
     * Follows the same steps as submitMasterClass, but fetches suggestions for one toy id and logs
     * failures under its own path.
     */
    fun getActivitySuggested(
        toyID: String
    ): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("MileStone Question Loading.."))
            delay(500)
            val result: ApiResponseWrapper<*> = try {
                val response = api.getPersonalisationResponse(
                    "Bearer $accessToken",
                    toyID
                )
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.status == "success") {
                        ApiResponseWrapper.Success(response.body())
                    } else {
                        ApiResponseWrapper.Error(response.body()?.message, null)
                    }
                } else {
                    // The failure reason comes in the "message" field of the error body
                    val errorMessage = showErrorCheck(response.errorBody()?.string()?.let { JSONObject(it) }
                        ?.get("message")?.toString(), response.code())
                    ApiResponseWrapper.Error(errorMessage, null)
                }
            } catch (e: java.lang.Exception) {
                logCustomErrorMessage(
                    sharedPreferences.userId,
                    e,
                    "users/personalise-contents/generated-kit-activities",
                    accessToken
                )
                ApiResponseWrapper.Error(null, e)
            }
            emit(result)
        }
}
