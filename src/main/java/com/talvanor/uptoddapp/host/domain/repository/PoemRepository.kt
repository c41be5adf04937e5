/*
 * Fetches poem content as a cold Flow that emits Loading, pauses, calls PoemApi with a bearer
 * token from TalvanorSharedPreferences, then emits one Success or Error. Only a body whose
 * uppercased status is SUCCESS becomes Success. Other replies go through showErrorCheck, and
 * thrown exceptions are logged and wrapped. All upstream work runs on Dispatchers.IO.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.poem.PoemApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class PoemRepository(
    private val application: Application,
    private val poemApi: PoemApi
) {

    /**
     * Created on first access, so the preferences singleton is looked up only when a request or
     * error log needs it.
     */
    private val sharedPreferences: TalvanorSharedPreferences by lazy{
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Read once and cached by lazy, so a token saved to preferences after the first request is not
     * seen by this instance.
     */
    private val accessToken: String by lazy{sharedPreferences.apiToken}

    fun getPoemApi(): Flow<ApiResponseWrapper<*>> = flow {

        emit(ApiResponseWrapper.Loading("Loading Music..."))
        delay(500)

        val value: ApiResponseWrapper<*> = try {

            val result = poemApi.getPoemResponse("Bearer $accessToken")

            if(result.isSuccessful){

                if(result.body() != null){

                    // Uppercasing makes the match case-insensitive, so success and Success both
                    // pass; a null status never matches.
                    val status = result.body()?.status?.uppercase()

                    if(status == "SUCCESS"){
                        ApiResponseWrapper.Success(result.body())
                    }
                    else{
                        val errorJson = result.errorBody()
                        // JSONObject throws if the error body is not JSON, and get throws if
                        // message is absent; either lands in the catch below.
                        val jsonString = if (errorJson != null) JSONObject(errorJson.string()) else null
                        val message = jsonString?.get("message")?.toString()

                        val finalError = showErrorCheck(message, result.code())

                        ApiResponseWrapper.Error(data = finalError)

                    }
                }
                else{
                    val errorJson = result.errorBody()
                    val jsonString = if (errorJson != null) JSONObject(errorJson.string()) else null
                    val message = jsonString?.get("message")?.toString()

                    val finalError = showErrorCheck(message, result.code())

                    ApiResponseWrapper.Error(data = finalError)
                }
            }
            else{
                val errorJson = result.errorBody()
                val jsonString = if (errorJson != null) JSONObject(errorJson.string()) else null
                val message = jsonString?.get("message")?.toString()

                val finalError = showErrorCheck(message, result.code())

                ApiResponseWrapper.Error(data = finalError)
            }

        } catch (e:Exception){

            // Records the endpoint path, user id and token with the exception, then returns an
            // Error with no data.
            logCustomErrorMessage(sharedPreferences.userId, e,"users/app-content/poems",accessToken)

            ApiResponseWrapper.Error(data = null, exception = e)
        }

        emit(value)

    }.flowOn(Dispatchers.IO)
}
