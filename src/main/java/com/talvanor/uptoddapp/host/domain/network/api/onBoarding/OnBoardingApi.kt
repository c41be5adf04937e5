/*
 * Declares the suspend HTTP calls that Retrofit turns into onboarding requests: posting baby
 * details, fetching and answering milestone questions, patching the mother stage, choosing toys
 * and sending a delivery address. Every call takes the complete Authorization header value from
 * the caller. Each returns Retrofit's raw Response, so an HTTP error status does not throw and the
 * caller must check isSuccessful before reading the body. Paths are relative and resolve against
 * the base URL of the Retrofit instance. The intro-users calls at the end mirror the users ones
 * and use the same request and response types.
 */
package com.talvanor.uptoddapp.host.domain.network.api.onBoarding

import com.talvanor.uptoddapp.host.domain.model.babydetail.BabyDetailResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.BabyDetailsRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.request.Address
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.MileStoneQuestionResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.BabyDetailSubmitRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.motherstage.MotherStageRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.ToyItemResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.selectedToy.SelectedToyRequest
import com.talvanor.uptoddapp.host.domain.model.programdetail.ProgramResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface OnBoardingApi {

    /**
     * Shares the users/babies path with getBabyDetails below; only the HTTP method separates
     * sending details (POST) from reading them (GET).
     */
    @POST("users/babies")
    suspend fun sendBabyResponse(
        @Header("Authorization") authorization: String,
        @Body request:BabyDetailsRequest
    ):Response<OnBoardingResponse>

    /**
     * Returns the same MileStoneQuestionResponse type as getFreeMileStoneQuestion, and answers to
     * either list are sent as BabyDetailSubmitRequest.
     */
    @GET("users/milestones/milestone-questions")
    suspend fun getMileStoneQuestion(
        @Header("Authorization") authorization: String,
    ):Response<MileStoneQuestionResponse>
    @POST("users/milestones/milestone-responses")
    suspend fun submitMileStoneQuestion(
        @Header("Authorization") authorization: String,
        @Body request: BabyDetailSubmitRequest
    ):Response<OnBoardingResponse>
    /**
     * Uses PATCH, unlike the POST calls around it; FreeMotherStageResponse sends the same
     * MotherStageRequest to the intro-users path.
     */
    @PATCH("users/mother-stage")
    suspend fun sendMotherStageResponse(
        @Header("Authorization") authorization: String,
        @Body request:MotherStageRequest
    ):Response<OnBoardingResponse>
    @GET("users/babies")
    suspend fun getBabyDetails(
        @Header("Authorization") authorization: String
    ):Response<BabyDetailResponse>
    /**
     * Same path as submitSelectedToy: GET reads the toy options, and POST sends the chosen ones as
     * SelectedToyRequest.
     */
    @GET("users/kits/toy-options")
    suspend fun getToysAPI(
        @Header("Authorization") authorization: String
    ):Response<ToyItemResponse>
    @GET("users/program-details")
    suspend fun getProgramDetail(
        @Header("Authorization") authorization: String
    ):Response<ProgramResponse>

    @POST("users/kits/toy-options")
    suspend fun submitSelectedToy(
        @Header("Authorization") authorization: String,
        @Body request: SelectedToyRequest
    ):Response<OnBoardingResponse>

    /**
     * The Address body is serialized by whatever converter the Retrofit instance is built with.
     */
    @POST("users/kits/delivery-address")
    suspend fun submitDeliveryApi(
        @Header("Authorization") authorization: String,
        @Body request :Address
    ):Response<OnBoardingResponse>

    /**
     * Counterpart of submitMileStoneQuestion under the intro-users prefix, with the same request
     * and response types.
     */
    @POST("intro-users/onboarding/milestones")
    suspend fun submitFreeMileStoneQuestion(
        @Header("Authorization") authorization: String,
        @Body request: BabyDetailSubmitRequest
    ):Response<OnBoardingResponse>

    @GET("intro-users/onboarding/milestones")
    suspend fun getFreeMileStoneQuestion(
        @Header("Authorization") authorization: String,
    ):Response<MileStoneQuestionResponse>

    @PATCH("intro-users/onboarding/mother-stage")
    suspend fun FreeMotherStageResponse(
        @Header("Authorization") authorization: String,
        @Body request: MotherStageRequest
    ):Response<OnBoardingResponse>

    /**
     * Counterpart of sendBabyResponse under intro-users; the body and reply types match, and only
     * the path prefix differs.
     */
    @POST("intro-users/onboarding/babies")
    suspend fun sendFreeBabyResponse(
                                 @Header("Authorization") authorization: String,
                                 @Body request: BabyDetailsRequest
    ):Response<OnBoardingResponse>
}
