/*
 * Fetches baby certificates as a flow that emits a Loading state, waits half a second, then emits
 * one Success or Error built from the API reply. The bearer token is taken lazily from shared
 * preferences and cached for the repository's lifetime. The work runs on the IO dispatcher.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.devreport.DevReportApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class BabyCertificatesRepository(
    private val application: Application,
    private val apiV2: DevReportApi
) {
    private val sharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    private val apiToken by lazy { sharedPreferences.apiToken }

    fun getBabyCertificates(): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Baby Certificates"))
        delay(500)
        val response = try {
            apiV2.getBabyCertificated("Bearer $apiToken").run {
                // A 2xx reply whose status is not SUCCESS also goes to the else branch. There the
                // message is read from errorBody rather than from body().
                if (isSuccessful && body() != null && body()?.status?.uppercase() == "SUCCESS") {
                    ApiResponseWrapper.Success(body())
                } else {
                    // The server reports failures as a JSON body with a "message" field
                    val errorJson = errorBody()?.string()?.let { JSONObject(it) }
                    ApiResponseWrapper.Error(
                        showErrorCheck(errorJson?.get("message")?.toString(), code()),
                        null
                    )
                }
            }

        } catch (e: Exception) {
            // Also reached when the error body is not valid JSON or lacks a "message" key, since
            // JSONObject throws in those cases.
            logCustomErrorMessage(
                userId = sharedPreferences.userId,
                error = e,
                apiUrl = "users/certificates",
                authToken = apiToken
            )
            ApiResponseWrapper.Error(null, e)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

}
