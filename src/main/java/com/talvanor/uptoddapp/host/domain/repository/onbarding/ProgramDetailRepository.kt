/*
 * Fetches the user's program details for onboarding and exposes the call as a cold Flow. The flow
 * emits Loading, waits half a second, and then emits one Success or Error. A successful HTTP reply
 * is still an Error unless its body's status reads SUCCESS. Error bodies are parsed for a message
 * and passed through showErrorCheck with the status code. Exceptions are logged against the user
 * and wrapped as an Error.
 */
package com.talvanor.uptoddapp.host.domain.repository.onbarding

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.onBoarding.OnBoardingApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ProgramDetailRepository (
    private val application: Application,
    private val onBoardingApi: OnBoardingApi
) {
    private val talvanorSharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application)}
    private val apiToken by lazy { talvanorSharedPreferences.apiToken }

    fun getProgramDetail(): Flow<ApiResponseWrapper<out Any>> = flow {
        emit(ApiResponseWrapper.Loading("Check your Program Detail.."))
        // Holds the Loading state for 500 ms before the request is sent.
        delay(500)
        emit(
            try {
                fetchProgramDetail()
            } catch (e: Exception) {
                logCustomErrorMessage(
                    userId = talvanorSharedPreferences.getUserId(),
                    error = e,
                    apiUrl = "users/program-details",
                    authToken = apiToken
                )
                // Reached on network failures and also on JSONException from parsing an error body
                // that is not JSON or has no "message" key.
                ApiResponseWrapper.Error(e, null)
            }
        )
    }.flowOn(Dispatchers.IO)


    private suspend fun fetchProgramDetail(): ApiResponseWrapper<out Any> {
        val response = onBoardingApi.getProgramDetail("Bearer $apiToken")

        return  if (response.isSuccessful && response.body() != null) {
            // The comparison ignores case: "success" and "Success" both count, and a null status
            // is an Error.
            if(response.body()?.status?.uppercase() == "SUCCESS"){
                ApiResponseWrapper.Success(response.body()!!)
            }else{
                // The Error carries the body's own message, which may be null.
                ApiResponseWrapper.Error(response.body()?.message)
            }
        }else{
            val errorMessage = response.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString()
            val result = showErrorCheck(errorMessage, statusCode = response.code())
            ApiResponseWrapper.Error(result)
        }
    }

}
