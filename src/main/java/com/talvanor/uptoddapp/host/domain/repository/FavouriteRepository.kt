/*
 * Submits a favourite request and reports the outcome as a cold flow of ApiResponseWrapper states
 * run on Dispatchers.IO. The flow emits Loading, posts the request with a bearer header, and then
 * emits Success with the FavResponse, or Error carrying a message or an exception.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.domain.model.fav.FavResponse
import com.talvanor.uptoddapp.host.domain.network.api.fav.FavouriteApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class FavouriteRepository(
    private val application: Application,
    private val api: FavouriteApi,
) {
    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Read once on first use and then cached, so a token saved later is not picked up by this
     * instance.
     */
    private val accessToken by lazy {
        sharedPreferences.apiToken
    }

    fun setFavouriteToken(data: FavRequest): Flow<ApiResponseWrapper<out Any>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Activity Item"))
        try {
            val result = api.submitFavourite(
                token = "Bearer $accessToken",
                request = data
            )
            if (result.isSuccessful && result.body() != null) {
                // A 2xx reply with any status other than "success" still becomes Error, carrying
                // the body's message.
                if ((result.body() as FavResponse?)?.status == "success") {
                    emit(ApiResponseWrapper.Success(result.body()!!))
                } else {
                    emit(ApiResponseWrapper.Error(data = (result.body() as FavResponse?)?.message))
                }
            } else {
                // Malformed JSON or a missing "message" key throws here and ends in the catch
                // block.
                val jsonObj: JSONObject? = result.errorBody()?.string()?.let { JSONObject(it) }
                val message = jsonObj?.get("message")?.toString()
                emit(ApiResponseWrapper.Error(data = showErrorCheck(message, result.code())))
            }

        } catch (ex: Exception) {
            // Logs with the favourites endpoint label so failures can be told apart from those of
            // other repositories.
            logCustomErrorMessage(sharedPreferences.userId,ex,"users/app-interactivity/favorites",accessToken)
            emit(ApiResponseWrapper.Error(exception = ex))
        }
    }.flowOn(Dispatchers.IO)
}
