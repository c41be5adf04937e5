/*
 * Sends parenting-excellence requests to the server and reports each one as a cold flow of
 * ApiResponseWrapper states. Each flow emits Loading, calls ExcellenceApi with a bearer header
 * built from the stored token, then emits Success or Error. Any exception is logged with the user
 * id and endpoint label and emitted as Error. The token and program type are read from shared
 * preferences on first use and then cached by lazy for the repository's life, so this instance
 * never sees a later change to them. Both flows do their upstream work on Dispatchers.IO.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import androidx.compose.ui.graphics.Color
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.excellence.excellence.ExcellenceRequestBody
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.ExcellenceFeedResponse
import com.talvanor.uptoddapp.host.domain.network.api.excellence.ExcellenceApi
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.presentation.theme.newGreenColorLine
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ExcellenceRepository(
    application: Application,
    private val api: ExcellenceApi,
) {
    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * Public so callers can read it; also sent as the programType parameter of the feed request.
     */
    val programType by lazy { sharedPreferences.subscriptionType }
    private val accessToken by lazy { sharedPreferences.apiToken }

    fun getFeedExcellenceItem() : Flow<ApiResponseWrapper<out Any>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Activity Item"))
        // Keeps the Loading state visible for 500 ms before the request starts.
        delay(500)
        try {
            val result = api.getExcellenceResponse(
                authorization = "Bearer $accessToken",
                programType = programType
            )
            // A successful HTTP code can still come with a null body, and that case goes to the
            // error-body branch.
            if (result.isSuccessful && result.body() != null) {
                // Only the exact string "success" counts; any other status, including null,
                // becomes Error carrying the server's message.
                if ((result.body() as ExcellenceFeedResponse?)?.status == "success") {
                    emit(ApiResponseWrapper.Success(result.body()!!))
                } else {
                    emit(ApiResponseWrapper.Error(data = (result.body() as ExcellenceFeedResponse?)?.message))
                }
            } else {
                // If the error body is not valid JSON, or the "message" key is missing on the next
                // line, JSONObject throws and the catch block emits Error with that exception.
                val jsonObj: JSONObject? = result.errorBody()?.string()?.let { JSONObject(it) }
                val message = jsonObj?.get("message")?.toString()
                // The message may be null here; showErrorCheck gets it together with the HTTP
                // code.
                emit(ApiResponseWrapper.Error(data = showErrorCheck(message, result.code())))
            }
        } catch (ex: Exception) {
            logCustomErrorMessage(sharedPreferences.userId,ex,"users/user-excellence",accessToken)
            emit(ApiResponseWrapper.Error(exception = ex))
        }
    }.flowOn(Dispatchers.IO)

    
    
    fun setFeedExcellence(requestBody: ExcellenceRequestBody) = flow {
        emit(ApiResponseWrapper.Loading("Loading Activity Item"))
        try {
            val result = api.submitExcellenceResponse(
                authorization = "Bearer $accessToken",
                request = requestBody
            )
            if (result.isSuccessful && result.body() != null) {
                // Only status 1 picks the tick icon, green line colour and praise text; any other
                // value, such as 0 or 2, picks the cancel icon, red and the encouragement text.
                val icon = if (requestBody.status != 1) R.drawable.ic_cancel else R.drawable.check_circle_tick
                val background = if (requestBody.status != 1) colorRed else newGreenColorLine
                val title = if (requestBody.status != 1) {
                    "We get it \u2014 it's not always easy. "
                } else {
                    "Great Parenting!"
                }
                val message = if (requestBody.status != 1) {
                    "See Steps to Follow for ideas on how to make gentle, effective improvements."
                } else {
                    "One small change today, a lifelong impact tomorrow. Keep up the great work!"
                }
                // Success carries ((icon, colour), title, message) for the UI rather than the
                // response body, which is only checked to be non-null.
                emit(
                    ApiResponseWrapper.Success<Serializable>(
                        data = Triple<Pair<Int, Color>, String, String>(
                            Pair<Int, Color>(icon, background),
                            title, message
                        ),
                    )
                )
            } else {
                val jsonObj: JSONObject? = result.errorBody()?.string()?.let { JSONObject(it) }
                val message = jsonObj?.get("message")?.toString()
                emit(ApiResponseWrapper.Error(data = showErrorCheck(message, result.code())))
            }

        } catch (ex: Exception) {
            logCustomErrorMessage(sharedPreferences.userId,ex,"users/user-excellence",accessToken)
            emit(ApiResponseWrapper.Error(exception = ex))
        }
    }.flowOn(Dispatchers.IO)
}
