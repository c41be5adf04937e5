/*
 * Loads the user's music content from one of two endpoints and exposes it as a flow of loading,
 * success and error states. Subscription type, user id and API token come from shared preferences
 * on first access and are then held for the repository's lifetime. getMusicResponse picks the
 * premium or free request, and each request emits Loading, waits half a second, calls the API on
 * the IO dispatcher and maps the outcome to Success or Error. Level-up reward audio is saved and
 * read under one fixed key.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.content.Context
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.music.MusicApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class MusicRepository(private val application: Context, private val musicApi: MusicApi) {
    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    val userID by lazy { sharedPreferences.userId }
    /**
     * True only when the stored subscription type matches this string exactly, so every other
     * type, the super daily program included, takes the free request.
     */
    val isPremiumProgram by lazy { sharedPreferences.subscriptionType == "PREMIUM_PROGRAM" }
    private val accessToken by lazy { sharedPreferences.apiToken }
    val isSuperProgram by lazy { sharedPreferences.subscriptionType == "SUPER_DAILY_PROGRAM" }

    /**
     * The channel carries one element, the chosen inner flow; nothing is requested until the
     * collector collects that inner flow.
     */
    fun getMusicResponse() = channelFlow {

        if (isPremiumProgram) {
            send(getMusicApiInterface())
        } else {
            send(getFreeProgramApiInterface())
        }


    }

    private fun getMusicApiInterface(): Flow<ApiResponseWrapper<Any>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Music..."))
        // Keeps the Loading state visible for at least half a second before the network call
        // starts.
        delay(500)

        try {
            val response =
                musicApi.getMusicResponse("Bearer $accessToken")

            // Success needs both an HTTP 2xx code and a body; either failing goes to the error
            // branch below.
            if (response.isSuccessful && response.body() != null) {

                // Uppercasing with Locale.ROOT makes the check case-insensitive without
                // locale-specific mapping, so "success" and "Success" both match.
                val responseStatus = response.body()?.status?.uppercase(Locale.ROOT);
                if (responseStatus == "SUCCESS") {

                    emit(ApiResponseWrapper.Success(response.body()!!))
                } else {
                    // On a 2xx response Retrofit leaves errorBody null, so here showErrorCheck
                    // usually receives a null message and only the HTTP code.
                    val error = if (response.errorBody() == null) null else
                        JSONObject(response.errorBody()!!.string())
                    val customErrorMessage =
                        if (error == null) null else error["message"]?.toString()


                    emit(
                        ApiResponseWrapper.Error(
                            showErrorCheck(
                                customErrorMessage,
                                response.code()
                            ),
                            null
                        )
                    )

                }


            } else {

                // The error body is parsed as JSON and its message field is handed to
                // showErrorCheck with the code; a missing field or non-JSON body throws, and the
                // catch below turns that into an Error.
                val error = if (response.errorBody() == null) null else
                    JSONObject(response.errorBody()!!.string())
                val customErrorMessage =
                    if (error == null) null else error["message"]?.toString()
                emit(
                    ApiResponseWrapper.Error(
                        showErrorCheck(
                            customErrorMessage,
                            response.code()
                        ),
                        null
                    )
                )

            }
        } catch (e: Exception) {
            // Any failure, whether network, parsing or a thrown JSON lookup, is logged against
            // this endpoint path and emitted as an Error carrying the exception and no message.
            logCustomErrorMessage(sharedPreferences.userId, e, "users/app-content/musics", accessToken)
            emit(ApiResponseWrapper.Error(null, e))
        }

    }.flowOn(Dispatchers.IO)

    private fun getFreeProgramApiInterface(): Flow<ApiResponseWrapper<Any>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Music..."))
        delay(500)


        try {
            // Unlike the cached premium flag, the subscription type is read from preferences again
            // here and sent with the request.
            val response =
                musicApi.freeMusicApi("Bearer $accessToken", sharedPreferences.subscriptionType)


            if (response.isSuccessful && response.body() != null) {

                val responseStatus = response.body()?.status?.uppercase(Locale.ROOT);
                if (responseStatus == "SUCCESS") {

                    emit(ApiResponseWrapper.Success(response.body()!!))
                } else {
                    val error = if (response.errorBody() == null) null else
                        JSONObject(response.errorBody()!!.string())
                    val customErrorMessage =
                        if (error == null) null else error["message"]?.toString()


                    emit(
                        ApiResponseWrapper.Error(
                            showErrorCheck(
                                customErrorMessage,
                                response.code()
                            ),
                            null
                        )
                    )

                }


            } else {

                val error = if (response.errorBody() == null) null else
                    JSONObject(response.errorBody()!!.string())
                val customErrorMessage =
                    if (error == null) null else error["message"]?.toString()
                emit(
                    ApiResponseWrapper.Error(
                        showErrorCheck(
                            customErrorMessage,
                            response.code()
                        ),
                        null
                    )
                )

            }
        } catch (e: Exception) {
            // Same handling as the premium request, logged under the free endpoint's path.
            logCustomErrorMessage(sharedPreferences.userId, e, "intro-users/app-content/musics", accessToken)
            emit(ApiResponseWrapper.Error(null, e))
        }

    }.flowOn(Dispatchers.IO)


    fun saveUserIDAndLevl(userID: String, level: String) {
        // Stored under the music rewards key; getLevelUpAudio reads back this same pair.
        sharedPreferences.saveLevelUpAudio(userID, level, "Music_Rewards")
    }

    fun getLevelUpAudio(): Pair<String, String> {
        return sharedPreferences.getLevelUpAudio("Music_Rewards")
    }
}
