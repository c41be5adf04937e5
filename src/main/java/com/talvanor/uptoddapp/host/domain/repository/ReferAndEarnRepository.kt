/*
 * Fetches and submits refer-and-earn data for the signed-in user. Each call returns a cold Flow
 * that runs on the IO dispatcher and emits a Loading wrapper, then one Success or Error wrapper.
 * The saved subscription type decides which injected ReferAndEarnApi serves a call: premium users
 * go to api, everyone else to apiV1. The token and the premium flag are read once and cached, so
 * this instance does not see later changes to the stored values. HTTP failures, non-success
 * statuses and thrown exceptions all become Error wrappers instead of reaching the collector.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse
import com.talvanor.uptoddapp.host.domain.model.referandearn.request.ReferAndEarnRequest
import com.talvanor.uptoddapp.host.domain.network.api.referandearn.ReferAndEarnApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import retrofit2.Response
import java.util.Locale

class ReferAndEarnRepository(
    application: Application,
    private val api: ReferAndEarnApi,
    private val apiV1: ReferAndEarnApi
) {

    private val talvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * Read on first use and kept for the repository's lifetime; every request sends it as a Bearer
     * header.
     */
    private val accessToken: String by lazy {
        talvanorSharedPreferences.getApiToken()
    }

    /**
     * The comparison is exact and case-sensitive, so any other stored value counts as free.
     */
    private val isPremium: Boolean by lazy {
        getSubscriptionType() == "PREMIUM_PROGRAM"
    }

    fun getSubscriptionType() = talvanorSharedPreferences.getSubscriptionType()

    fun getReferAndEarn(): Flow<ApiResponseWrapper<out Any?>> = flow {
        emit(ApiResponseWrapper.Loading(data = "Refer And Earn..."))
        val apiResponseWrapper = try {
            val response: Response<ReferAndEarnResponse> = if (isPremium) {
                api.getReferResponse("Bearer $accessToken")
            } else {
                apiV1.getFreeReferResponse("Bearer $accessToken")
            }
            // A 2xx response with no body is handled the same way as a failed response.
            if (response.isSuccessful && response.body() != null) {
                // The status check ignores case, so "success" and "Success" both pass. Any other
                // or missing status goes to errorWrapper, where a 2xx response has no error body,
                // so showErrorCheck gets a null message.
                when (response.body()?.status?.uppercase(Locale.ROOT)) {
                    "SUCCESS" -> {
                        ApiResponseWrapper.Success(response.body())
                    }
                    else -> {
                        errorWrapper(response)
                    }
                }
            } else {
                errorWrapper(response)
            }
        } catch (e: Exception) {
            // Exceptions are logged with the user id and then become an Error that carries the
            // exception. This includes JSON errors thrown from errorWrapper.
            logCustomErrorMessage(
                talvanorSharedPreferences.getUserId(),
                e, "users/app-content/recipes", accessToken
            )
            ApiResponseWrapper.Error(exception = e)
        }
        emit(apiResponseWrapper)
    }.flowOn(Dispatchers.IO)

    fun submitReferAndEarn(authorization: ReferAndEarnRequest): Flow<ApiResponseWrapper<out Any?>> =
        flow {
            emit(ApiResponseWrapper.Loading(data = "Updating Refer And Earn..."))
            val apiResponseWrapper = try {
                val response: Response<DeliveryOrderResponse> = if (isPremium) {
                    api.setReferResponse("Bearer $accessToken", authorization)
                } else {
                    apiV1.submitFreeReferResponse("Bearer $accessToken", authorization)
                }
                if (response.isSuccessful && response.body() != null) {
                    // Success needs both the outer status and a data status code of 1
                    if (response.body()?.status?.uppercase(Locale.ROOT) == "SUCCESS" &&
                        response.body()?.data?.statusCode == 1
                    ) {
                        ApiResponseWrapper.Success(response.body())
                    } else {
                        // Here the server's own data message is passed on instead of going through
                        // errorWrapper.
                        ApiResponseWrapper.Error(
                            data = response.body()?.data?.message,
                            exception = null
                        )
                    }
                } else {
                    errorWrapper(response)
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    talvanorSharedPreferences.getUserId(),
                    e, "users/refer-earns", accessToken
                )
                ApiResponseWrapper.Error(exception = e)
            }
            emit(apiResponseWrapper)
        }.flowOn(Dispatchers.IO)

    /**
     * Reads the error body as a string, which consumes it, and parses it as JSON. The "message"
     * field and the HTTP code then go to showErrorCheck. A body that is not JSON, or has no
     * "message" key, makes JSONObject throw; the caller's catch turns that into an Error.
     */
    private fun errorWrapper(response: Response<*>) = response.errorBody().run {
        val responseBody = this?.string()?.let { JSONObject(it) }

        ApiResponseWrapper.Error(
            data = showErrorCheck(
                responseBody?.get("message")?.toString(),
                response.code()
            ), exception = null
        )
    }
}
