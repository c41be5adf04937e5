/*
 * Sends either a next-kit order or a delivery address to the backend and reports progress as flows
 * of ApiResponseWrapper values. Both submit methods follow one path: emit Loading, emit an Error
 * and stop if checkUserInput returns true for the token's string form, otherwise call the API with
 * a Bearer header. After the call they emit Success with the body, an Error for an empty body, or
 * an Error built from the error body's message and the HTTP code. Exceptions are logged with the
 * user id and endpoint path, then emitted as an Error carrying the exception, and both flows run
 * upstream on Dispatchers.IO.
 */
package com.talvanor.uptoddapp.host.domain.repository.onbarding

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.request.Address
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.request.SecondKitOrderRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.network.api.onBoarding.OnBoardingApi
import com.talvanor.uptoddapp.host.domain.network.api.secondKit.SecondKitApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class DeliveryDetailFindRepository(
    private val application: Application,
    private val onBoardingApi: OnBoardingApi,
    private val secondKitApi: SecondKitApi
) {

    /**
     * The preferences singleton is obtained lazily, so the application context is first used when
     * a method touches preferences.
     */
    private val talvanorSharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    /**
     * The token is read once per repository instance and then cached, so a token saved to
     * preferences after the first read is not seen here.
     */
    private val apiToken by lazy { talvanorSharedPreferences.getApiToken() }


    /**
     * Each collection of the returned flow repeats the whole request, including the Loading
     * emission.
     */
    fun submitSecondKitRepository(data: SecondKitOrderRequest): Flow<ApiResponseWrapper<out Any>> {
        return flow {
            emit(ApiResponseWrapper.Loading("Summiting your Response"))
            try {
                if (apiToken.toString().checkUserInput()) {
                    emit(ApiResponseWrapper.Error("Unable to get AuthToken", null))
                } else {

                    val response = secondKitApi.getKitResponseApi(
                        "Bearer $apiToken",
                        data
                    )
                    if (response.isSuccessful) {
                        val responseBody: DeliveryOrderResponse? = response.body()
                        if (responseBody != null) {
                            emit(ApiResponseWrapper.Success(responseBody))
                        } else {
                            emit(ApiResponseWrapper.Error("Unable to Get Response", null))
                        }
                    } else {

                        // A body that is not valid JSON, or one without a message key, makes
                        // JSONObject or get throw JSONException. That exception reaches the catch
                        // below and is reported as an exception Error rather than through
                        // showErrorCheck.
                        val responseErrorBody = response.errorBody()?.string()?.let { JSONObject(it) }
                        val errorMessage = responseErrorBody?.get("message")?.toString()
                        // The server's message, which may be null, is combined with the status
                        // code to form the text passed to the Error.
                        val errorStatus = showErrorCheck(errorMessage, response.code())
                        emit(ApiResponseWrapper.Error(errorStatus, null))

                    }

                }
            } catch (exception: Exception) {
                // The endpoint path passed here identifies which request failed in the error log.
                logCustomErrorMessage(talvanorSharedPreferences.getUserId(),exception,"users/kits/next-kit",apiToken)
                emit(ApiResponseWrapper.Error(null, exception))
            }


        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same request and error handling as the kit order, but a successful body also updates the
     * stored onboarding state.
     */
    fun submitDeliveryDetail(user: Address): Flow<ApiResponseWrapper<out Any>> {
        return flow {
            emit(ApiResponseWrapper.Loading("Please wait for Update Address."))
            try {
                if (apiToken.toString().checkUserInput()) {
                    emit(ApiResponseWrapper.Error("Unable to get AuthToken", null))
                } else {

                    val response = onBoardingApi.submitDeliveryApi(
                        "Bearer $apiToken",
                        user
                    )
                    if (response.isSuccessful) {
                        val responseBody: OnBoardingResponse? = response.body()
                        if (responseBody != null) {
                            // Update the onboarding step with the correct values from the response
                            talvanorSharedPreferences.updateOnBoardingStep(
                                responseBody.data.nextOnboardingStep,
                                responseBody.data.sessionBookingLink ?: "" // Handle null session booking link
                            )
                            emit(ApiResponseWrapper.Success(responseBody))
                        } else {
                            emit(ApiResponseWrapper.Error("Unable to Get Response", null))
                        }
                    } else {

                        // Same parsing rules as the kit order: malformed JSON or a missing message
                        // key ends in the catch.
                        val responseErrorBody = response.errorBody()?.string()?.let { JSONObject(it) }
                        val errorMessage = responseErrorBody?.get("message")?.toString()
                        val errorStatus = showErrorCheck(errorMessage, response.code())
                        emit(ApiResponseWrapper.Error(errorStatus, null))

                    }

                }
            } catch (exception: Exception) {
                logCustomErrorMessage(talvanorSharedPreferences.getUserId(),exception,"users/kits/delivery-address",apiToken)
                emit(ApiResponseWrapper.Error(null, exception))
            }


        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reads the subscription type synchronously on the caller's thread, not through a flow or the
     * IO dispatcher.
     */
    fun getProgramType(): String {
        return talvanorSharedPreferences.getSubscriptionType()
    }

}
