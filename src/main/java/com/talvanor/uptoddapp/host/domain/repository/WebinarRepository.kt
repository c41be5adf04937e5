/*
 * Fetches the webinar listing and registers the user for a free webinar, wrapping each outcome in
 * ApiResponseWrapper and emitting it through cold flows that run on the IO dispatcher. The
 * subscription flag and API token are read lazily from shared preferences once per repository
 * instance, so later preference changes are not seen by that instance. The listing flow calls the
 * premium or the free endpoint depending on that cached flag. Each flow emits Loading first, then
 * one Success or Error, and turns any caught exception into an Error instead of throwing it to the
 * collector.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.webinar.WebinarResponse
import com.talvanor.uptoddapp.host.domain.model.webinar.register.JoinParentingWebinar
import com.talvanor.uptoddapp.host.domain.network.api.premimum.webinar.WebinarApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class WebinarRepository(private val application: Application, private val api: WebinarApi) {
    private val talvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * True only when subscriptionType is exactly "PREMIUM_PROGRAM", compared case-sensitively; the
     * value is computed on first access and then kept.
     */
    val isPremiumUser by lazy {
        talvanorSharedPreferences.subscriptionType == "PREMIUM_PROGRAM"
    }
    /**
     * Read once; each request sends it as "Bearer <token>".
     */
    private val accessToken by lazy {
        talvanorSharedPreferences.apiToken
    }

    fun getWebinarResponse(): Flow<ApiResponseWrapper<Any?>> = flow<ApiResponseWrapper<Any?>> {
        emit(ApiResponseWrapper.Loading("Loading the Webinar Api"))
        // This delay sits outside the try, so a cancellation during the 500 ms pause reaches the
        // collector rather than becoming an Error.
        delay(500)
        try {
            if (isPremiumUser) {
                val apiResponse: retrofit2.Response<WebinarResponse> = api.getWebinarApi(
                    authorization = "Bearer $accessToken",
                )
                return@flow emit(
                    if (apiResponse.isSuccessful && apiResponse.body() != null) {
                        // The premium check is case-sensitive: a status of "Success" yields an
                        // Error carrying the body's message, whereas the free branch below would
                        // accept it.
                        if (apiResponse.body()?.status == "success") ApiResponseWrapper.Success(
                            data = apiResponse.body()
                        ) else ApiResponseWrapper.Error(apiResponse.body()?.message)
                    } else {
                        // If the error body is not valid JSON, or has no "message" key, JSONObject
                        // throws, and the catch below emits an Error holding that exception.
                        val errorMessage = apiResponse.errorBody()?.string()
                        val jsonErrorMessage =
                            if (errorMessage != null) JSONObject(errorMessage) else null
                        ApiResponseWrapper.Error(
                            data = (showErrorCheck(
                                message = jsonErrorMessage?.get("message")?.toString(),
                                statusCode = apiResponse.code()
                            ))
                        )
                    }
                )
            } else {
                val apiResponse: retrofit2.Response<WebinarResponse> = api.getFreeWebinar(
                    authorization = "Bearer $accessToken",
                )
                return@flow emit(
                    if (apiResponse.isSuccessful && apiResponse.body() != null) {
                        // Both sides are uppercased, so "success", "Success" and "SUCCESS" all
                        // count as success.
                        if (apiResponse.body()?.status?.uppercase() == "Success".uppercase()) {
                            setLogCat("FreeWebinar", "${apiResponse.body()}")
                            ApiResponseWrapper.Success(data = apiResponse.body())
                        } else ApiResponseWrapper.Error(apiResponse.body()?.message)
                    } else {
                        val errorMessage = apiResponse.errorBody()?.string()
                        val jsonErrorMessage =
                            if (errorMessage != null) JSONObject(errorMessage) else null
                        ApiResponseWrapper.Error(
                            data = (showErrorCheck(
                                message = jsonErrorMessage?.get("message")?.toString(),
                                statusCode = apiResponse.code()
                            ))
                        )
                    }
                )
            }

        } catch (e: Exception) {
            // Every exception is logged with the same apiUrl, whichever endpoint was called.
            logCustomErrorMessage(
                userId = talvanorSharedPreferences.userId,
                error = e,
                apiUrl = "users/webinars",
                authToken = accessToken
            )
            return@flow emit(ApiResponseWrapper.Error(exception = e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Registers the stored free-account user for the given webinar; unlike the listing flow, it
     * has no initial delay and no error logging.
     */
    fun registerToFreeWebinarResponse(webinarId: Int): Flow<ApiResponseWrapper<Any?>> =
        flow<ApiResponseWrapper<Any?>> {

            emit(ApiResponseWrapper.Loading("Register In Webinar..."))
            try {
                // Read on every call, unlike the lazily cached token.
                val idFreaAccountUser = talvanorSharedPreferences.freeAccountUserId
                val apiResponse: retrofit2.Response<JoinParentingWebinar> = api.registerToFreeWebinar(
                    userId = idFreaAccountUser,
                    webinarId = webinarId,
                    authorization = "Bearer $accessToken",
                )
                return@flow emit(
                    if (apiResponse.isSuccessful && apiResponse.body() != null) {
                        // Only the exact string "Success" counts; "success" produces an Error with
                        // the body's message.
                        if (apiResponse.body()?.status == "Success") ApiResponseWrapper.Success(
                            data = apiResponse.body()
                        ) else ApiResponseWrapper.Error(apiResponse.body()?.message)
                    } else {
                        // The message joins the error body object's string form with the HTTP
                        // status message; the body's JSON is not parsed here.
                        ApiResponseWrapper.Error("Unable to ${apiResponse.errorBody()} ${apiResponse.message()}")
                    }
                )
            } catch (e: Exception) {
                return@flow emit(ApiResponseWrapper.Error(exception = e))
            }
        }.flowOn(Dispatchers.IO)
}
