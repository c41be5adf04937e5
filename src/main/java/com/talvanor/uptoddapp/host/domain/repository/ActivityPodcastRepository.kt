/*
 * Wraps four authenticated API calls (activity list, activity detail, personalisation answer
 * submission and language feature toggle) as cold flows that run on the IO dispatcher. Each flow
 * first emits a Loading state and then one Success or Error result. The bearer token and
 * preferences are read lazily and shared by all four calls. A non-2xx response has its error body
 * parsed as JSON for its "message" field. An exception is logged with the user id, an endpoint
 * label and the token, and then becomes an Error.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.activity.ActivityPodcastItem
import com.talvanor.uptoddapp.host.domain.model.activity.detail.ActivityDetailResponse
import com.talvanor.uptoddapp.host.domain.model.personalised.ChangeLanguageFeature
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityRequest
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.domain.network.api.premimum.activitypodcast.ApiResponse
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ActivityPodcastRepository(private val apiResponse : ApiResponse , private val application: Application) {

    /**
     * Lazy, so the preferences singleton is fetched on first use rather than when the repository
     * is built.
     */
    private val talvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Read once on first access and then cached for this instance, so a token saved to preferences
     * later is not picked up by an existing repository.
     */
    private val accessToken: String by lazy {
        talvanorSharedPreferences.apiToken
    }

    /**
     * The flow is cold: each collector triggers its own network request.
     */
    fun getActivityPodcastItem() : Flow<ApiResponseWrapper<*>> = flow<ApiResponseWrapper<*>> {
        // The cast only fits the Loading state, which carries just a message, to the declared
        // wrapper type.
        emit(ApiResponseWrapper.Loading("Loading Activity Item") as ApiResponseWrapper<ActivityPodcastItem>)
        val response = try {
            val response = apiResponse.getAllActivity("Bearer $accessToken")
            // Success needs both a 2xx code and a non-null body; a 2xx response with no body takes
            // the else branch.
            if (response.isSuccessful && response.body() != null) {
                val successResponse = response.body()
                // The status check is case-sensitive, so a body with status "SUCCESS" becomes an
                // Error here, unlike in submitQuestionAnswer.
                if (successResponse?.status == "success") {
                    ApiResponseWrapper.Success(response.body()) as ApiResponseWrapper<ActivityPodcastItem>
                } else {
                    ApiResponseWrapper.Error(successResponse?.message)
                }
            }
            else {
                // Non-JSON error text such as an HTML page makes JSONObject throw, and a missing
                // "message" key makes get throw; both end up in the catch block as an exception
                // Error.
                val jsonErrorString = response.errorBody()?.string()
                val obj = jsonErrorString?.let { JSONObject(it) }
                val message = obj?.get("message")?.toString()
                // showErrorCheck receives the server message together with the HTTP code, for
                // example 401.
                ApiResponseWrapper.Error(showErrorCheck(message, response.code()))
            }
        } catch (e: Exception) {
            // The path string is only a label for the error log; it plays no part in the request.
            logCustomErrorMessage(talvanorSharedPreferences.userId, e, "users/app-content/activity-podcasts",
                accessToken)
            ApiResponseWrapper.Error(exception = e)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)


 /**
  * itemId and isOriginal are passed straight through to getActivityResponse along with the bearer
  * header.
  */
 fun getActivityPlan(itemId : Long ,isOriginal : Boolean) : Flow<ApiResponseWrapper<*>> = flow<ApiResponseWrapper<*>> {
     emit(ApiResponseWrapper.Loading("Please Wait Loading Activity") as ApiResponseWrapper<ActivityDetailResponse>)
        val response = try {
         val response = apiResponse.getActivityResponse(itemId,"Bearer $accessToken",isOriginal)

         if (response.isSuccessful && response.body() != null) {
             val successResponse = response.body()
             if (successResponse?.status == "success") {
                 ApiResponseWrapper.Success(response.body()) as ApiResponseWrapper<ActivityDetailResponse>
             } else {
                 ApiResponseWrapper.Error(successResponse?.message)
             }
         }
         else {
             val jsonErrorString = response.errorBody()?.string()
             val obj = jsonErrorString?.let { JSONObject(it) }
             val message = obj?.get("message")?.toString()
             ApiResponseWrapper.Error(showErrorCheck(message, response.code()))
         }
     } catch (e: Exception) {
         // The path is logged as the template containing {activityId}, not the actual itemId.
         logCustomErrorMessage(talvanorSharedPreferences.userId, e, "users/app-content/activity-podcasts/{activityId}",
             accessToken)
         ApiResponseWrapper.Error(exception = e)
     }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /*Submit the Answer to the Server*/
    fun submitQuestionAnswer(request : StorePersonaliseActivityRequest) : Flow<ApiResponseWrapper<*>> =
        flow<ApiResponseWrapper<*>> {
            emit(ApiResponseWrapper.Loading("Please wait while we process your Personalisation Request") as ApiResponseWrapper<StorePersonaliseActivityResponse>)
            // Logs the request's string form before the call is made.
            setLogCat("TAG_SUBMIT_RESPONSE", "$request for Data")
            val response = try {
                val response = apiResponse.submitQuestionApi(request,"Bearer $accessToken")
                if (response.isSuccessful && response.body() != null) {
                    val successResponse = response.body()
                    // Uppercasing first means any casing, such as "Success", counts as success.
                    if (successResponse?.status?.uppercase() == "SUCCESS") {
                        ApiResponseWrapper.Success(response.body()) as ApiResponseWrapper<StorePersonaliseActivityResponse>
                    } else {
                        ApiResponseWrapper.Error(successResponse?.message)
                    }
                }
                else {

                    val jsonErrorString = response.errorBody()?.string()
                    val obj = jsonErrorString?.let { JSONObject(it) }
                    val message = obj?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(message, response.code()))
                }
            } catch (e: Exception) {
                logCustomErrorMessage(talvanorSharedPreferences.userId, e, "users/personalise-contents/activities",
                    accessToken)

                ApiResponseWrapper.Error(exception = e)
            }
        emit(response)
        }.flowOn(Dispatchers.IO)


    /*Switch ON And OFF the LANGUAGE FEATURE*/


    fun switchLanguageFeature(request: ChangeLanguageFeature) : Flow<ApiResponseWrapper<*>> = flow<ApiResponseWrapper<*>> {
        // Reuses the personalisation response type and loading message for the language switch.
        emit(ApiResponseWrapper.Loading("Please wait while we process your Personalisation Request") as ApiResponseWrapper<StorePersonaliseActivityResponse>)
        setLogCat("TAG_SUBMIT_RESPONSE", "$request for Data")
        val response = try {
            val response = apiResponse.changeTheLanguageFeature(request, "Bearer $accessToken")
            if (response.isSuccessful && response.body() != null) {
                val successResponse = response.body()
                if (successResponse?.status == "success") {
                    ApiResponseWrapper.Success(response.body()) as ApiResponseWrapper<StorePersonaliseActivityResponse>
                } else {
                    ApiResponseWrapper.Error(successResponse?.message)
                }
            } else {

                val jsonErrorString = response.errorBody()?.string()
                val obj = jsonErrorString?.let { JSONObject(it) }
                // Unlike the other methods, the raw message value goes into Error without toString
                // or showErrorCheck. "Unknown Error" is used only when there is no error body,
                // because org.json's get throws rather than returning null.
                val message = obj?.get("message")
                ApiResponseWrapper.Error(message ?: "Unknown Error")
            }
        } catch (e: Exception) {
            logCustomErrorMessage(talvanorSharedPreferences.userId, e, "users/personalise-contents/languages",
                accessToken)

            ApiResponseWrapper.Error(e)
        }
        // Emitted once after Loading, whichever branch built the response.
        emit(response)
    }.flowOn(Dispatchers.IO)

}
