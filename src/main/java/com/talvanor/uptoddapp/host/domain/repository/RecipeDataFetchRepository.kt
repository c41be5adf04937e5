/*
 * Wraps recipe network calls as cold flows for collectors. Each flow emits a Loading state, then
 * exactly one Success or Error, and runs on the IO dispatcher. Each call sends the stored token as
 * a Bearer header. An HTTP success with a non-null body is then split on the body's status string.
 * Thrown exceptions are caught and turned into an Error that carries the exception. Preferences
 * and the token are read lazily and shared by all four flows.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.personalised.SubmitPersonalisationRequest
import com.talvanor.uptoddapp.host.domain.network.api.diets.FreeDietsApi
import com.talvanor.uptoddapp.host.domain.network.api.premimum.recipe.RecipesApi
import com.talvanor.uptoddapp.host.domain.network.api.premimum.recipe.v2.RecipeApiV2
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class RecipeDataFetchRepository constructor(
    application: Application,
    private val recipesApi: RecipesApi,
    private val recipeApiV2: RecipeApiV2,
    private val freeDietsApi: FreeDietsApi,
) {

    /**
     * Resolved on first use from the Application passed to the constructor, so preferences are not
     * read at construction time.
     */
    private val sharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    /**
     * Kotlin lazy caches the first value read, so every later call from this instance sends that
     * same token string.
     */
    private val accessToken by lazy { sharedPreferences.apiToken }
    fun getAllRecipeSection(): Flow<ApiResponseWrapper<Any?>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Recipes..."))
        // Collectors always see Loading for about half a second before the request is sent.
        delay(500)
        try {
            val apiResponse = recipesApi.fetchRecipeSectionDetail("Bearer $accessToken")
            if (apiResponse.isSuccessful && apiResponse.body() != null) {
                // Uppercasing makes the check case-insensitive: "success", "Success" and "SUCCESS"
                // all produce Success. The other flows need exactly "success".
                if (apiResponse.body()?.status?.uppercase() == "SUCCESS") {
                    emit(ApiResponseWrapper.Success(apiResponse.body()))
                } else {
                    // The request reached the server, but the body reported a non-success status,
                    // so the body's message becomes the error data.
                    emit(ApiResponseWrapper.Error(data = apiResponse.body()?.message))
                }
            } else {
                // Reads the error body as a JSON object and takes its "message" field. If the body
                // is not JSON or lacks that key, org.json throws, and the catch below emits an
                // exception Error instead.
                val error = apiResponse.errorBody()?.string()?.let { JSONObject(it) }?.get("message")
                // The extracted message and the HTTP status code are both passed to
                // showErrorCheck, whose result becomes the error data.
                emit(ApiResponseWrapper.Error(data = showErrorCheck(error?.toString(), apiResponse.code())))
            }
        } catch (e: Exception) {
            // Records the user id, the exception, an endpoint label and the token before the Error
            // is emitted.
            logCustomErrorMessage(
                sharedPreferences.userId,
                e,
                "users/app-content/recipes",
                accessToken
            )
            emit(ApiResponseWrapper.Error(exception = e))
        }
    }.flowOn(Dispatchers.IO)

    fun getRecipeDetail(
        itemId: Long,
    ): Flow<ApiResponseWrapper<Any?>> = flow {

        emit(ApiResponseWrapper.Loading("Please Wait Loading Recipe"))
        try {
            val recipeDetailResponse = recipeApiV2.getRecipeDetail(
                itemId, "Bearer $accessToken"
            )
            if (recipeDetailResponse.isSuccessful && recipeDetailResponse.body() != null) {
                // The comparison is case-sensitive, so a body status of "SUCCESS" falls through to
                // the Error branch.
                if (recipeDetailResponse.body()?.status == "success") {
                    emit(ApiResponseWrapper.Success(recipeDetailResponse.body()))
                } else {
                    emit(ApiResponseWrapper.Error(data = recipeDetailResponse.body()?.message))
                }
            } else {
                // Covers both a non-2xx response and a 2xx response with no body. The data string
                // is built from the error body and the HTTP status message.
                emit(
                    ApiResponseWrapper.Error(data = "Unable to Get Response ${recipeDetailResponse.errorBody()} ${recipeDetailResponse.message()}")
                )
            }
        } catch (e: Exception) {
            logCustomErrorMessage(
                sharedPreferences.userId,
                e,
                "users/app-content/recipes/{recipeId}",
                accessToken
            )
            emit(ApiResponseWrapper.Error(exception = e))
        }
    }.flowOn(Dispatchers.IO)

    fun submitQuestionAnswer(
        request: SubmitPersonalisationRequest,
    ): Flow<ApiResponseWrapper<Any?>> = flow {
        emit(ApiResponseWrapper.Loading("Please wait while we process your Personalisation Request"))
        // Writes the full request to the log before the call is made.
        setLogCat("TAG_SUBMIT_TAG", "RECIPE $request")
        try {
            // Posts the personalisation answers through the v2 recipe API, using the same success
            // rule as the detail call.
            val submitQuestionResponse = recipeApiV2.submitQuestionApi(
                request,
                "Bearer $accessToken",
            )
            if (submitQuestionResponse.isSuccessful && submitQuestionResponse.body() != null) {
                if (submitQuestionResponse.body()?.status == "success") {
                    emit(ApiResponseWrapper.Success(submitQuestionResponse.body()))
                } else {
                    emit(ApiResponseWrapper.Error(data = submitQuestionResponse.body()?.message))
                }
            } else {
                emit(
                    ApiResponseWrapper.Error(
                        data = "Unable to Submit Response ${submitQuestionResponse.errorBody()} ${submitQuestionResponse.message()}"
                    )
                )
            }
        } catch (e: Exception) {
            logCustomErrorMessage(
                sharedPreferences.userId,
                e,
                "users/app-content/recipes/{recipeId}",
                accessToken
            )
            emit(ApiResponseWrapper.Error(exception = e))
        }
    }.flowOn(Dispatchers.IO)


    fun submitQuestionAnswerV1(
        request: SubmitPersonalisationRequest,
    ): Flow<ApiResponseWrapper<Any?>> = flow {
        emit(ApiResponseWrapper.Loading("Please wait while we process your Personalisation Request"))
        setLogCat("TAG_SUBMIT_TAG", "RECIPE $request")
        try {
            // Sends the same request type through the free diets API instead of the v2 recipe API.
            val submitQuestionResponse = freeDietsApi.submitRecipeQuestionApi(
                request,
                "Bearer $accessToken",
            )
            if (submitQuestionResponse.isSuccessful && submitQuestionResponse.body() != null) {
                if (submitQuestionResponse.body()?.status == "success") {
                    emit(ApiResponseWrapper.Success(submitQuestionResponse.body()))
                } else {
                    emit(ApiResponseWrapper.Error(data = submitQuestionResponse.body()?.message))
                }
            } else {
                emit(
                    ApiResponseWrapper.Error(
                        data = "Unable to Submit Response ${submitQuestionResponse.errorBody()} ${submitQuestionResponse.message()}"
                    )
                )
            }
        } catch (e: Exception) {
            // Unlike the other three flows, an exception here is emitted without a
            // logCustomErrorMessage call.
            emit(ApiResponseWrapper.Error(exception = e))
        }
    }.flowOn(Dispatchers.IO)
}
