/*
 * Wraps three network calls (submitting a webinar registration, submitting a master class and
 * fetching an available schedule) as cold flows that emit a Loading state and then one result. The
 * token, program type and user id come from shared preferences. Each call sorts its response the
 * same way: an HTTP success with a body whose status is "success" gives Success, and any other
 * status gives Error with the body's message. An HTTP failure gives Error built from the error
 * body's "message" field and the status code. Any exception is logged with an endpoint path and
 * becomes Error carrying that exception.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.masterclass.SubmitMasterClassRequest
import com.talvanor.uptoddapp.host.domain.network.api.masterclass.SubmitMasterClassApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

class SubmitMasterClassRepository(
    application: Application,
    private val api: SubmitMasterClassApi
){

    private val sharedPreferences:TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Read once on first access and cached for this repository's lifetime, so a token saved later
     * is not seen by this instance.
     */
    private val accessToken: String by lazy { sharedPreferences.getApiToken() }
    private val programType:String by lazy { sharedPreferences.getSubscriptionType() }

    fun submitWebinarClass(
        request: SubmitMasterClassRequest
    ): Flow<ApiResponseWrapper<*>> = flow {

        emit(ApiResponseWrapper.Loading("Adding Webinar Loading.."))
        // Holds the Loading state for at least 500 ms before the request starts; since the flow is
        // cold, every collection sends the request again.
        delay(500)

        val result: ApiResponseWrapper<*> = try {
            val addWebinarApi = api.submitWebinarChanges(
                token = "Bearer $accessToken",
                request = request
            )

            if (addWebinarApi.isSuccessful && addWebinarApi.body() != null){
                // The comparison is exact, so null or a differently cased status goes to the Error
                // branch.
                if (addWebinarApi.body()?.status == "success"){
                    ApiResponseWrapper.Success(addWebinarApi.body())
                }else{
                    ApiResponseWrapper.Error(addWebinarApi.body()?.message, null)
                }
            }else {
                // This throws if the error body is not JSON or has no "message" key; the catch
                // below then yields Error with that exception instead of a message.
                val errorMessage = addWebinarApi.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString()
                ApiResponseWrapper.Error(showErrorCheck(errorMessage,addWebinarApi.code()), null)
            }
        } catch (e: Exception) {
            // The path string only labels the log entry and plays no part in the request.
            logCustomErrorMessage(sharedPreferences.getUserId(),e,"users/webinars/register",accessToken)
            ApiResponseWrapper.Error(null, e)
        }

        emit(result)
    }

    fun submitMasterClass(
        request: SubmitMasterClassRequest
    ): Flow<ApiResponseWrapper<*>> = flow {

        emit(ApiResponseWrapper.Loading("MileStone Question Loading.."))
        delay(500)

        val result: ApiResponseWrapper<*> = try {
            val addWebinarApi = api.submitMasterClass(
                token = "Bearer $accessToken",
                request = request
            )

            if (addWebinarApi.isSuccessful && addWebinarApi.body() != null){
                if (addWebinarApi.body()?.status == "success"){
                    ApiResponseWrapper.Success(addWebinarApi.body())
                }else{
                    ApiResponseWrapper.Error(addWebinarApi.body()?.message, null)
                }
            }else {
                val errorMessage = addWebinarApi.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString()
                ApiResponseWrapper.Error(showErrorCheck(errorMessage,addWebinarApi.code()), null)
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(),e,"users/app-interactivity/register-masterclass",accessToken)
            ApiResponseWrapper.Error(null, e)
        }

        emit(result)
    }

    fun getAvailableScheduled(
        isCheckingWebinarSlot:Boolean
    ): Flow<ApiResponseWrapper<*>> = flow {

        emit(ApiResponseWrapper.Loading("MileStone Question Loading.."))

        val result: ApiResponseWrapper<*> = try {
            // The flag picks the endpoint, and only the webinar slot request sends the cached
            // program type; unlike the submit methods, this one has no pause.
            val addWebinarApi = if (isCheckingWebinarSlot){
                api.getWebinarRegisterSlot(
                    token = "Bearer $accessToken", programType = programType
                )
            }else{
                api.getMasterClassSchedule(
                    token = "Bearer $accessToken"
                )
            }

            if (addWebinarApi.isSuccessful && addWebinarApi.body() != null){
                if (addWebinarApi.body()?.status == "success"){
                    ApiResponseWrapper.Success(addWebinarApi.body())
                }else{
                    ApiResponseWrapper.Error(addWebinarApi.body()?.message, null)
                }
            }else {
                val errorMessage = addWebinarApi.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString()
                ApiResponseWrapper.Error(showErrorCheck(errorMessage,addWebinarApi.code()), null)
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(),e,"users/app-interactivity/masterclass",accessToken)
            ApiResponseWrapper.Error(null, e)
        }

        emit(result)
    }
}
