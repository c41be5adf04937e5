/*
 * Wraps the onboarding baby-detail endpoints in cold flows that emit a Loading state and then one
 * Success or Error result, with the upstream work running on the IO dispatcher. Both request
 * methods read a lazily cached API token from shared preferences and skip the network call when
 * checkUserInput flags that token. They turn HTTP failures into an Error through showErrorCheck,
 * using the "message" field of the JSON error body, and they log thrown exceptions before wrapping
 * them. Submitting details picks one of two endpoints by subscription type and stores the next
 * onboarding step that comes back. A companion helper builds the same wrapper from a locally
 * stored JSON file.
 */
package com.talvanor.uptoddapp.host.domain.repository.onbarding

import android.app.Application
import com.google.gson.Gson
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.BabyDetailsRequest
import com.talvanor.uptoddapp.host.domain.network.api.onBoarding.OnBoardingApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.readFromFile
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class BabyDetailRepository(
    private val application: Application,
    private val onBoardingApi: OnBoardingApi
) {
    private val talvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * Read once on first use and kept for the life of this repository, so a token saved to
     * preferences later is not seen here.
     */
    private val apiToken by lazy {
        talvanorSharedPreferences.getApiToken()
    }

    /**
     * Also fixed at first access: true only for the two listed subscription values, and it decides
     * which submit endpoint is called.
     */
    private val isPremiumProgram by lazy {
        talvanorSharedPreferences.getSubscriptionType() == "PREMIUM_PROGRAM" ||
                talvanorSharedPreferences.getSubscriptionType() == "SUPER_DAILY_PROGRAM"
    }

    /**
     * Unlike isPremiumProgram, this reads preferences again on every access.
     */
    val programType: String
        get() = talvanorSharedPreferences.getSubscriptionType()

    fun getBabyDetailResponse(): Flow<ApiResponseWrapper<*>> {
        return flow {
            emit(ApiResponseWrapper.Loading("Please wait Baby Detail Request..."))
            val result: ApiResponseWrapper<*> = try {
                // When checkUserInput returns true for the token's string form, no request is sent
                // and an Error is returned straight away.
                if (checkUserInput(apiToken.toString())) {
                    ApiResponseWrapper.Error("Unable to get AuthToken", null)
                } else {
                    val response = onBoardingApi.getBabyDetails(
                        authorization = "Bearer $apiToken"
                    )
                    if (response.isSuccessful) {
                        val responseData = response.body()
                        if (responseData != null) {
                            ApiResponseWrapper.Success(responseData)
                        } else {
                            ApiResponseWrapper.Error("Unable to Get Response", null)
                        }
                    } else {
                        // The error body is parsed as JSON. A non-JSON body or a missing "message"
                        // key makes JSONObject throw, and the catch below turns that into a logged
                        // Error(null, e).
                        ApiResponseWrapper.Error(
                            showErrorCheck(
                                message = response.errorBody()?.string()
                                    ?.let { JSONObject(it) }
                                    ?.get("message")?.toString(),
                                statusCode = response.code()
                            ), null
                        )
                    }
                }
            } catch (e: Exception) {
                // Logs the user id, the endpoint label and the token with the exception, then
                // yields an Error that carries the exception and no message.
                logCustomErrorMessage(
                    userId = talvanorSharedPreferences.getUserId(),
                    error = e,
                    apiUrl = "users/babies",
                    authToken = apiToken
                )
                ApiResponseWrapper.Error(null, e)
            }
            // The result is worked out inside the try but emitted outside it, so an exception
            // thrown by a downstream collector is not caught and relabelled as an API error.
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    fun submitBabyDetail(request: BabyDetailsRequest): Flow<ApiResponseWrapper<*>> {
        return flow {
            emit(ApiResponseWrapper.Loading("Please wait BabyDetail Request..."))
            val result: ApiResponseWrapper<*> = try {
                if (checkUserInput(apiToken.toString())) {
                    ApiResponseWrapper.Error("Unable to get AuthToken", null)
                } else {
                    // Premium and super daily subscribers go to sendBabyResponse, and every other
                    // type goes to the free endpoint. Both receive the same request.
                    val response = if (isPremiumProgram) {
                        onBoardingApi.sendBabyResponse(
                            authorization = "Bearer $apiToken",
                            request = request
                        )
                    } else {
                        onBoardingApi.sendFreeBabyResponse(
                            authorization = "Bearer $apiToken",
                            request = request
                        )
                    }
                    if (response.isSuccessful) {
                        val responseData = response.body()
                        if (responseData != null) {
                            // Preferences are updated only for a successful, non-null body and
                            // before Success is emitted, so a collector reacting to Success can
                            // read the new step. A null booking link is stored as an empty string.
                            talvanorSharedPreferences.updateOnBoardingStep(
                                responseData.data.nextOnboardingStep,
                                responseData.data.sessionBookingLink ?: ""
                            )
                            ApiResponseWrapper.Success(responseData)
                        } else {
                            ApiResponseWrapper.Error("Unable to Get Response", null)
                        }
                    } else {
                        ApiResponseWrapper.Error(
                            showErrorCheck(
                                message = response.errorBody()?.string()
                                    ?.let { JSONObject(it) }
                                    ?.get("message")?.toString(),
                                statusCode = response.code()
                            ), null
                        )
                    }
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    userId = talvanorSharedPreferences.getUserId(),
                    error = e,
                    apiUrl = "users/babies",
                    authToken = apiToken
                )
                ApiResponseWrapper.Error(null, e)
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    companion object {

        // Builds a response from a JSON file stored locally
        inline fun <reified T> response(
            application: Application,
            string: String
        ): ApiResponseWrapper<*> {
            val response = readFromFile(application, string)
            val responseData = Gson().fromJson<T>(response, T::class.java)
            return if (responseData != null) {
                ApiResponseWrapper.Success(responseData)
            } else {
                ApiResponseWrapper.Error("Unable to Get Response", null)
            }
        }
    }
}
