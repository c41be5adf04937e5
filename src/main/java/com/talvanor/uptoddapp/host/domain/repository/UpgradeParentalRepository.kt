/*
 * Upgrades the account from prenatal to postnatal as a cold flow. It emits Loading, waits, submits
 * the request, and on a success status writes the postnatal state to preferences before emitting
 * Success. Collectors reacting to Success therefore already see the updated preferences. Failures
 * follow the same three paths: a non-success status, an HTTP error parsed from the JSON body, and
 * a caught exception that is logged. Everything runs on Dispatchers.IO.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.parental.ParentalApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class UpgradeParentalRepository(
    application: Application,
    private val api: ParentalApi,
) {
    private val sharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Cached on first access by lazy, so later token changes in preferences are not seen by this
     * instance.
     */
    private val accessToken: String by lazy {
        sharedPreferences.getApiToken()
    }

    fun getParentalToPostnatal(
    ): Flow<ApiResponseWrapper<*>>{
        return flow {
            emit(ApiResponseWrapper.Loading("Upgrading to Postnatal"))
            // Holds the Loading state for at least 500 ms before the network call starts.
            delay(500L)
            try {
                val response = api.submitParentalApi("Bearer $accessToken")
                if (response.isSuccessful && response.body() != null) {
                    // equals with ignoreCase = true accepts any casing. A null status returns
                    // false and falls through to Error.
                    if (response.body()?.status.equals("success",true)) {
                        sharedPreferences.setPreOrPostNatal("POSTNATAL")
                        // The body was checked non-null above. The write must stay before emit so
                        // preferences are updated before Success reaches collectors.
                        sharedPreferences.onBoarding(response.body()!!)
                        emit(ApiResponseWrapper.Success(response.body()))
                    } else {
                        emit(ApiResponseWrapper.Error(response.body()?.message, null))
                    }
                } else {
                    var message: String? = null
                    // Parses the error body's "message" when a body exists. Non-JSON content or a
                    // missing key throws into the catch block.
                    response.errorBody()?.string().also { errorResponse ->
                        (if (errorResponse != null)
                            JSONObject(errorResponse)

                        else null).also { json ->
                            message = json?.get("message")?.toString()
                        }
                    }
                    emit(
                        ApiResponseWrapper.Error(
                            showErrorCheck(
                                message,
                                response.code()
                            ),
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                // Logs the user id, this endpoint path and the token, then emits an Error holding
                // the exception.
                logCustomErrorMessage(sharedPreferences.userId, e, "users/prenatal-to-postnatal",accessToken)
                emit(ApiResponseWrapper.Error(null, e))
            }
        }.flowOn(Dispatchers.IO)
    }

}
