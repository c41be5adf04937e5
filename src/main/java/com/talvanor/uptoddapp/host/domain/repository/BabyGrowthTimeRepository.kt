/*
 * Wraps one authenticated timeline request in a cold Flow that emits Loading and then one Success
 * or Error, with the work moved onto the IO dispatcher. Every failure becomes an Error value
 * instead of being thrown.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.babygrowth.BabyGrowthTimeline
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class BabyGrowthTimeRepository(
    private val app: Application,
    private val api: BabyGrowthTimeline
) {
    private val sharedPreferences by lazy { TalvanorSharedPreferences.getInstance(app) }
    /**
     * Read from preferences on first use and then kept for the life of this instance, so a token
     * saved later is not seen here.
     */
    private val accessToken by lazy { sharedPreferences.apiToken }
    val subscriptionDetails by lazy { sharedPreferences.subscriptionType }

    fun getBabyGrowthTimeline(babyID : String?=null): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Baby Certificates"))
        delay(500)

        emit(
            try {
                val responce = api.babyTimeLineApi(
                    "Bearer " + accessToken,
                    babyID
                )
                // Only a 2xx response with a body reaches the status check; a "success" status in
                // any letter case gives Success, anything else an Error with the body's message.
                if (responce.isSuccessful && responce.body()!=null){
                    val responseData = responce.body()

                    if (responseData?.status?.uppercase(Locale.ROOT) == "SUCCESS")
                        ApiResponseWrapper.Success(responce.body())
                    else
                        ApiResponseWrapper.Error(responseData?.message)
                }
                else{
                    // Non-JSON error text, or a missing message key, makes org.json throw, which
                    // lands in the catch below.
                    val jsonClass = responce.errorBody()?.string()?.let { JSONObject(it) }
                    ApiResponseWrapper.Error(showErrorCheck(jsonClass?.get("message")?.toString(), responce.code()))
                }

            }catch (e:Exception){
                // Failures are logged with the user id, endpoint path and token before becoming an
                // Error.
                logCustomErrorMessage(sharedPreferences.userId,e,"users/baby-future-journey",accessToken)
                ApiResponseWrapper.Error(exception = e)
            }
        )
    }.flowOn(Dispatchers.IO)
}
