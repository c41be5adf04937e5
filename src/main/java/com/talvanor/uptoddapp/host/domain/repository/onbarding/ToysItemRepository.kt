/*
 * Loads the onboarding toy options and submits the chosen toy, each as a cold flow of
 * ApiResponseWrapper states run on the IO dispatcher. Each collection emits Loading, checks the
 * stored API token, calls OnBoardingApi with a Bearer header, and emits one Success or Error. A
 * successful submission also saves the next onboarding step to shared preferences before emitting
 * Success.
 */
package com.talvanor.uptoddapp.host.domain.repository.onbarding

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.selectedToy.SelectedToyRequest
import com.talvanor.uptoddapp.host.domain.network.api.onBoarding.OnBoardingApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ToysItemRepository(
    private val application: Application, private val onBoardingApi: OnBoardingApi
) {

    private val talvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    //get Token
    private val apiToken by lazy {
        // Read once on first access and cached for this repository's lifetime, so a token saved to
        // preferences later is not picked up by this instance.
        talvanorSharedPreferences.getApiToken()
    }

    fun getToysItemRepository() = flow {
        emit(ApiResponseWrapper.Loading("please wait Loading Toys"))
        val result = try {
            // When checkUserInput rejects the token's string form, no request is sent and the flow
            // emits this Error.
            if (apiToken.toString().checkUserInput()) {
                ApiResponseWrapper.Error("Unable to get AuthToken")

            } else {
                val response = onBoardingApi.getToysAPI("Bearer $apiToken")
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        ApiResponseWrapper.Success(responseBody)
                    } else {
                        ApiResponseWrapper.Error("Unable to Get Response")
                    }
                } else {
                    // Takes the "message" field of a JSON error body; a body that is not JSON or
                    // lacks that key makes JSONObject throw, which falls into the catch below
                    // instead.
                    val errorMessageJSON =
                        response.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(errorMessageJSON, response.code()))

                }
            }
        } catch (e: Exception) {
            val userId = talvanorSharedPreferences.getUserId()
            // Logs the failure with the user id, the endpoint path and the token, then turns the
            // exception into an Error state rather than failing the flow.
            logCustomErrorMessage(userId, e, "users/kits/toy-options", apiToken)
            ApiResponseWrapper.Error(exception = e)
        }
        // Emitted after the try, so a collector always sees exactly Loading, then one final state.
        emit(result)
    }.flowOn(Dispatchers.IO)

    fun submitToysItem(info: SelectedToyRequest) = flow {
        emit(ApiResponseWrapper.Loading("Please wait Submitting Toys..."))
        val result = try {
            if (apiToken.toString().checkUserInput()) {
                ApiResponseWrapper.Error("Unable to get AuthToken")
            } else {
                val response = onBoardingApi.submitSelectedToy("Bearer $apiToken", info)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        // Stored before Success is emitted, so collectors reacting to Success read
                        // the new step; a null booking link is stored as an empty string.
                        talvanorSharedPreferences.updateOnBoardingStep(
                            responseBody.data.nextOnboardingStep, responseBody.data.sessionBookingLink.orEmpty()
                        )
                        ApiResponseWrapper.Success(responseBody)
                    } else {
                        ApiResponseWrapper.Error("Unable to Get Response")
                    }
                } else {
                    val errorMessageJSON =
                        response.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(errorMessageJSON, response.code()))
                }
            }
        } catch (e: Exception) {
            val userId = talvanorSharedPreferences.getUserId()
            logCustomErrorMessage(userId, e, "users/kits/toy-options", apiToken)
            ApiResponseWrapper.Error(exception = e)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Reads preferences directly and synchronously, with no flow or dispatcher switch.
     */
    fun getProgramType() = talvanorSharedPreferences.getSubscriptionType()


}
