/*
 * Runs one toy-suggestion request each time the returned cold flow is collected. It emits Loading,
 * calls the API with a bearer token read from shared preferences, and then emits a single Success
 * or Error. Error covers three cases: a status other than success, an HTTP failure whose message
 * comes from the JSON error body, and a thrown exception, which is logged first. flowOn(IO) runs
 * the request and preference reads off the collector's thread.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.toysuggestion.ToySuggestionApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ToySuggestionRepository(
    application: Application,
    private val api: ToySuggestionApi,
) {
    private val sharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * lazy reads the token once, on first use, and keeps it for this instance's lifetime, so a
     * token saved to preferences later isn't picked up here.
     */
    private val accessToken: String by lazy {
        sharedPreferences.getApiToken()
    }

    fun getToySuggestionResponse(
    ): Flow<ApiResponseWrapper<*>>{
        return flow {
            emit(ApiResponseWrapper.Loading("Loading Toys Activity"))
            try {
                val response = api.toySuggestionApi("Bearer $accessToken")
                if (response.isSuccessful && response.body() != null) {
                    // Upper-casing with Locale.ROOT matches "success" in any letter case without
                    // locale-specific mapping. A null status fails the match and goes to Error.
                    if (response.body()?.status?.uppercase(Locale.ROOT) == "SUCCESS") {
                        emit(ApiResponseWrapper.Success(response.body()))
                    } else {
                        emit(ApiResponseWrapper.Error(response.body()?.message, null))
                    }
                } else {
                    var message: String? = null
                    // The error body is parsed only when present. A body that isn't JSON, or has
                    // no "message" key, makes org.json throw, which lands in the catch block
                    // below.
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
                // Logs the user id, endpoint path and token before emitting an Error that carries
                // the exception and no message.
                logCustomErrorMessage(sharedPreferences.userId, e, "users/app-content/toy-suggestions",accessToken)
                emit(ApiResponseWrapper.Error(null, e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
