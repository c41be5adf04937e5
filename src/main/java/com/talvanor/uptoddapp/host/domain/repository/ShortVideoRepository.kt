/*
 * Fetches the short-video tips as a cold Flow that emits a Loading state, waits half a second, and
 * then emits exactly one Success or Error. The request runs on Dispatchers.IO through flowOn. It
 * uses a bearer token that is read lazily from shared preferences and then cached.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.shortapi.ShortApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import java.util.Locale

class ShortVideoRepository(
    private val application: Application,
    private val shortApi: ShortApi
) {

    private val sharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    private val accessToken by lazy { sharedPreferences.apiToken }


    fun getShortApi() = flow {

        emit(ApiResponseWrapper.Loading("Loading Helpful daily Tips"))
        delay(500)

        val response: ApiResponseWrapper<Any?> = try {
            val result = shortApi.getShortApi("Bearer $accessToken")
            // A 2xx response with a body still fails unless its status equals SUCCESS after
            // upper-casing. So "success" passes, while a null status becomes an Error carrying the
            // body's message.
            if (result.isSuccessful && result.body() != null) {

                val shortResponse = result.body()
                val status = shortResponse?.status?.uppercase(Locale.ROOT)
                if (status.equals("SUCCESS")) {
                    ApiResponseWrapper.Success(result.body())
                } else {
                    ApiResponseWrapper.Error(result.body()?.message, null)
                }

            } else {
                // The error body is parsed as JSON to get its message. Text that is not JSON, or a
                // missing message key, throws and is handled by the catch below.
                val resultString = result.errorBody()?.string()?.let { JSONObject(it) }
                val message = resultString?.get("message")?.toString()
                ApiResponseWrapper.Error(showErrorCheck(message, result.code()), null)
            }
        } catch (e: Exception) {
            logCustomErrorMessage(
                sharedPreferences.userId,
                e,
                "users/app-content/grandmaa-tips",
                accessToken
            )
            ApiResponseWrapper.Error(null, e)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

}
