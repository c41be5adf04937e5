/*
 * Fetches milestone tracker data for a target month as a cold Flow that emits Loading, waits 500
 * ms, calls the API with a bearer token from shared preferences, then emits one Success or Error.
 * The token and subscription flag are read lazily once per instance and cached. The work runs on
 * the IO dispatcher.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.domain.network.api.milestoneTracker.MilestoneTrackerApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONObject

class MilestoneRepository(application: Application, private val api: MilestoneTrackerApi) {



    private val sharedPreferences: TalvanorSharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    /**
     * Cached on first use, so a token changed later in preferences is not seen by this instance.
     */
    private val accessToken by lazy { sharedPreferences.apiToken }
    /**
     * True only for an exact "PREMIUM_PROGRAM" match, evaluated once.
     */
    val isPremium by lazy { sharedPreferences.subscriptionType == "PREMIUM_PROGRAM"  }





     fun getMilesStoneApi(targetMonth: String): Flow<ApiResponseWrapper<out Any>> = flow {
        emit(ApiResponseWrapper.Loading("MileStone Question Loading.."))
        delay(500L)

        // The result is emitted outside the try so downstream failures are not caught here
        val result: ApiResponseWrapper<out Any> = try {
            val response = api.getMileStoneTrackerApi("Bearer " + accessToken,targetMonth)
            if (response.isSuccessful && response.body() != null ){

                // A successful body whose status isn't "success" becomes an Error carrying its
                // message, or null if the body isn't a MilestoneResponse.
                if( (response.body() as? MilestoneResponse)?.status == "success"){
                    ApiResponseWrapper.Success(response.body()!!)
                }else   ApiResponseWrapper.Error( data = (response.body() as? MilestoneResponse)?.message, null)


            }else{
                // A non-JSON error body, or one without "message", throws here and is handled by
                // the catch.
                val jsonObject = response.errorBody()?.string()?.let { JSONObject(it) }
                val errorMessage = jsonObject?.get("message")?.toString()
                ApiResponseWrapper.Error( showErrorCheck(errorMessage,response.code()), null)

            }

        }catch (e: Exception){
            // Any exception is logged with the user id, endpoint path and token, then emitted as
            // an Error holding it.
            logCustomErrorMessage(sharedPreferences.userId,e, "users/app-content/milestone-trackers", accessToken)
            ApiResponseWrapper.Error(data = null, exception = e)
        }
        emit(result)


    }.flowOn(Dispatchers.IO)

}
