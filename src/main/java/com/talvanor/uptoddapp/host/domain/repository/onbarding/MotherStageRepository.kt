/*
 * Sends the mother's pre- or post-natal stage to the onboarding API and reports progress as a cold
 * Flow of Loading followed by exactly one Success or Error. The token and subscription type come
 * from TalvanorSharedPreferences, and the subscription type picks between the premium and free
 * endpoints. On success the shared preferences are updated with the stage, the subscription and
 * the next onboarding step. Any exception is logged against the user and turned into an Error, so
 * collectors never see a thrown exception.
 */
package com.talvanor.uptoddapp.host.domain.repository.onbarding

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.motherstage.MotherStageRequest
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

class MotherStageRepository (
    private val application: Application,
    private val onBoardingApi: OnBoardingApi
)  {
    private val talvanorSharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application)}
    private val apiToken by lazy { talvanorSharedPreferences.apiToken }
    /**
     * Evaluated once per repository instance, so a later subscription change, including the one
     * made in fetchMotherStage, does not change which endpoint this instance calls.
     */
    val isPremiumProgram by lazy { (talvanorSharedPreferences.getSubscriptionType() == "PREMIUM_PROGRAM"|| talvanorSharedPreferences.getSubscriptionType() == "SUPER_DAILY_PROGRAM") }

    /**
     * Unlike isPremiumProgram, this reads preferences on every access.
     */
    val programType
        get() = talvanorSharedPreferences.getSubscriptionType()

     /**
      * Each collection re-runs the request, and flowOn moves the network and preference work onto
      * the IO dispatcher.
      */
     fun setUpMotherRepository(request: MotherStageRequest): Flow<ApiResponseWrapper<out Any>> = flow {
        emit(ApiResponseWrapper.Loading("Please wait..."))
        emit(
            try {
                 fetchMotherStage(request)
            } catch (e: Exception) {
                // Exceptions from the API call or from JSON parsing of an error body end up here
                // and are logged with the user id and cached token before becoming an Error.
                logCustomErrorMessage(
                    userId = talvanorSharedPreferences.getUserId(),
                    error = e,
                    apiUrl = "users/mother-stage",
                    authToken = apiToken
                )
                ApiResponseWrapper.Error(exception=e)
            }
        )
    }.flowOn(Dispatchers.IO)

    private suspend fun fetchMotherStage(request: MotherStageRequest): ApiResponseWrapper<out Any> {
     // When checkUserInput flags the token string, no request is sent and an Error is returned
     // instead.
     if(checkUserInput(apiToken.toString())){
       return   ApiResponseWrapper.Error("Unable to get AuthToken")
     }
        val response =
            if (isPremiumProgram) {
                onBoardingApi.sendMotherStageResponse("Bearer $apiToken", request)
            }else{
                onBoardingApi.FreeMotherStageResponse("Bearer $apiToken", request)
            }

        if (response.isSuccessful) {
            response.body()?.let {

                talvanorSharedPreferences.setPreOrPostNatal(request.motherStage)

                // A pending premium flag is turned into a PREMIUM_PROGRAM subscription and then
                // cleared, so it is applied once.
                if (talvanorSharedPreferences.getPremium()){
                    talvanorSharedPreferences.subSubscriptionType( "PREMIUM_PROGRAM")
                    talvanorSharedPreferences.setPremium(false)
                }
                // A null booking link is stored as an empty string.
                talvanorSharedPreferences.updateOnBoardingStep(it.data.nextOnboardingStep,it.data.sessionBookingLink ?: "")
                return ApiResponseWrapper.Success(it)
            } ?: return ApiResponseWrapper.Error("Unable to Get Response")

        } else {
            // Expects a JSON error body with a "message" key; a non-JSON body or a missing key
            // throws JSONException, which the catch in setUpMotherRepository handles.
            val errorResponse = response.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString()
            val errorMessage = showErrorCheck(errorResponse, statusCode = response.code())
            return ApiResponseWrapper.Error(errorMessage)
        }
        
    }
}
