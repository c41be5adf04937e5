/*
 * Wraps the certificate-tracking backend calls and the local copy of a picked screenshot. Every
 * request sends the same bearer token, read once from shared preferences. getFileData copies a
 * picked Uri into the cache, and its File can then be handed to uploadScreenShot.
 * getTrackerDetails reports through a Flow of wrapper states, while the other calls return a raw
 * response or null on any exception.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import android.net.Uri
import com.talvanor.uptoddapp.BuildConfig
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.earncertficate.delete.DeletePendingRewardsRequest
import com.talvanor.uptoddapp.host.domain.model.earncertficate.model.EarnCertificateResponse
import com.talvanor.uptoddapp.host.domain.network.api.certificate.CertificateApis
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.FilesUtils
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Response

class NewCertificateRepository(
    private val application: Application,
    private val api: CertificateApis
) {

    private val sharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    /**
     * Lazy, so the token is read on first use and then kept for this instance's lifetime; a token
     * saved later is not picked up.
     */
    private val accessToken by lazy { sharedPreferences.getApiToken() }

    /**
     * Cold flow: each collector gets Loading first, then, after a 500 ms pause, exactly one
     * Success or Error.
     */
    fun getTrackerDetails(): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading the Webinar Api"))
        delay(500L)
        try {
            api.getAllTrackCertificate("Bearer $accessToken").apply {
                if (isSuccessful && body() != null) {
                    // The status match ignores case, so "success" also counts, while a null status
                    // falls to the Error branch.
                    when (body()?.status?.uppercase()) {
                        "SUCCESS" -> emit(ApiResponseWrapper.Success(body()))
                        else -> emit(ApiResponseWrapper.Error(this.body()?.message))
                    }
                } else
                    emit(
                        ApiResponseWrapper.Error(
                            showErrorCheck(
                                errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString(),
                                code()
                            )
                        )
                    )
            }
        } catch (e: Exception) {
            // A failure while parsing the error body as JSON also lands here, so it is logged and
            // emitted like a network exception.
            sharedPreferences.getUserId().apply {
                logCustomErrorMessage(
                    this,
                    e,
                    "users/upload-track-status",
                    accessToken
                )
            }
            emit(ApiResponseWrapper.Error(exception = e))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Returns the Retrofit Response, or null if the call threw, so callers must handle null as
     * well as a non-2xx status.
     */
    suspend fun deleteTrackerDetail(deleteTrack: DeletePendingRewardsRequest) = try {
        api.trackDeleteVideoStatus(
            "Bearer $accessToken",
            deleteTrack
        )
    } catch (e: Exception) {
        null
    }


    /**
     * A null Uri fails the non-null assertion inside the try, so the method returns null instead
     * of throwing.
     */
    suspend fun getFileData(data: Uri?) = try {

        val fileStream = application.contentResolver?.openInputStream(data!!)

        // The fixed name means each call overwrites the previous copy in the cache.
        val file = File(application.cacheDir, "UPLOAD_SCREEN_SHORT.jpg")
        val outputStream = withContext(Dispatchers.IO) {
            FileOutputStream(file)
        }


        fileStream?.use { inputStream ->
            outputStream.use {
                inputStream.copyTo(it)
            }
        }
        file
    } catch (e: Exception) {
        null
    }

    suspend fun uploadScreenShot(file: File, link: String?) = try {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Both setters act on the same interceptor instance, so body-level logging still hides the
        // Authorization value.
        val okHttpLogging = httpLoggingInterceptor.apply {
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            httpLoggingInterceptor.redactHeader("Authorization")
        }
        // Each upload builds a fresh client that is never reused.
        val client = OkHttpClient().newBuilder().addInterceptor(okHttpLogging).build()

        val mediaType = "text/plain".toMediaTypeOrNull()
        // An empty "link" field is sent when no link is given.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            .addFormDataPart("link", link ?: "")
            .build()
        val request = Request.Builder()
            .url(BuildConfig.BASE_URL + "users/certificate-shares")
            .method("POST", body)
            .addHeader("Authorization", "Bearer $accessToken")
            .build()
        // Runs synchronously on the caller's coroutine context, and the OkHttp Response is
        // returned unread.
        client.newCall(request).execute()
    } catch (e: Exception) {
        null
    }
}
