/*
 * Wraps the diet and recipe endpoints of FreeDietsApi in cold flows that a caller collects to
 * follow one request. Each fetch method first emits Loading, then calls the API with a bearer
 * token read lazily from shared preferences. It emits Success only when the HTTP call succeeds and
 * the body's status equals "SUCCESS" in any letter case; otherwise it emits Error carrying a
 * message. Exceptions are logged with the user id and an endpoint path before being emitted as
 * Error. Every flow runs its work on Dispatchers.IO through flowOn, and two plain methods read
 * values straight from preferences.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.add.ReplaceDietRequestBody
import com.talvanor.uptoddapp.host.domain.network.api.diets.FreeDietsApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.getFeatureExpertSessionId
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import java.util.Locale

/**
 * The Application is used only to obtain the shared preferences instance; all network access goes
 * through the injected FreeDietsApi.
 */
class DietFactRepository(private val application: Application,private val apiResponse:FreeDietsApi) {
    /**
     * Created on first access, so constructing the repository does not touch preferences.
     */
    private val sharedPreferences by lazy{
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * Read once on first use and then cached for the lifetime of this repository, so a token
     * written to preferences afterwards is not seen by this instance.
     */
    private val accessToken by lazy{ sharedPreferences.apiToken }
    /**
     * Supplies the time string that dietList and dietDetail send along with their requests.
     */
    private val dataClass = DateClass()

    /**
     * Empty names are dropped before joining with a bare comma, so ["Ria", "", "Sam"] gives
     * "Ria,Sam" and an empty list gives an empty string.
     */
    fun getBabyName():String{
        return sharedPreferences.getBabyNames().filter {it.isNotEmpty() }.joinToString(",")
    }


 /**
  * The flow is cold: nothing is requested until it is collected, and each new collection repeats
  * the whole Loading, request and result sequence.
  */
 fun recipeList()= flow {
     emit(ApiResponseWrapper.Loading("Recipe List Loading..."))
     try {
         // The cached token is sent with the "Bearer " prefix.
         val response =apiResponse.recipeListResponseApi("Bearer $accessToken")
         if (response.isSuccessful && response.body() != null) {
             // Uppercasing with Locale.ROOT lets "success" or "Success" match the same way
             // whatever the device locale is.
             if(response.body()?.status?.uppercase(Locale.ROOT)=="SUCCESS"){
                 emit(ApiResponseWrapper.Success(response.body()))
             }else{
               // The server answered but reported a non-success status, so the body's own message
               // becomes the error data; it may be null.
               emit(ApiResponseWrapper.Error( data = response.body()?.message))
             }
         } else {
             // The error body is read as a string and parsed as JSON. A body that is not valid
             // JSON, or one without a "message" key, makes org.json throw a JSONException, which
             // the catch below turns into an exception Error.
             val errorResponse = response.errorBody()?.string()
             val jsonObject = errorResponse?.let { JSONObject(it) }
             val msg = jsonObject?.get("message")
             // showErrorCheck receives the server message, or null when there was no error body,
             // together with the HTTP status code.
             emit(ApiResponseWrapper.Error(data = showErrorCheck(msg?.toString(),response.code())))
         }
     } catch (e: Exception) {
         // The endpoint path passed here only labels the log entry; the request itself is defined
         // by FreeDietsApi.
         logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-content/new-recipes",accessToken)
         emit(ApiResponseWrapper.Error(exception =e))
     }
 }.flowOn(Dispatchers.IO)

     /**
      * This is the only fetch method with an explicit return type; it also waits before sending
      * its request.
      */
     fun dietList(): Flow<ApiResponseWrapper<*>> = flow {
         emit(ApiResponseWrapper.Loading("Diet List Loading..."))
          try {
         // Suspends for 500 ms after Loading has been emitted, so collectors see the Loading state
         // for at least that long before any result arrives.
         delay(500)
             // Sends the current time, formatted by getTimeFromZFormat, along with the token.
             val response = apiResponse.dietsListApi("Bearer $accessToken",dataClass.getTimeFromZFormat())
             if (response.isSuccessful && response.body() != null) {
                 if (response.body()?.status?.uppercase(Locale.ROOT) == "SUCCESS") {
                     emit(ApiResponseWrapper.Success(response.body()))
                 } else {
                     emit(ApiResponseWrapper.Error(data = response.body()?.message))
                 }
             } else {
                 val errorResponse = response.errorBody()?.string()
                 val jsonObject = errorResponse?.let { JSONObject(it) }
                 val msg = jsonObject?.get("message")
                 emit(ApiResponseWrapper.Error(data = showErrorCheck(msg?.toString(),response.code())))
             }
         } catch (e: Exception) {
              logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-content/new-diets",accessToken)
              emit(ApiResponseWrapper.Error(exception =e))
         }
     }.flowOn(Dispatchers.IO)

    /**
     * Fetches a single recipe by its id and follows the same Loading, Success and Error sequence
     * as recipeList.
     */
    fun recipeDetail(id:String)= flow {
        emit(ApiResponseWrapper.Loading("Recipe List Loading..."))
        try {
            val response =apiResponse.recipeDetailApi("Bearer $accessToken",id)
            if (response.isSuccessful && response.body() != null) {
                if(response.body()?.status?.uppercase(Locale.ROOT)=="SUCCESS") {
                    emit(ApiResponseWrapper.Success(response.body()))
                }else{
                    emit(ApiResponseWrapper.Error( data = response.body()?.message))
                }
            } else {
                val errorResponse = response.errorBody()?.string()
                val jsonObject = errorResponse?.let { JSONObject(it) }
                val msg = jsonObject?.get("message")
                emit(ApiResponseWrapper.Error(data = showErrorCheck(msg?.toString(),response.code())))
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-content/new-recipes/{recipeId}",accessToken)
            emit(ApiResponseWrapper.Error(exception =e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches a single diet by id and, like dietList, sends the current time alongside it.
     */
    fun dietDetail(id:String)= flow {
        emit(ApiResponseWrapper.Loading("Diet Detail Loading..."))
        try {
            val response =apiResponse.dietsDetailApi("Bearer $accessToken",id,dataClass.getTimeFromZFormat())
            if (response.isSuccessful && response.body() != null) {
                if(response.body()?.status?.uppercase(Locale.ROOT)=="SUCCESS"){
                    emit(ApiResponseWrapper.Success(response.body()))
                }else{
                    emit(ApiResponseWrapper.Error( data = response.body()?.message))
                }
            } else {
                val errorResponse = response.errorBody()?.string()
                val jsonObject = errorResponse?.let { JSONObject(it) }
                val msg = jsonObject?.get("message")
                emit(ApiResponseWrapper.Error(data = showErrorCheck(msg?.toString(),response.code())))
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-content/new-recipes/{recipeId}",accessToken)
            // The caught exception is passed in the data field here, so a consumer finds it there
            // and not under exception.
            emit(ApiResponseWrapper.Error(data = e))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Requests the food list with only the token; the result handling is the same as the other
     * fetch methods.
     */
    fun foodListApi()= flow {
        emit(ApiResponseWrapper.Loading("Diet List Loading..."))
        try {
            val response =apiResponse.getFoodListApi("Bearer $accessToken")
            if (response.isSuccessful && response.body() != null) {
                if(response.body()?.status?.uppercase(Locale.ROOT)=="SUCCESS"){
                    emit(ApiResponseWrapper.Success(response.body()))
                }else{
                    emit(ApiResponseWrapper.Error( data = response.body()?.message))
                }
            } else {
                val errorResponse = response.errorBody()?.string()
                val jsonObject = errorResponse?.let { JSONObject(it) }
                val msg = jsonObject?.get("message")
                emit(ApiResponseWrapper.Error(data = showErrorCheck(msg?.toString(),response.code())))
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-content/new-recipes/{recipeId}",accessToken)
            emit(ApiResponseWrapper.Error(exception =e))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Requests the nutrition list with only the token and emits its body on success.
     */
    fun foodNutritionApi()= flow {
        emit(ApiResponseWrapper.Loading("Diet List Loading..."))
        try {
            val response =apiResponse.getNutritionListApi("Bearer $accessToken")
            if (response.isSuccessful && response.body() != null) {
                if(response.body()?.status?.uppercase(Locale.ROOT)=="SUCCESS"){
                    emit(ApiResponseWrapper.Success(response.body()))
                }else{
                    emit(ApiResponseWrapper.Error( data = response.body()?.message))
                }
            } else {
                val errorResponse = response.errorBody()?.string()
                val jsonObject = errorResponse?.let { JSONObject(it) }
                val msg = jsonObject?.get("message")
                emit(ApiResponseWrapper.Error(data = showErrorCheck(msg?.toString(),response.code())))
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-content/nutrition-to-food",accessToken)
            emit(ApiResponseWrapper.Error(exception =e))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * The recipe id may be null and is passed to the API unchanged.
     */
    fun getReplaceDiet(recipeId:String?)= flow {
        emit(ApiResponseWrapper.Loading("Loading.."))
        try {
            val response =apiResponse.getReplaceDiet("Bearer $accessToken",recipeId)
            // Only the HTTP result is checked here. If a successful response has a null body,
            // status is null and cannot equal "SUCCESS", so the flow emits an Error with null
            // data.
            if (response.isSuccessful) {
                if(response.body()?.status?.uppercase(Locale.ROOT)=="SUCCESS"){
                    emit(ApiResponseWrapper.Success(response.body()))
                }else{
                    emit(ApiResponseWrapper.Error(data = response.body()?.message))
                }
            }  else {
                val errorResponse = response.errorBody()?.string()
                val jsonObject = errorResponse?.let { JSONObject(it) }
                val msg = jsonObject?.get("message")
                emit(ApiResponseWrapper.Error(data = showErrorCheck(msg?.toString(),response.code())))
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-content/new-recipes-dropdown",accessToken)
            emit(ApiResponseWrapper.Error(exception =e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the given ReplaceDietRequestBody in the update call and emits the server's reply.
     */
    fun replaceDiet(request:ReplaceDietRequestBody)= flow {
        emit(ApiResponseWrapper.Loading("Loading ..."))
        try {
            val response =apiResponse.updateReplaceDiet("Bearer $accessToken",request)
            if (response.isSuccessful && response.body() != null) {
                if(response.body()?.status?.uppercase(Locale.ROOT)=="SUCCESS"){
                    emit(ApiResponseWrapper.Success(response.body()))
                }else{
                    emit(ApiResponseWrapper.Error(data = response.body()?.message))
                }
            } else {
                val errorResponse = response.errorBody()?.string()
                val jsonObject = errorResponse?.let { JSONObject(it) }
                val msg = jsonObject?.get("message")
                emit(ApiResponseWrapper.Error(data = showErrorCheck(msg?.toString(),response.code())))
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-interactivity/modify-recipe-in-diet-plan",accessToken)
            emit(ApiResponseWrapper.Error(exception =e))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Requests the diet facts with only the token and reports the outcome the same way as the
     * other fetch methods.
     */
    fun dietFactApiResponse()= flow {
        emit(ApiResponseWrapper.Loading("Loading ..."))
        try {
            val response =apiResponse.dietFacts("Bearer $accessToken")
            if (response.isSuccessful && response.body() != null) {
                if(response.body()?.status?.uppercase(Locale.ROOT)=="SUCCESS"){
                    emit(ApiResponseWrapper.Success(response.body()))
                }else{
                    emit(ApiResponseWrapper.Error(data = response.body()?.message))
                }
            } else {
                val errorResponse = response.errorBody()?.string()
                val jsonObject = errorResponse?.let { JSONObject(it) }
                val msg = jsonObject?.get("message")
                emit(ApiResponseWrapper.Error(data = showErrorCheck(msg?.toString(),response.code())))
            }
        } catch (e: Exception) {
            // This log entry carries the same endpoint label as replaceDiet's, so the two cannot
            // be told apart by that label alone.
            logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-interactivity/modify-recipe-in-diet-plan",accessToken)
            emit(ApiResponseWrapper.Error(exception =e))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Reads a pair of stored values under two preference keys and passes its first and second
     * parts to getFeatureExpertSessionId, returning whatever string that produces.
     */
    fun getNutritionSessionID(): String {
        val sessionData = sharedPreferences.getExpertChatToken(
            "Expert_CHAT_SESISON_FOR_NUTRATION",
            "Expert_CHAT_SESISON_FOR_NUTRATION_EXIPRIY"
        )
        return getFeatureExpertSessionId(sessionData.first, sessionData.second)
    }
}
