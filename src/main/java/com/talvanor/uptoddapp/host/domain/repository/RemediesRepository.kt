/*
 * Exposes the remedies list and single-remedy lookups as cold Flows that emit a Loading state
 * followed by exactly one Success or Error, with the network work moved to Dispatchers.IO. Each
 * call picks a premium or free endpoint from the subscription type in shared preferences. The
 * token and premium flag are read lazily once per repository instance, so later preference changes
 * go unseen until a new instance is created.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.remides.RemediesApi
import com.talvanor.uptoddapp.host.domain.network.api.remides.v2.RemediesV2Api
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.getFeatureExpertSessionId
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class RemediesRepository(
    application: Application,
    private val api: RemediesApi,
    private val api2: RemediesV2Api
) {
    private val sharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * Read on first use and cached; a null token still sends the header as "Bearer " with nothing
     * after it.
     */
    private val authToken: String? by lazy {
        sharedPreferences.getApiToken()
    }

    /**
     * Only an exact match of the stored type counts as premium; any other value, including null,
     * selects the free endpoints.
     */
    val isPremiumUser: Boolean by lazy {
        sharedPreferences.getSubscriptionType() == "PREMIUM_PROGRAM"
    }

    fun getExpertSessionID(): String {
        // Reads the stored session id and expiry pair under these keys and lets
        // getFeatureExpertSessionId derive the returned id.
        val (sessionID, expDateSession) = sharedPreferences.getExpertChatToken("Expert_CHAT_SESISON_FOR_GRANDMAA", "Expert_CHAT_SESISON_GRANDMAA_EXPRIY")
        return getFeatureExpertSessionId(sessionID, expDateSession)
    }

    fun getRemediesListResponse(): Flow<ApiResponseWrapper<out Any?>> = flow<ApiResponseWrapper<Any?>> {

        emit(ApiResponseWrapper.Loading("PLease select the Programs"))

        val apiResponse = try {
            // Premium users go through the v2 API and everyone else through the free v1 endpoint.
            val response: Response<*> = if (isPremiumUser)
                api2.getRemediesApi("Bearer ${authToken ?: ""}")
            else
                api.getFreeRemediesApi("Bearer ${authToken ?: ""}")
            setLogCat("TAG_IMAGE_REMEDIES", response.isSuccessful.toString())
            // A successful response with an empty body is still reported as an Error.
            if (response.isSuccessful && response.body() != null)
                ApiResponseWrapper.Success(response.body())
            else
                ApiResponseWrapper.Error("Resolved the Issue")

        } catch (e: Exception) {
            // The exception is logged with the user id and endpoint path, then turned into an
            // Error value, so collectors get an emission instead of a thrown exception.
            logCustomErrorMessage(
                sharedPreferences.getUserId(),
                e,
                "users/app-content/grandmaa-tips",
                authToken
            )
            ApiResponseWrapper.Error(exception = e)
        }
        emit(apiResponse)
    }.flowOn(Dispatchers.IO)

    fun getRemediesResponse(itemId:Int): Flow<ApiResponseWrapper<out Any?>> = flow<ApiResponseWrapper<Any?>> {

        emit(ApiResponseWrapper.Loading("Loading Remedies"))

        val apiResponse = try {
            // The endpoint is chosen by the same premium flag, but both branches call the v1 api.
            val response: Response<*> = if (isPremiumUser)
                api.getSingleRemediesApi(itemId,"Bearer ${authToken ?: ""}")
            else
                api.getFreeSingleRemediesApi(itemId,"Bearer ${authToken ?: ""}")

            if (response.isSuccessful && response.body() != null)
                ApiResponseWrapper.Success(response.body())
            else
                ApiResponseWrapper.Error("Unable to Connect with response")

        } catch (e: Exception) {
            logCustomErrorMessage(
                sharedPreferences.getUserId(),
                e,
                "users/app-content/grandmaa-tips/{id}",
                authToken
            )
            ApiResponseWrapper.Error(exception = e)
        }
        emit(apiResponse)
    }.flowOn(Dispatchers.IO)

}
