/*
 * Fetches kit tutorials, tutorial activity details, paged kit tutorial data, kit toy details and
 * kit info, and exposes each as a cold Flow that repeats its request on every collection. Each
 * method emits a Loading wrapper, then exactly one Success or Error wrapper. A body counts as
 * success only when its status, uppercased, equals "SUCCESS". HTTP failures turn the error body's
 * "message" and the status code into text through showErrorCheck. Thrown exceptions are logged
 * with the user id, an endpoint label and the token, then emitted as Error carrying the exception.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitInfomationTutorials
import com.talvanor.uptoddapp.host.domain.model.kitinfo.toyitem.KitToysItemResponse
import com.talvanor.uptoddapp.host.domain.model.kitutorial.KitTutorialResponse
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail.KitTutorialDetailActivityResponse
import com.talvanor.uptoddapp.host.domain.network.api.premimum.toyapi.KitTutorialApis
import com.talvanor.uptoddapp.host.domain.network.api.premimum.toyapi.KitTutorials
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class KitTutorialDetailsRepository(
    private val application: Application,
    private val api :KitTutorials,
    private val apiKitTutorialsV2 :KitTutorialApis,
) {


    /**
     * Resolved on first access and reused for every later call on this instance.
     */
    private val sharedPreferences: TalvanorSharedPreferences by lazy{
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Read once, on the first request, and cached for this repository's lifetime, so a token
     * stored in preferences afterwards is not seen by this instance.
     */
    private val accessToken:String by lazy {
        sharedPreferences.apiToken
    }

    /**
     * The category string goes unchanged to the v2 tutorials call; flowOn(Dispatchers.IO) moves
     * the request and the JSON parsing off the collector's thread, while values still arrive in
     * the collector's context.
     */
    fun getKitTutorialDetailResponse(category:String): Flow<ApiResponseWrapper<*>> = flow{
        // Loading carries a user-facing message in data, so collectors must not read data as a
        // response body in this state.
        var response: ApiResponseWrapper<*> = ApiResponseWrapper.Loading(data = "Please wait for Kit Tutorial...")
        emit(response)

        try {
            val result = apiKitTutorialsV2.getKitTutorialsV2("Bearer $accessToken", category)

            // A successful code with an empty body falls to the error-body branch below, where
            // errorBody() is expected to be null, which yields a null message.
            if (result.isSuccessful && result.body() != null) {
                val body = result.body()
                // Uppercasing makes "success" and "Success" pass, and a null status compares as
                // null, so it is treated as an error.
                val isStatusSuccessful = body?.status?.uppercase() == "SUCCESS"
                if(isStatusSuccessful){
                    // Success wraps the whole response body, status and message included, not only
                    // its payload.
                    response = ApiResponseWrapper.Success(data = result.body())
                }else{
                    response = ApiResponseWrapper.Error(data = body?.message, exception = null)
                }
            } else{
                // Malformed error JSON makes the JSONObject constructor throw, and org.json get
                // throws when "message" is absent; both end in the catch block as an exception
                // Error, not a message Error.
                val jsonErrorMsg = result.errorBody()?.string()?.let { JSONObject(it) }
                val errorMessage = jsonErrorMsg?.get("message")?.toString()
                // Both a possibly null message and the raw code (for example 401) are passed, so
                // showErrorCheck decides the final wording.
                val errorCustomMessage = showErrorCheck(errorMessage, result.code())
                response = ApiResponseWrapper.Error(data = errorCustomMessage, exception = null)
            }
        }catch (e: Exception){
            // The string is only a label for the log entry; it does not choose the request.
            logCustomErrorMessage(sharedPreferences.userId, e,"users/kits/tutorial",accessToken)
            response = ApiResponseWrapper.Error(data = null, exception = e)
        }
        // A second and final emission, so every collection sees exactly two values: Loading, then
        // Success or Error.
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Same flow as above, but it requests one activity by id and logs failures under the same
     * tutorial label.
     */
    fun getKitTutorialActivityDetailResponse(id:String): Flow<ApiResponseWrapper<*>> = flow{
        var response: ApiResponseWrapper<*> = ApiResponseWrapper.Loading(data = "Please wait for Kit Tutorial...")
        emit(response)

        try {
            val result = apiKitTutorialsV2.getActivityDetailApi("Bearer $accessToken", id)

            if (result.isSuccessful && result.body() != null) {
                val body = result.body()
                val isStatusSuccessful = body?.status?.uppercase() == "SUCCESS"
                if(isStatusSuccessful){
                    response = ApiResponseWrapper.Success(data = result.body())
                }else{
                    response = ApiResponseWrapper.Error(data = body?.message, exception = null)
                }
            } else{
                val jsonErrorMsg = result.errorBody()?.string()?.let { JSONObject(it) }
                val errorMessage = jsonErrorMsg?.get("message")?.toString()
                val errorCustomMessage = showErrorCheck(errorMessage, result.code())
                response = ApiResponseWrapper.Error(data = errorCustomMessage, exception = null)
            }
        }catch (e: Exception){
            logCustomErrorMessage(sharedPreferences.userId, e,"users/kits/tutorial",accessToken)
            response = ApiResponseWrapper.Error(data = null, exception = e)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)


    /**
     * A null page is passed through as is, so the API interface decides what a missing page means.
     */
    fun getKitTutorialsApisV2(page:Int?): Flow<ApiResponseWrapper<*>> = flow{
        var response: ApiResponseWrapper<*> = ApiResponseWrapper.Loading(data = "Please wait for Kit Apis")
        emit(response)

        try {
            val result = apiKitTutorialsV2.kitV2Apis("Bearer $accessToken",  page)

            if (result.isSuccessful && result.body() != null) {
                val body = result.body()
                val isStatusSuccessful = body?.status?.uppercase() == "SUCCESS"
                if(isStatusSuccessful){
                    response = ApiResponseWrapper.Success(data = result.body())
                }else{
                    response = ApiResponseWrapper.Error(data = body?.message, exception = null)
                }
            } else{
                val jsonErrorMsg = result.errorBody()?.string()?.let { JSONObject(it) }
                val errorMessage = jsonErrorMsg?.get("message")?.toString()
                val errorCustomMessage = showErrorCheck(errorMessage, result.code())
                response = ApiResponseWrapper.Error(data = errorCustomMessage, exception = null)
            }
        }catch (e: Exception){
            // This method's failures are logged under the activities label rather than the
            // tutorial one.
            logCustomErrorMessage(sharedPreferences.userId, e,"users/kits/activities",accessToken)
            response = ApiResponseWrapper.Error(data = null, exception = e)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)




    /**
     * Uses the other API interface, the one passed as api, rather than the v2 tutorials interface.
     */
    fun getKitToyInformationDetail(kitID:String): Flow<ApiResponseWrapper<*>> = flow{
        var response: ApiResponseWrapper<*> = ApiResponseWrapper.Loading(data =  "Getting Kit Toys Info...")
        emit(response)
        try {
            // Named arguments bind the token and kit id to the interface's parameters by name.
            val result = api.getKitTOYInfoApi(authorization = "Bearer $accessToken", kitId = kitID)
            if (result.isSuccessful && result.body() != null) {
                val body = result.body()
                val isStatusSuccessful = body?.status?.uppercase() == "SUCCESS"

                if(isStatusSuccessful){
                    response = ApiResponseWrapper.Success(data = result.body())
                }else{
                    response = ApiResponseWrapper.Error(data = body?.message, exception = null)
                }
            } else{
                val jsonErrorMsg = result.errorBody()?.string()?.let { JSONObject(it) }
                val errorMessage = jsonErrorMsg?.get("message")?.toString()
                val errorCustomMessage = showErrorCheck(errorMessage, result.code())
                response = ApiResponseWrapper.Error(data = errorCustomMessage, exception = null)
            }
        }catch (e: Exception){
            logCustomErrorMessage(sharedPreferences.userId, e,"users/kits/kit-toy-details",accessToken)
            response = ApiResponseWrapper.Error(data = null, exception = e)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)




    /**
     * Takes no argument; the kit is resolved on the server from the bearer token alone.
     */
    fun getKitInfResponse(): Flow<ApiResponseWrapper<*>> = flow{
        var response: ApiResponseWrapper<*> = ApiResponseWrapper.Loading(data =  "Getting Kit Info...")
        emit(response)
        // Runs outside the try block, so Loading stays visible for at least 800 ms, and a
        // cancellation during the wait ends the flow without the catch block seeing it.
        delay(800)
        try {
            val result = api.getKitInfoApi(authorization = "Bearer $accessToken")
            if (result.isSuccessful && result.body() != null) {
                val body = result.body()
                val isStatusSuccessful = body?.status?.uppercase() == "SUCCESS"
                if(isStatusSuccessful){
                    response = ApiResponseWrapper.Success(data = result.body())
                }else{
                    response = ApiResponseWrapper.Error(data = body?.message, exception = null)
                }
            } else{
                val jsonErrorMsg = result.errorBody()?.string()?.let { JSONObject(it) }
                val errorMessage = jsonErrorMsg?.get("message")?.toString()
                val errorCustomMessage = showErrorCheck(errorMessage, result.code())
                response = ApiResponseWrapper.Error(data = errorCustomMessage, exception = null)
            }
        }catch (e: Exception){
            // Failures here share the toy-details label, so log entries from this method and
            // getKitToyInformationDetail cannot be told apart by label.
            logCustomErrorMessage(sharedPreferences.userId, e,"users/kits/kit-toy-details",accessToken)
            response = ApiResponseWrapper.Error(data = null, exception = e)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)


}
