/*
 * Wraps two story API calls as cold flows that emit a Loading state and then one Success or Error
 * result, running on the IO dispatcher. Both calls send a bearer token taken from shared
 * preferences. A body whose status is not "success" becomes an error carrying the body's message.
 * Exceptions are logged with the user id and endpoint, then returned as errors instead of being
 * thrown.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.stories.StoriesDetail
import com.talvanor.uptoddapp.host.domain.model.stories.StoriesListResponse
import com.talvanor.uptoddapp.host.domain.network.api.stories.StoriesApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class StoriesRepository(
    application: Application,
    private val api: StoriesApi
) {

    private val sharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Because this is lazy, the token is read once on first use and kept for this repository's
     * lifetime, so a token saved later is not picked up.
     */
    private val accessToken: String? by lazy {
        sharedPreferences.apiToken
    }

    fun getStoriesDetail(itemId: Long) = flow {
        emit(ApiResponseWrapper.Loading("Please Wait Loading Activity"))
        val data = try {
            val response = api.getStoriesDetail(
              "Bearer $accessToken",
                itemId
            )
            if (response.isSuccessful && response.body() != null) {
                // The status match is exact and case-sensitive; any other value, even with HTTP
                // 200, yields an Error.
                if ((response.body() as StoriesDetail).status == "success")
                    ApiResponseWrapper.Success(response.body())
                else
                    ApiResponseWrapper.Error(
                        (response.body() as StoriesDetail).message
                    )
            } else ApiResponseWrapper.Error(
                "Unable to Get Response ${response.errorBody()} ${response.message()}"
            )
        } catch (ex: Exception) {
            val request = sharedPreferences.userId
            logCustomErrorMessage(
                request,
                ex,
                "users/app-content/stories/{storyId}",
                accessToken
            )
            // This error carries only the exception, with no message text.
            ApiResponseWrapper.Error(exception = ex)
        }
        emit(data)
    }.flowOn(Dispatchers.IO)

    fun getStoriesList() = flow {
        emit(ApiResponseWrapper.Loading("Please Wait Loading Activity"))
        val data = try {
            val response = api.getStoriesList(
                "Bearer $accessToken"
            )
            // Unlike the detail call, a failed response here is read as a JSON error body.
            if (response.isSuccessful && response.body() != null) {
                if ((response.body() as StoriesListResponse).status == "success")
                    ApiResponseWrapper.Success(response.body())
                else
                    ApiResponseWrapper.Error((response.body() as StoriesListResponse).message)
            } else {
                // The error body can only be read once
                val jsonObject = response.errorBody()?.string()?.let { JSONObject(it) }
                // An absent error body leaves both jsonObject and msg null, while a body that is
                // not valid JSON makes JSONObject throw, which the catch below turns into an
                // exception Error.
                val msg = jsonObject?.let {
                    if (jsonObject.get("message") != null)  jsonObject.get("message").toString()
                    else null
                }
                // showErrorCheck receives the possibly null message together with the HTTP status
                // code.
                ApiResponseWrapper.Error(showErrorCheck(msg, response.code()))
            }
        } catch (ex: Exception) {
            val request = sharedPreferences.userId
            logCustomErrorMessage(
                request,
                ex,
                "users/app-content/stories/{storyId}",
                accessToken
            )
            ApiResponseWrapper.Error(exception = ex)
        }
        emit(data)
    }.flowOn(Dispatchers.IO)

}
