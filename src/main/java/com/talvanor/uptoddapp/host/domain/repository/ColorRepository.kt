/*
 * Fetches the app's colour content as a cold Flow that emits Loading, waits 500 ms, then emits
 * exactly one Success or Error for each collection. The network call, parsing and error logging
 * run on Dispatchers.IO through flowOn. The preferences instance and bearer token are resolved
 * lazily on first use and then shared by every later call.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.color.ColorApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ColorRepository(private val application: Application, private val colorApi: ColorApi) {
    private val sharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    /**
     * Read once on first access; later calls reuse this value rather than querying preferences
     * again.
     */
    private val accessToken by lazy { sharedPreferences.getApiToken() }

    fun getColorApiInterface(): Flow<ApiResponseWrapper<*>> {
        return flow {
            emit(ApiResponseWrapper.Loading("Loading Color..."))
            delay(500)
            try {
                val response =
                    colorApi.getColorApiInterface("Bearer $accessToken")
                val result = if (response.isSuccessful && response.body() != null) {
                    // Status is uppercased before comparing, so "success" or "Success" also count;
                    // any other status, null included, becomes Error with the body's message.
                    if (response.body()?.status?.uppercase() == "SUCCESS") ApiResponseWrapper.Success(
                        response.body()
                    )
                    else ApiResponseWrapper.Error(response.body()?.message, null)
                } else {
                    // A body that is not JSON or has no "message" key makes org.json throw, which
                    // the catch below turns into an Error.
                    val error =
                        response.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(error, response.code()), null)
                }

                emit(result)
            } catch (e: Exception) {
                logCustomErrorMessage(
                    sharedPreferences.getUserId(),
                    e,
                    "users/app-content/colors",
                    accessToken
                )
                // Exceptions are logged against the endpoint path, then surfaced as an Error
                // carrying the exception and no message.
                emit(ApiResponseWrapper.Error(null, e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
