/*
 * Fetches paged notifications and marks a notification as viewed through two instances of the same
 * API, authenticating both with a bearer token from shared preferences. Page fetches return the
 * raw Retrofit response for the caller to unwrap. Marking as viewed emits Loading, then one
 * Success or Error, on the IO dispatcher. Token and subscription tier are read once per instance,
 * on first use.
 */
package com.talvanor.uptoddapp.host.domain.repository.notifcation

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.notfication.NotificationResponse
import com.talvanor.uptoddapp.host.domain.model.notfication.request.NotificationRequest
import com.talvanor.uptoddapp.host.domain.network.api.notfication.NotificationApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import retrofit2.Response

class NotificationRepository(
    private val application: Application,
    private val notificationApi: NotificationApi,
    private val notificationApiV2: NotificationApi,
) {

    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    private val accessToken by lazy {
        sharedPreferences.apiToken
    }

    /**
     * True only for the exact strings PREMIUM_PROGRAM or SUPER_DAILY_PROGRAM; any other value,
     * including null, counts as the intro tier.
     */
    private val programType: Boolean by lazy {
        sharedPreferences.subscriptionType == "PREMIUM_PROGRAM" || sharedPreferences.subscriptionType == "SUPER_DAILY_PROGRAM"
    }

    /**
     * Non-premium users send programType INTRO_PROGRAM, while premium users pass null for it.
     * Nothing is caught here, so HTTP failures and thrown exceptions reach the caller.
     */
    suspend fun getNotificationResponse(page: Int): Response<NotificationResponse> {
        return notificationApiV2.getNotificationResponse(
            "Bearer $accessToken",
            programType = if(!programType) "INTRO_PROGRAM" else null,
            page = page
        )
    }

    fun submitNotificationResponse(request: NotificationRequest): Flow<ApiResponseWrapper<String>> =
        flow {
            emit(ApiResponseWrapper.Loading("Summit In Request"))
            // The 500 ms pause comes after Loading is emitted, so collectors see the loading state
            // before the request starts.
            delay(500)
            emit(try {
                val response = notificationApi.setNotificationIsViewed(
                    "Bearer $accessToken",
                    request
                )
                if (response.isSuccessful && response.body() != null) {
                    val responseDelivery=response.body()
                    val status=responseDelivery?.status?.uppercase()
                    // The status is uppercased before comparing, so success or Success both count.
                    // The success data is the request's own notificationId, not anything from the
                    // body.
                    if (status == "SUCCESS") {
                        ApiResponseWrapper.Success(
                            data = request.notificationId
                        )
                    } else {
                        ApiResponseWrapper.Error(
                            data = responseDelivery?.message,
                        )
                    }
                } else {
                    val errorBody = response.errorBody()?.string()
                    // A non-JSON error body, or one without a message key, makes JSONObject throw,
                    // and the catch below turns that into an Error.
                    val json = if (errorBody != null) JSONObject(errorBody) else null
                    ApiResponseWrapper.Error(
                        showErrorCheck(
                            json?.get("message")
                                ?.toString(),
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                // Failures are logged with the user id, endpoint path and token before becoming an
                // Error that carries the exception.
                logCustomErrorMessage(
                    userId = sharedPreferences.userId,
                    error = e,
                    apiUrl = "users/notifications",
                    authToken = accessToken
                )
                ApiResponseWrapper.Error(
                    exception = e
                )

            })
        }.flowOn(Dispatchers.IO)
}
