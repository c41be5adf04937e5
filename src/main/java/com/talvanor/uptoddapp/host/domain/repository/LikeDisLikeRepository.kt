/*
 * Sends a like or dislike request to the API with a bearer token from shared preferences and
 * reports the outcome as a cold flow. Each collection makes one call and emits one value: Success
 * with the body, Error built from the error body's message and HTTP code, or Error holding a
 * thrown exception.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.domain.network.api.likeDislike.LikeDislikeApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class LikeDisLikeRepository(
    application: Application,
    private val api: LikeDislikeApi
) {
    private val sharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Read from preferences on first use, then kept for the life of this repository.
     */
    private val authToken: String by lazy {
        sharedPreferences.apiToken
    }

    fun postResponseItem(requestBody: LikeDisLikeRequest): Flow<ApiResponseWrapper<Any>> = flow {
        try {
            val response = api.setLikeAndDislike("Bearer $authToken", requestBody)
            setLogCat("TAG_LIKE_RESPONSE", "postResponseItem: $response")
            if (response.isSuccessful) {
                emit(ApiResponseWrapper.Success(response.body()))  // Emit the success response body
            } else {
                // A missing error body gives null; a body that is not a JSON object, or lacks
                // "message", throws and ends in the catch below.
                val errorMessage = response.errorBody()?.string()?.let { JSONObject(it) }
                    ?.get("message")?.toString()
                emit(
                    ApiResponseWrapper.Error(
                        data = showErrorCheck(errorMessage, response.code())
                    )
                )
            }
        } catch (error: Exception) {
            // Logging runs before the Error is emitted, so it happens even if the collector stops
            // early.
            logCustomErrorMessage(
                userId = sharedPreferences.userId,
                error = error,
                apiUrl = "users/app-interactivity/update-feature-like",
                authToken = authToken
            )
            emit(
                ApiResponseWrapper.Error(
                    exception = error
                )
            )
        }
    }
}
