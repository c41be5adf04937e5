/*
 * Requests a support authorization token for the current user and exposes it as a flow of Loading
 * followed by one Success or Error wrapper, run on Dispatchers.IO. One preferences instance
 * supplies the bearer token, the user id used in error logging, and the stored expert chat token
 * pair that getSessionNavigationID hands to getFeatureExpertSessionId.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.zohotoken.ZohoTokenApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import com.talvanor.uptoddapp.host.utils.getFeatureExpertSessionId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Repository for the Zoho support authorization.
 * - Fetches the support token response from the API
 * - Provides expert session navigation info
 */
class ZohoLoginRepository(
    application: Application,
    private val zohoTokenApi: ZohoTokenApi
) {
    /** Shared preferences instance for reading local data */
    private val sharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /** Stored app API token for authentication */
    private val appToken: String by lazy {
        // This is cached after the first read, so a token stored later is not picked up by this
        // instance.
        sharedPreferences.apiToken
    }

    /**
     * Makes an API call and handles states:
     * - Loading
     * - Success
     * - Error
     */
    fun getZohoResponse(): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Support Option..."))
        // The Loading message stays on screen for 500 ms before the call, on every collection.
        delay(500)

        val apiResponse = try {
            val response = zohoTokenApi.zohoApiResponse(
                authorization = "Bearer $appToken"
            )
            if (response.isSuccessful && response.body() != null) {
                val status = response.body()?.status?.uppercase()
                // A null status becomes null after uppercase(), which does not equal "SUCCESS", so
                // it yields an Error that carries the body's message.
                if (status == "SUCCESS") {
                    ApiResponseWrapper.Success(data = response.body())
                } else {
                    ApiResponseWrapper.Error(data = response.body()?.message)
                }
            } else {
                // Parsing happens inside the try, so a non-JSON error body or a missing "message"
                // key throws JSONException and ends as an exception Error.
                val jsonObj = response.errorBody()?.string()?.let { JSONObject(it) }
                ApiResponseWrapper.Error(
                    data = showErrorCheck(jsonObj?.get("message")?.toString(), response.code())
                )
            }
        } catch (e: Exception) {
            logCustomErrorMessage(
                sharedPreferences.userId,
                e,
                "users/support-jwt-authorization",
                appToken
            )
            ApiResponseWrapper.Error(exception = e)
        }
        emit(apiResponse)
    }.flowOn(Dispatchers.IO)

    /** Returns the expert session ID derived from the stored expert chat token */
    fun getSessionNavigationID(): String? {
        // The value stored under these two keys is read as a pair, and its first and second are
        // passed on in that order; a null result is returned unchanged.
        val pair = sharedPreferences.getExpertChatToken(
            "Expert_CHAT_SESISON_FOR_SAGE",
            "Expert_CHAT_SESISON_SAGE_EXPRIY"
        )
        return getFeatureExpertSessionId(pair.first, pair.second)
    }
}
