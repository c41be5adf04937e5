/*
 * Sends mark-as-done requests for activities, community items, milestones, recipes and diet to a
 * remote API and turns each reply into a result the caller can show. Four methods return cold
 * flows that emit a Loading state and then a Success or Error. Their network work runs on the IO
 * dispatcher while the collector keeps its own context. One suspend method returns the body or
 * null instead. All calls share a bearer token read lazily from the app's preferences, and
 * exceptions caught in the flows are logged with the user id before being reported.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkCommunityCompletedRequest
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureRequest
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureResponse
import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkFreeDietRequestBody
import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkRecipeCompletedRequest
import com.talvanor.uptoddapp.host.domain.model.milestone.request.MarkBabyAchievedSubmit
import com.talvanor.uptoddapp.host.domain.network.api.markdone.MarkCompletedApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONObject

/**
 * Takes two MarkCompletedApi instances: apiV2 is used only by getTrackerDocument, and apiV1 is
 * used by every other request.
 */
class TrackerDocumentRepository(
    application: Application,
    private val apiV2:MarkCompletedApi,
    private val apiV1:MarkCompletedApi,

) {

    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * The token is read once on first access and then kept for the life of this instance; each
     * request sends it as "Bearer <token>".
     */
    private val authToken by lazy { sharedPreferences.getApiToken() }


     /**
      * A non-2xx reply becomes an Error whose text comes from showErrorCheck, using the JSON
      * "message" field and the HTTP code. A 2xx reply with no body becomes an Error with fixed
      * text.
      */
     fun getTrackerDocument(request: MarkFeatureRequest): Flow<ApiResponseWrapper<Any>> = flow {
         emit(ApiResponseWrapper.Loading("Marking the Activity Done"))
         try {
              val mEmitResponse = apiV2.getMarkCompleted(
                 "Bearer $authToken",
                 request
             )

             if (!mEmitResponse.isSuccessful) {
                 // If the error body is not JSON, or has no "message" key, JSONObject throws and
                 // the catch block handles it. So a plain-text 500 reply ends as Error(null, e)
                 // rather than a server message.
                 val jsonError = mEmitResponse.errorBody()?.string()?.let { JSONObject(it) }
                 emit(
                     ApiResponseWrapper.Error(
                         showErrorCheck(jsonError?.get("message")?.toString(),mEmitResponse.code()), null
                     )
                 )
                 return@flow
             }

             val mEmitSuccessResponse = mEmitResponse.body()

             if (mEmitSuccessResponse ==null){
                 emit(ApiResponseWrapper.Error("Unable to Mark Activity ", null))
             }else {
                 emit(
                     ApiResponseWrapper.Success(mEmitSuccessResponse)
                 )
             }
             return@flow


        }catch (e:Exception) {
            // Each method passes its own path string, which labels the failing call in the logged
            // error.
            logCustomErrorMessage(
                sharedPreferences.getUserId(),
                e,
                "users/app-interactivity/mark-feature-complete",
                authToken
            )
            // The Error carries the exception instead of message text.
            emit(ApiResponseWrapper.Error(null, e))
        }
     }.flowOn(Dispatchers.IO)


    /**
     * Returns the parsed body only on a 2xx reply; a non-2xx reply or any exception yields null.
     * Exceptions here are dropped without logging, and no dispatcher is set, so the call runs on
     * the caller's context. The variable named jsonError holds the success body, not an error.
     */
    suspend fun submitMarkCommunityCompleteRequest(request: MarkCommunityCompletedRequest): MarkFeatureResponse? {
        var jsonError:MarkFeatureResponse? = null

        try {
            val mEmitResponse = apiV1.getMarkCommunityCompleted(
                "Bearer ${authToken}",
                request
            )
            if (mEmitResponse.isSuccessful){
                jsonError = mEmitResponse.body()
            }
            return jsonError
        }catch (e:Exception) {}
        return jsonError
    }

    /**
     * The response body is ignored: any 2xx reply emits the literal "Success".
     */
    fun summitBackMileStoneResponse(request : MarkBabyAchievedSubmit): Flow<ApiResponseWrapper<String>> = flow {
        emit(ApiResponseWrapper.Loading("Marking the Activity Done"))
        try {
            val mEmitResponse = apiV1.submitBabyMileStone(
                "Bearer $authToken",
                request
            )
            if (mEmitResponse.isSuccessful){
                emit(ApiResponseWrapper.Success("Success"))
                return@flow
            }

            val jsonError = mEmitResponse.errorBody()?.string()?.let { JSONObject(it) }
            emit(
                ApiResponseWrapper.Error(
                    showErrorCheck(jsonError?.get("message")?.toString(),mEmitResponse.code()), null
                )
            )
            return@flow

        }catch (e :Exception){
            logCustomErrorMessage(
                sharedPreferences.getUserId(),
                e,
                "users/app-interactivity/milestone-tracker-progress",
                authToken
            )
                emit(ApiResponseWrapper.Error(null, e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same shape as the milestone call against the free-recipe endpoint, with its own
     * log path.
     */
    fun summitMarkCompletedRecipeResponse(request : MarkRecipeCompletedRequest): Flow<ApiResponseWrapper<String>> = flow {
        emit(ApiResponseWrapper.Loading("Marking the Activity Done"))
        try {
            val mEmitResponse = apiV1.submitMarkFreeRecipeCompleted(
                "Bearer $authToken",
                request
            )
            if (mEmitResponse.isSuccessful){
                emit(ApiResponseWrapper.Success("Success"))
                return@flow
            }

            val jsonError = mEmitResponse.errorBody()?.string()?.let { JSONObject(it) }
            emit(
                ApiResponseWrapper.Error(
                    showErrorCheck(jsonError?.get("message")?.toString(),mEmitResponse.code()), null
                )
            )
            return@flow

        }catch (e :Exception){
            logCustomErrorMessage(
                sharedPreferences.getUserId(),
                e,
                "intro-users/app-content/mark-feature-complete",
                authToken
            )
            emit(ApiResponseWrapper.Error(null, e))
        }
    }.flowOn(Dispatchers.IO)

    fun summitMarkCompletedDietResponse(request : MarkFreeDietRequestBody): Flow<ApiResponseWrapper<Any>> = flow {
        emit(ApiResponseWrapper.Loading("Marking the Activity Done"))
        try {
            val mEmitResponse = apiV1.submitMarkFreeDietCompleted(
                "Bearer $authToken",
                request
            )
            val mDataResponse = mEmitResponse.body()
            // Success needs both a 2xx code and a non-null body. A 200 with an empty body falls
            // through: its errorBody is null, so jsonError is null and showErrorCheck receives
            // (null, 200).
            if (mEmitResponse.isSuccessful && mDataResponse != null){
                emit(ApiResponseWrapper.Success(mDataResponse))
                return@flow
            }

            val jsonError = mEmitResponse.errorBody()?.string()?.let { JSONObject(it) }
            emit(
                ApiResponseWrapper.Error(
                    showErrorCheck(jsonError?.get("message")?.toString(),mEmitResponse.code()), null
                )
            )
            return@flow

        }catch (e :Exception){
            logCustomErrorMessage(
                sharedPreferences.getUserId(),
                e,
                "users/app-interactivity/mark-diet-complete",
                authToken
            )
            emit(ApiResponseWrapper.Error(null, e))
        }
    }.flowOn(Dispatchers.IO)

}
