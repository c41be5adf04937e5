/*
 * Fetches the user's yoga content as a cold Flow that emits a Loading state and then one Success
 * or Error wrapper. The bearer token and user id come from TalvanorSharedPreferences, which is
 * created from the Application on first use. The request runs through YogaApi on Dispatchers.IO,
 * and any thrown exception is logged for the user before it becomes an Error.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.yoga.YogaApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class YogaRepository(
    private val application: Application,
    private val yogaApi: YogaApi
) {
    private val sharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * This is read on first access and then kept for the life of this repository, so this instance
     * does not see later token changes in preferences.
     */
    private val accessToken: String by lazy {
        sharedPreferences.apiToken
    }

    /**
     * Method for getting the Response from API
     */
    fun getYogaApiInterface(): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("Loading Yoga..."))
            // The Loading state is held for half a second before the request starts, and every
            // collection of the flow pays this delay.
            delay(500)
            val apiResponse =
                try {
                    val response =
                        yogaApi.getYogaApiInterface(authorization = "Bearer $accessToken")
                    if (response.isSuccessful && response.body() != null) {
                        // Main response not null
                        val responseJson = response.body()?.status?.uppercase()
                        // The status is upper-cased first, so "success" and "Success" both match;
                        // a missing status falls to the Error branch with the body's message.
                        if (responseJson == "SUCCESS") {   // For API SUCCESS
                            ApiResponseWrapper.Success(data = response.body())
                        } else {   // FOr API ERROR
                            ApiResponseWrapper.Error(data = response.body()?.message)
                        }
                    } else {
                        // Unsuccessful HTTP response: read the message from the error body
                        val jsonObj = response.errorBody()?.string()?.let { JSONObject(it) }
                        // An error body that is not valid JSON, or that lacks a "message" key,
                        // throws inside the try and is handled by the catch below instead.
                        ApiResponseWrapper.Error(
                            data = showErrorCheck(
                                jsonObj?.get("message")?.toString(),
                                response.code()
                            )
                        )
                    }
                } catch (e: Exception) {
                    /** For Logging on Server*/
                    logCustomErrorMessage(
                        sharedPreferences.userId,
                        e,
                        "users/app-content/yogas",
                        accessToken
                    )
                    ApiResponseWrapper.Error(exception = e)
                }
            emit(apiResponse)
        }.flowOn(Dispatchers.IO)
}
