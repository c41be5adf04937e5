/*
 * Fetches the recorded-session list as a cold flow that runs on the IO dispatcher, choosing the
 * full or free endpoint by the stored subscription type. Each collection emits Loading, waits half
 * a second, then emits exactly one Success or Error wrapper. The token, subscription type and
 * premium flag are read lazily from shared preferences once per repository instance, so later
 * preference changes are not seen by it.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.premimum.session.SessionApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ActivitySampleRepository(
    private val api: SessionApi,
    private val application: Application
) {
    private val sharedPreference by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    val subscriptionType by lazy {
        sharedPreference.subscriptionType
    }

    val isPremiumUser by lazy {
        // Only the exact value "PREMIUM_PROGRAM" counts as premium; any other value, including
        // null, takes the free endpoint.
        subscriptionType == "PREMIUM_PROGRAM"
    }
    private val accessToken by lazy {
        sharedPreference.apiToken
    }


    fun getSessionDataList() = flow<ApiResponseWrapper<*>> {
        emit(ApiResponseWrapper.Loading("Loading the Session List"))
        delay(500)
        emit(
          try {
              val response = if (isPremiumUser) {
                  // fetching full session list
                api.getListOfSessionFetchApi("Bearer $accessToken")
            } else {
                  // fetching free session response
                api.getFreeSessionResponse("Bearer $accessToken")
            }

              if (response.isSuccessful && response.body() != null) {
                  // A 2xx response with a body still becomes Error unless its status equals
                  // "success"; the body's message is then passed as data.
                  if (response.body()?.status == "success") {
                      ApiResponseWrapper.Success(response.body())
                  } else {
                      ApiResponseWrapper.Error(data = response.body()?.message)
                  }

            } else {
                  // For a non-2xx response the error body is parsed as JSON to read "message"; if
                  // parsing throws, the catch below emits Error with that exception.
                  val jsonObject = response.errorBody()?.string()?.let { JSONObject(it) }
                  val errorMsg = jsonObject?.get("message")?.toString()
                  ApiResponseWrapper.Error(
                    showErrorCheck(errorMsg, response.code())
                )
            }
        } catch (ex: Exception) {
              // Failures from the request or parsing are logged with the user id and token before
              // Error is emitted.
              logCustomErrorMessage(
                  userId = sharedPreference.userId,
                  error = ex,
                  apiUrl = "users/app-content/recorded-sessions",
                  authToken = accessToken
              )
              ApiResponseWrapper.Error(exception = ex)
        }
    )
}.flowOn(Dispatchers.IO)
}
