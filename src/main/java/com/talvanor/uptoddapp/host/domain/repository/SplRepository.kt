/*
 * Wraps three SPL network calls in cold flows that each emit Loading, then exactly one Success or
 * Error. Every call sends the stored API token as a Bearer header and runs upstream on the IO
 * dispatcher. On a failed HTTP response, the JSON error body's message and the status code go
 * through showErrorCheck. Thrown exceptions are logged with the user id and an endpoint label,
 * then emitted as an Error carrying the exception.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.spl.SplResponse
import com.talvanor.uptoddapp.host.domain.model.spl.user.SplUserParticipant
import com.talvanor.uptoddapp.host.domain.network.api.spl.SplInterfaceApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONObject

class SplRepository(application: Application, private val api: SplInterfaceApi) {

    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * Kotlin lazy reads the token on first use and keeps that value for the life of this
     * repository instance.
     */
    private val authToken by lazy {
        sharedPreferences.getApiToken()
    }

    fun splResponseApis() = flow {
        emit(ApiResponseWrapper.Loading("Loading..."))
        try {
            val splResponse = api.splResponseApis("Bearer $authToken")
            // A 2xx response needs a non-null body and a case-insensitive "SUCCESS" status, so
            // "success" also passes.
            if (splResponse.isSuccessful && splResponse.body() != null) {
                if ((splResponse.body() as? SplResponse)?.status?.uppercase() == "SUCCESS") {
                    emit(ApiResponseWrapper.Success(splResponse.body()))
                } else {
                    // Successful call but the server reported a non-success status
                    emit(ApiResponseWrapper.Error((splResponse.body() as? SplResponse)?.message, null))
                }
            } else {
                // A non-JSON error body, or one without a "message" key, throws JSONException
                // here, which the catch below turns into an Error carrying that exception.
                val jsonObjErrorBody = splResponse.errorBody()?.string()?.let {
                    JSONObject(it)
                }
                val errorMsg = jsonObjErrorBody?.get("message")?.toString()
                emit(ApiResponseWrapper.Error(showErrorCheck(errorMsg, splResponse.code()), null))
            }
        } catch (e: Exception) {
            // The label only tags the log entry with the endpoint that failed.
            logCustomErrorMessage(sharedPreferences.getUserId(), e, "users/spl", authToken)
            emit(ApiResponseWrapper.Error(null, e))
        }
    }.flowOn(Dispatchers.IO)

    fun splResponseUserApis(splStatus: Boolean?) = flow {
        emit(ApiResponseWrapper.Loading("Loading..."))
        try {
            // splStatus is forwarded unchanged and may be null.
            val splResponse = api.splResponseUserApis("Bearer $authToken", splStatus)
            when {
                // A 2xx response with a non-success status also lands in the else branch. There
                // Retrofit's errorBody() is null, so showErrorCheck receives a null message with
                // the 2xx code.
                splResponse.isSuccessful && splResponse.body() != null && (splResponse.body() as? SplUserParticipant)?.status?.uppercase() == "SUCCESS" -> {
                    emit(ApiResponseWrapper.Success(splResponse.body()))
                }
                else -> {
                    val jsonObjErrorBody = splResponse.errorBody()?.string()?.let {
                        JSONObject(it)
                    }
                    val errorMsg = jsonObjErrorBody?.get("message")?.toString()
                    emit(ApiResponseWrapper.Error(showErrorCheck(errorMsg, splResponse.code()), null))
                }
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(), e, "users/spl/league", authToken)
            emit(ApiResponseWrapper.Error(null, e))
        }
    }.flowOn(Dispatchers.IO)

    fun splProgramExtension() = flow {
        emit(ApiResponseWrapper.Loading("Loading..."))
        try {
            val splResponse = api.splProgramExtensionApis("Bearer $authToken")
            when {
                // No status field is checked here. Any non-null 2xx body yields the fixed message
                // below, and the body itself is not passed on.
                splResponse.isSuccessful && splResponse.body() != null -> {
                    emit(ApiResponseWrapper.Success("Congratulations, your subscription has been extended by 10 days\nHappy Parenting"))
                }
                else -> {
                    val jsonObjErrorBody = splResponse.errorBody()?.string()?.let {
                        JSONObject(it)
                    }
                    val errorMsg = jsonObjErrorBody?.get("message")?.toString()
                    emit(ApiResponseWrapper.Error(showErrorCheck(errorMsg, splResponse.code()), null))
                }
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(), e, "users/toddy-coin-rewards/extend-program", authToken)
            emit(ApiResponseWrapper.Error(null, e))
        }
    }.flowOn(Dispatchers.IO)
}
