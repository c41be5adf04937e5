/*
 * Validates a translation request's language, item id and feature, then either emits an error or
 * runs the network change through switchLanguageFeature and relays its states into one shared
 * flow. switchLanguageFeature emits Loading first, then a single Success or Error built from the
 * HTTP response, with the call running on the IO dispatcher. Every outcome, validation failures
 * included, reaches observers only through translationRequest, so a screen should be collecting
 * before it calls submitQuestionResponse.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.personalised.ChangeLanguageFeature
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.domain.network.api.premimum.activitypodcast.ApiResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject

class TranslationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Has no replay or buffer, so any state emitted while nothing is collecting is dropped.
     */
    internal val _translationRequest = MutableSharedFlow<ApiResponseWrapper<*>>()
    val translationRequest: SharedFlow<ApiResponseWrapper<*>> get() = _translationRequest
    val api: ApiResponse = ApiService.getApiActivityResponse()
    /**
     * Read from preferences on the first request and then kept for this view model's lifetime, so
     * a token saved later is not used here.
     */
    private val accessToken by lazy { TalvanorSharedPreferences.getInstance(application).apiToken }

    fun submitQuestionResponse(
        lang: String, itemID: Int?, appFeature: String,
    ) {
        viewModelScope.launch {
            // Checks run in order and the first match wins, so a request with a missing language
            // and a null itemID reports only the language error.
            when {
                checkUserInput(lang) -> {
                    _translationRequest.emit(ApiResponseWrapper.Error("No Language Selected", null))
                }
                itemID == null -> {
                    _translationRequest.emit(ApiResponseWrapper.Error("Cannot Translate", null))
                }
                checkUserInput(appFeature) -> {
                    _translationRequest.emit(ApiResponseWrapper.Error("No App Feature Selected", null))
                }
                else -> {
                    val languageFeature = ChangeLanguageFeature(
                        itemID, lang, appFeature, "LANGUAGE_TRANSLATION"
                    )
                    switchLanguageFeature(languageFeature).collectLatest { this@TranslationViewModel._translationRequest.emit(it) }
                }
            }
        }
    }

    internal fun switchLanguageFeature(request: ChangeLanguageFeature): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading(" Processing Your Request..."))
        // The result is emitted outside the try so downstream failures are not turned into errors
        val result: ApiResponseWrapper<*> = try {
            val response =
                api.changeTheLanguageFeature(request, "Bearer $accessToken")
            if (response.isSuccessful && response.body() != null) {
                val message =
                    (response.body() as StorePersonaliseActivityResponse?)?.status?.uppercase()

                // Status is upper-cased before the comparison, so "success" or "Success" both
                // yield Success carrying the whole body, and any other status yields Error with
                // the body's message.
                if (message == "SUCCESS") {
                    ApiResponseWrapper.Success(response.body())
                } else {
                    ApiResponseWrapper.Error((response.body() as StorePersonaliseActivityResponse?)?.message, null)
                }
            } else {

                // A non-2xx error body is parsed as JSON; invalid JSON or a missing message key
                // throws into the catch below, and "Unknown Error" appears only when there is no
                // error body.
                val responseBody = response.errorBody()?.string()
                val jsonObject = responseBody?.let { JSONObject(it) }
                ApiResponseWrapper.Error(jsonObject?.get("message") ?: "Unknown Error", null)
            }
        } catch (e: Exception) {
            // Wraps the exception itself rather than a text message.
            ApiResponseWrapper.Error(e, null)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
