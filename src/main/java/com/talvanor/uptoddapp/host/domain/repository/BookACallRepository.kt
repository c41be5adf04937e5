/*
 * Submits and fetches book-a-call data through two cold Flows that each emit Loading and then one
 * Success or Error, running on the IO dispatcher. Both send the bearer token cached from shared
 * preferences, and the email and mobile getters expose stored contact details.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.bookacall.submit.BookACallSubmitRequest
import com.talvanor.uptoddapp.host.domain.network.api.bookacall.BookACallApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class BookACallRepository(
    private val app: Application,
    private val bookACallApi: BookACallApi
) {
    private val sharedPreferences by lazy { TalvanorSharedPreferences.getInstance(app) }
    /**
     * Cached on first access for the lifetime of this repository.
     */
    private val apiToken by lazy { sharedPreferences.apiToken }

    /**
     * Read from preferences on every call, unlike the lazily cached token.
     */
    fun getEmail() = sharedPreferences.email
    fun getMobile() = sharedPreferences.phoneNumber
    fun submitBookACallResponse(bookACallSubmitRequest: BookACallSubmitRequest): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Baby Certificates"))
        // Only the submit path waits 500 ms after Loading before calling the API.
        delay(500)

        emit(
            try {
                val responce = bookACallApi.suitedBookACall(
                    "Bearer " + apiToken,
                    bookACallSubmitRequest
                )
                if (responce.isSuccessful && responce.body()!=null){
                    // Locale.ROOT uppercasing makes the match ignore letter case, so "success"
                    // counts; any other status becomes an Error with the body's message.
                    if (responce.body()?.status?.uppercase(Locale.ROOT) == "SUCCESS")
                        ApiResponseWrapper.Success(responce.body())
                    else
                        ApiResponseWrapper.Error(responce.body()?.message)
                }
                else{
                    val jsonClass = responce.errorBody()?.string()?.let { JSONObject(it) }
                    // get throws when the key is absent and the JSONObject constructor throws on
                    // non-JSON text, so "Unknown Error" applies only when there is no error body.
                    ApiResponseWrapper.Error(jsonClass?.get("message") ?: "Unknown Error")
                }

            }catch (e:Exception){
                // Any exception, including the parse failures above, becomes an Error; nothing is
                // logged here.
                ApiResponseWrapper.Error(exception = e)
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Same flow shape as submit, but with no delay and only the token sent.
     */
    fun getBooKAllCallResponse(): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Baby Certificates"))

        emit(
            try {
                val responce = bookACallApi.getBookACall(
                    "Bearer " + apiToken
                )
                if (responce.isSuccessful && responce.body()!=null){
                    if (responce.body()?.status?.uppercase(Locale.ROOT) == "SUCCESS")
                        ApiResponseWrapper.Success(responce.body())
                    else
                        ApiResponseWrapper.Error(responce.body()?.message)
                }
                else{
                    val jsonClass = responce.errorBody()?.string()?.let { JSONObject(it) }
                    ApiResponseWrapper.Error(jsonClass?.get("message") ?: "Unknown Error")
                }

            }catch (e:Exception){
                ApiResponseWrapper.Error(e)
            }
        )
    }.flowOn(Dispatchers.IO)
}
