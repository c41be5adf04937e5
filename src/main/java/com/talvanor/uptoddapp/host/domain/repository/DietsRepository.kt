/*
 * Fetches the diet overview with a bearer token and exposes it as a cold flow that emits Loading,
 * then a Success or Error, with the upstream work running on the IO dispatcher. Errors come from a
 * body status other than SUCCESS, a failed HTTP response, or a thrown exception, which is logged
 * with the user id first.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.diets.DietsApiResponse
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class DietsRepository(application: Application, private val api: DietsApiResponse) {
    private val talvanorSharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }

    /**
     * Read once on first use and then cached, so a token changed later in preferences is not seen
     * by this instance.
     */
    private val accessToken by lazy { talvanorSharedPreferences.apiToken }

fun getDietsResponse(): Flow<ApiResponseWrapper<Any?>> = flow<ApiResponseWrapper<Any?>> {
    emit(ApiResponseWrapper.Loading("Loading Activity Item"))
    try {
        val response = api.dietsResponseApi("Bearer ${accessToken}")
        if (response.isSuccessful && response.body() != null) {
            val status = response.body()?.status
            // The match ignores case, so "success" also counts, and a null status goes to the
            // error branch.
            if (status?.uppercase() == "SUCCESS") {
                emit(
                    ApiResponseWrapper.Success(
                        response.body()
                    )
                )
            } else {
                val message = response.body()?.message
                emit(ApiResponseWrapper.Error(message,
                    null))
            }
        } else {
            // A missing error body leaves message null, so showErrorCheck works from the HTTP code
            // alone.
            val jsonObject = response.errorBody()?.string()?.let { JSONObject(it) }

            val message = jsonObject?.get("message")?.toString()
            emit(
                ApiResponseWrapper.Error(
                    showErrorCheck(message, response.code()),
                    null
                )
            )
        }
    } catch (ex: Exception) {
        // This also catches JSON parsing failures from the error body above.
        logCustomErrorMessage(
            talvanorSharedPreferences.userId,
            ex,
            "users/app-content/diet-overview",
            accessToken
        )
        emit(
            ApiResponseWrapper.Error(
                null,
                ex
            )
        )
    }
}.flowOn(Dispatchers.IO)

}
