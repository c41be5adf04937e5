/*
 * Fetches the onboarding milestone questions and submits the milestone answers, each as a cold
 * Flow that runs on the IO dispatcher. Both methods read the API token and subscription type from
 * shared preferences. They call the second API instance for premium or super-daily programs and
 * the first one otherwise. Each flow emits a Loading wrapper and then one Success or Error
 * wrapper. Submission also saves the next onboarding step, and any exception from a call is logged
 * with the user id and endpoint path, then emitted as an Error.
 */
package com.talvanor.uptoddapp.host.domain.repository.onbarding

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.MileStoneQuestionResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.BabyDetailSubmitRequest
import com.talvanor.uptoddapp.host.domain.network.api.onBoarding.OnBoardingApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class MileStoneRepository(private val application: Application,
                          private val onBoardingApi: OnBoardingApi,
                          private val onBoardingApiV2: OnBoardingApi
) {

    /**
     * Created on first access and shared by apiToken, programType, isProgramTypePremium and the
     * error logging.
     */
    private val talvanorSharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }


    fun getMileStoneQuestionOnBoarding(): Flow<ApiResponseWrapper<out Any>> {
        return flow {
            emit(ApiResponseWrapper.Loading("Getting MileStone Question ..."))
            // The result is emitted outside the try so downstream failures are not caught here
            val wrapper: ApiResponseWrapper<out Any> = try {
                // A null token becomes the text "null" through toString before this check. When
                // checkUserInput returns true, no request is sent and only the Error is emitted.
                if (apiToken.toString().checkUserInput()) {
                    ApiResponseWrapper.Error("Unable to get AuthToken", null)
                } else {
                    val response = if (isProgramTypePremium) {
                        onBoardingApiV2.getMileStoneQuestion("Bearer $apiToken")
                    } else {
                        onBoardingApi.getFreeMileStoneQuestion("Bearer $apiToken")
                    }
                    if (response.isSuccessful) {
                        val result: MileStoneQuestionResponse? = response.body()
                        if (result != null) {
                            setLogCat("TAG_INFO_STAGE", result.toString())
                            ApiResponseWrapper.Success(result)
                        } else {
                            ApiResponseWrapper.Error("Unable to Get Response", null)
                        }
                    } else {
                        // The error body is parsed as JSON and its "message" field is read. A body
                        // that is not JSON, or that has no "message" key, throws JSONException,
                        // which the catch below turns into an Error.
                        val message = response.errorBody()?.string()?.let { JSONObject(it) }
                            ?.get("message")?.toString()

                        // showErrorCheck gets the extracted message, which may be null, and the
                        // HTTP status code to build the text the user sees.
                        ApiResponseWrapper.Error(showErrorCheck(message, response.code()), null)
                    }
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    talvanorSharedPreferences.userId,
                    e,
                    "users/milestones/milestone-questions",
                    apiToken
                )
                // No message is given here, so the exception itself carries the cause to the
                // collector.
                ApiResponseWrapper.Error(null, e)
            }
            emit(wrapper)
        }.flowOn(Dispatchers.IO)
    }

    fun submitBabyMileStone(
        request: BabyDetailSubmitRequest,
        isMileStoneQuestion: Boolean = false
    ): Flow<ApiResponseWrapper<out Any>> {
        return flow {
            emit(ApiResponseWrapper.Loading("Submitting your Response ..."))
            // The result is emitted outside the try so downstream failures are not caught here
            val wrapper: ApiResponseWrapper<out Any> = try {
                if (apiToken.toString().checkUserInput()) {
                    ApiResponseWrapper.Error("Unable to get AuthToken", null)
                } else {
                    val response = if (isProgramTypePremium) {
                        onBoardingApiV2.submitMileStoneQuestion("Bearer $apiToken", request)
                    } else {
                        onBoardingApi.submitFreeMileStoneQuestion("Bearer $apiToken", request)
                    }
                    if (response.isSuccessful) {
                        val onBoardingResponse: OnBoardingResponse? = response.body()
                        if (onBoardingResponse != null) {
                            setLogCat("TAG_INFO_STAGE", onBoardingResponse.toString())
                            // isMileStoneQuestion defaults to false, so plain submissions save the
                            // server's next onboarding step. A null booking link is stored as an
                            // empty string.
                            if (!isMileStoneQuestion) {
                                talvanorSharedPreferences.updateOnBoardingStep(
                                    onBoardingResponse.data.nextOnboardingStep,
                                    onBoardingResponse.data.sessionBookingLink?:""
                                )
                            }
                            ApiResponseWrapper.Success(onBoardingResponse)
                        } else {
                            ApiResponseWrapper.Error("Unable to Get Response", null)
                        }
                    } else {
                        // This parsing matches the question fetch, so a malformed error body here
                        // also ends in the catch.
                        val message = response.errorBody()?.string()?.let { JSONObject(it) }
                            ?.get("message")?.toString()

                        ApiResponseWrapper.Error(showErrorCheck(message, response.code()), null)
                    }
                }
            } catch (e: Exception) {
                // The endpoint path passed here tells the two requests apart in the error log.
                logCustomErrorMessage(
                    talvanorSharedPreferences.userId,
                    e,
                    "users/milestones/milestone-responses",
                    apiToken
                )
                ApiResponseWrapper.Error(null, e)
            }
            emit(wrapper)
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Read once per repository instance, so a token saved to preferences later is not seen by this
     * repository.
     */
    private val apiToken: String? by lazy {
        talvanorSharedPreferences.apiToken
    }

    /**
     * This getter reads preferences on every call, but isProgramTypePremium caches the first value
     * it sees.
     */
    val programType: String
        get() {
            return talvanorSharedPreferences.subscriptionType
        }

    private val isProgramTypePremium: Boolean by lazy {
        // For example, "PREMIUM_PROGRAM" gives true and selects onBoardingApiV2, while any other
        // value, including an empty one, selects onBoardingApi. The result stays fixed for the
        // life of the repository.
        programType == "PREMIUM_PROGRAM" || programType == "SUPER_DAILY_PROGRAM"
    }

}
