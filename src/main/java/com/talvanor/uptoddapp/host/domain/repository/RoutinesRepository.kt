/*
 * Wraps two routine network calls in cold flows that emit a Loading state, then one Success or
 * Error wrapper, running on the IO dispatcher. Both send the stored token as a bearer header.
 * Failed HTTP responses take their message from the JSON error body via showErrorCheck, and thrown
 * exceptions become an Error carrying the exception.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.routines.markcomplete.RoutineMarkComplete
import com.talvanor.uptoddapp.host.domain.network.api.routines.RoutinesApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONObject

class RoutinesRepository(application: Application, private val api: RoutinesApi) {

    private val sharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    /**
     * Lazy, so the token is read on the first call and then cached, and a token saved later is not
     * picked up by this instance.
     */
    private val accessToken by lazy { sharedPreferences.getApiToken() }

    fun getRoutinesApi(): Flow<ApiResponseWrapper<out Any?>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Routines..."))
        delay(500)
        val apiResponse: ApiResponseWrapper<out Any?> = try {
            val response = api.getRoutines("Bearer $accessToken")
            if (response.isSuccessful && response.body() != null) {
                // Success needs a 2xx code, a body and a status equal to SUCCESS in any case, so
                // "success" passes while "FAILED" yields an Error with the body's message.
                if (response.body()?.status?.uppercase() == "SUCCESS") {
                    ApiResponseWrapper.Success(response.body())
                } else {
                    ApiResponseWrapper.Error(response.body()?.message, null)
                }
            } else {
                // The error body is only parsed when present
                val jsonObject = response.errorBody()?.string()?.let { JSONObject(it) }
                // An error body that is not JSON, or has no message key, throws here, so the catch
                // below returns Error(null, exception) instead.
                val errorMessage = jsonObject?.get("message")?.toString()
                ApiResponseWrapper.Error(showErrorCheck(errorMessage, response.code()), null)
            }
        } catch (exception: Exception) {
            ApiResponseWrapper.Error(null, exception)
        }
        emit(apiResponse)
    }.flowOn(Dispatchers.IO)


    fun setMarkMarkedApi(id: RoutineMarkComplete): Flow<ApiResponseWrapper<out String>> = flow {
        emit(ApiResponseWrapper.Loading("Routines Marking..."))
        val apiResponse: ApiResponseWrapper<out String> = try {
            val response = api.markCompleteRoutines("Bearer $accessToken", id)
            // Only the HTTP code decides success, and the response body is not read.
            if (response.isSuccessful) {
                ApiResponseWrapper.Success("Successfully Marked")
            } else {
                // The error body is only parsed when present
                val jsonObject = response.errorBody()?.string()?.let { JSONObject(it) }
                val errorMessage = jsonObject?.get("message")?.toString()
                ApiResponseWrapper.Error(showErrorCheck(errorMessage, response.code()), null)
            }
        } catch (exception: Exception) {
            // Failures are logged with the stored user id and token before the Error is emitted.
            logCustomErrorMessage(
                userId = sharedPreferences.getUserId(),
                authToken = accessToken,
                error = exception,
                apiUrl = "users/app-content/grandmaa-tips"
            )
            ApiResponseWrapper.Error(null, exception)
        }
        emit(apiResponse)
    }.flowOn(Dispatchers.IO)
}
