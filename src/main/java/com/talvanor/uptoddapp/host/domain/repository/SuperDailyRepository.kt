/*
 * Wraps two calls to a plan API as cold flows that run on the IO dispatcher, each emitting a
 * Loading state first and then one Success or Error wrapper. The bearer token and user id come
 * from a preferences instance built lazily from the Application, so nothing is read until first
 * use. A non-2xx reply becomes a message by parsing the error body as JSON and passing its
 * "message" field and the status code to showErrorCheck. Any exception, including a malformed
 * error body, is logged with the user id and token and becomes an Error carrying that exception.
 * The same preferences also hold the current day string for daily plans.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.mark.MarkSuperRequest
import com.talvanor.uptoddapp.host.domain.network.api.superdayplan.SuperDayPlanProgramApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class SuperDailyRepository(application: Application, private val api: SuperDayPlanProgramApi) {


    private val app by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * The token is read once on first access and then cached for this repository's lifetime, so a
     * token changed later in preferences is not picked up here.
     */
    private val accessToken by lazy {
        app.apiToken
    }

    fun getSuperDayPlanApi(
        day: Int?
    ): Flow<ApiResponseWrapper<out Any?>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Routines..."))
        val result = try {
            val response = api.superDayPlanProgramApi(
                authorization = "Bearer $accessToken",
                day = day
            )

            if (response.isSuccessful && response.body() != null) {
                // Success needs both a 2xx reply and a body status equal to "SUCCESS" ignoring
                // case; for example, "success" passes, while "failed" becomes an Error carrying
                // the body's message.
                if (response.body()?.status?.uppercase() == "SUCCESS") {
                    ApiResponseWrapper.Success(
                        data = response.body()
                    )
                } else {
                    ApiResponseWrapper.Error(
                        data = response.body()?.message,
                        exception = null
                    )
                }
            } else {
                val errorJson = response.errorBody()?.string()?.let { JSONObject(it) }
                val message = showErrorCheck(
                    message = errorJson?.get("message")?.toString(),
                    statusCode = response.code()
                )
                ApiResponseWrapper.Error(
                    data = message,
                    exception = null
                )
            }
        } catch (e: Exception) {
            logCustomErrorMessage(
                userId = app.userId,
                error = e,
                apiUrl = "super-daily-users/app-content/plans",
                authToken = accessToken
            )
            ApiResponseWrapper.Error(
                data = null,
                exception = e
            )
        }

        emit(result)
    }.flowOn(Dispatchers.IO)


    fun setMarkMarkedApi(id: MarkSuperRequest): Flow<ApiResponseWrapper<out Any?>> = flow {
        emit(ApiResponseWrapper.Loading("Routines Marking..."))
        val result = try {

            val response = api.superDailyPostMarkPlan(
                authorization = "Bearer $accessToken",
                data = id
            )

            // Unlike the plan fetch, any 2xx reply with a non-null body counts as success, and the
            // body's status field is not checked.
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    ApiResponseWrapper.Success(data = responseBody)
                } else {
                    ApiResponseWrapper.Error(data = "Unable to Mark", null)
                }

            } else {
                val errorJson = response.errorBody()?.string()?.let { JSONObject(it) }
                val message = showErrorCheck(
                    message = errorJson?.get("message")?.toString(),
                    statusCode = response.code()
                )

                ApiResponseWrapper.Error(
                    data = message,
                    exception = null
                )
            }
        } catch (e: Exception) {
            logCustomErrorMessage(
                userId = app.userId,
                error = e,
                apiUrl = "super-daily-users/app-content/plans",
                authToken = accessToken
            )
            ApiResponseWrapper.Error(
                data = null,
                exception = e
            )
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Stores the day string in preferences, and getCurrentDay reads the same property back.
     */
    fun setCurrentDay(date: String) {
        app.currentDayForDailyPlan = date

    }

    fun getCurrentDay(): String {
        return app.currentDayForDailyPlan
    }
}
