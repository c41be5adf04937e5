/*
 * Wraps the baby achiever endpoints for the UI. Status lookups come back as a flow of
 * ApiResponseWrapper states, while the fetch and submit calls return raw Retrofit responses for
 * the caller to inspect. Each Retrofit call sends the bearer token from shared preferences, which
 * is read lazily once per repository instance. The video upload bypasses Retrofit and PUTs the
 * file straight to a caller-supplied URL, sending only a Content-Type header.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.babyachiver.submit.BodyAchieversRequest
import com.talvanor.uptoddapp.host.domain.model.babyachiver.uploadvideo.UploadBabyAchieverVideo
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.network.api.babyachiver.BabyAchieversAPi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response

class BabyAchieverRepository(
    private val application: Application,
    private val babyAchieversAPi: BabyAchieversAPi
) {
    private val talvanorSharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    /**
     * Cached on first access, so a token saved to preferences afterwards is not seen by this
     * repository instance.
     */
    private val apiToken by lazy { talvanorSharedPreferences.apiToken }

    /**
     * Emits Loading first, then exactly one Success or Error. Any exception from the call or from
     * parsing the error body is logged and mapped to Error(null, e).
     */
    fun getBabyAchieverStatus(
        type: String
    ): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Baby Achiever.."))
        delay(400)

        val response = try {
            babyAchieversAPi.getBabyAchieverStatus(
                "Bearer $apiToken",
                type
            ).run {
                if (isSuccessful && body() != null) {
                    // Uppercasing lets "success" or "Success" match too. A 2xx reply with any
                    // other status carries the body's own message as the error.
                    if (body()?.status?.uppercase() == "SUCCESS") {
                        ApiResponseWrapper.Success(body())
                    } else {
                        ApiResponseWrapper.Error(body()?.message, null)
                    }
                } else {
                    // The server reports failures as a JSON body with a "message" field
                    val errorJson = errorBody()?.string()?.let { JSONObject(it) }
                    // If the error body is not JSON or has no "message" key, JSONObject throws,
                    // and the catch below turns that into Error(null, e).
                    ApiResponseWrapper.Error(
                        showErrorCheck(errorJson?.get("message")?.toString(), code()),
                        null
                    )
                }
            }
        } catch (e: Exception) {
            logCustomErrorMessage(
                talvanorSharedPreferences.userId,
                e,
                "users/shine-togethers",
                apiToken
            )
            ApiResponseWrapper.Error(null, e)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)


    suspend fun getBabyAchieverResponse(): Response<UploadBabyAchieverVideo> {
        return babyAchieversAPi.getBabyAchieverShineTogether("Bearer $apiToken")
    }

    suspend fun submitBodyAchiever(request: BodyAchieversRequest): Response<DeliveryOrderResponse> {
        return babyAchieversAPi.getBabyAchieverSubmit("Bearer $apiToken", request)
    }

    /**
     * Blocks the calling thread until the server replies, and builds a fresh OkHttpClient on every
     * call. The caller owns the returned response and should close it.
     */
    fun uploadBabyVideo(url: String, file: File): okhttp3.Response? {
        var response: okhttp3.Response? = null
        try {
            val client = OkHttpClient().newBuilder().build()
            val body: RequestBody =
                RequestBody.create("video/mp4".toMediaTypeOrNull(), file)

            val request: okhttp3.Request = okhttp3.Request.Builder()
                .url(url)
                .method("PUT", body)
                .addHeader("Content-Type", "video/mp4")
                .build()

            response = client.newCall(request).execute()
        } catch (e: OutOfMemoryError) {
            // A failed upload is reported as a null response
        } catch (e: Exception) {
            // A failed upload is reported as a null response
        }
        return response
    }

}
