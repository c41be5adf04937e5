/*
 * Loads a quiz by id and submits quiz answers, each as a cold Flow that emits Loading, waits 500
 * ms, calls QuizApi with a bearer token and then emits one Success or Error, all on
 * Dispatchers.IO. When the HTTP call succeeds but status is not SUCCESS, the server's own message
 * becomes the error as it is. Other failures go through showErrorCheck with the HTTP code.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.quiz.QuizApi
import com.talvanor.uptoddapp.host.domain.model.quiz.submit.QuizSummitRequest
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class QuizApiRepository(
    application: Application,
    private val quizApi: QuizApi
) {

    private val sharedPreferences: TalvanorSharedPreferences by lazy{
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Cached on first use, so both methods send the same token for this instance's lifetime.
     */
    private val accessToken: String by lazy{sharedPreferences.apiToken}

    /**
     * Collecting the returned flow twice repeats the request, since the flow body runs once per
     * collector.
     */
    fun getQuizApiInterface(id: String): Flow<ApiResponseWrapper<*>> = flow {

        emit(ApiResponseWrapper.Loading("Loading Color..."))
        delay(500)

        val value: ApiResponseWrapper<*> = try {

            // The id is passed to the API unchanged.
            val result = quizApi.getQuizApiResponse("Bearer $accessToken", id)

            if(result.isSuccessful){

                if(result.body() != null){

                    // After uppercasing, a status such as success matches. A missing status gives
                    // null and falls to the error branch.
                    val status = result.body()?.status?.uppercase()

                    if(status == "SUCCESS"){
                        ApiResponseWrapper.Success(result.body())
                    }
                    else{
                        // Unlike the HTTP-failure path, this message skips showErrorCheck, so the
                        // Error carries null when the body has no message.
                        val message = result.body()?.message

                        val finalError = message

                        ApiResponseWrapper.Error(data = finalError)

                    }
                }
                else{
                    val errorJson = result.errorBody()
                    // Parsing an error body that is not JSON, or one without a message, throws,
                    // and the catch then turns it into an Error with the exception.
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
            ApiResponseWrapper.Error(data = null, exception = e)
        }

        emit(value)

    }.flowOn(Dispatchers.IO)


    /**
     * Follows the same Loading, delay, single-result sequence as getQuizApiInterface, posting the
     * request object in place of an id.
     */
    fun submitQuizResponse(value: QuizSummitRequest): Flow<ApiResponseWrapper<*>> = flow {

        emit(ApiResponseWrapper.Loading("Loading Color..."))
        delay(500)

        val result: ApiResponseWrapper<*> = try {

            val call = quizApi.submitQuizApiResponse("Bearer $accessToken", value)

            if(call.isSuccessful){

                if(call.body() != null){

                    val status = call.body()?.status?.uppercase()

                    if(status == "SUCCESS"){
                        ApiResponseWrapper.Success(call.body())
                    }
                    else{
                        val message = call.body()?.message

                        val finalError = message

                        ApiResponseWrapper.Error(data = finalError)

                    }
                }
                else{
                    val errorJson = call.errorBody()
                    val jsonString = if (errorJson != null) JSONObject(errorJson.string()) else null
                    val message = jsonString?.get("message")?.toString()

                    val finalError = showErrorCheck(message, call.code())

                    ApiResponseWrapper.Error(data = finalError)
                }
            }
            else{
                val errorJson = call.errorBody()
                val jsonString = if (errorJson != null) JSONObject(errorJson.string()) else null
                val message = jsonString?.get("message")?.toString()

                val finalError = showErrorCheck(message, call.code())

                ApiResponseWrapper.Error(data = finalError)
            }

        } catch (e:Exception){
            // Any exception from the call or from JSON parsing ends here, so collectors see an
            // Error rather than a thrown exception.
            ApiResponseWrapper.Error(null, exception = e)
        }

        emit(result)

    }.flowOn(Dispatchers.IO)
}
