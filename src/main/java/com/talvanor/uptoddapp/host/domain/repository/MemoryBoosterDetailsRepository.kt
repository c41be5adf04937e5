/*
 * Fetches memory booster details and the memory booster list as cold flows, and saves or reads a
 * reward level through shared preferences. Each fetch emits Loading, then calls the API with a
 * bearer token and emits Success only when a body exists and its status equals SUCCESS in any
 * letter case. Any other reply becomes an Error built from the error body's message and the HTTP
 * code. Thrown exceptions are logged and also emitted as Error. Both flows run upstream on the IO
 * dispatcher, so they can be collected from the main thread.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.memoryBoosterApi.MemoryBoosterApi
import com.talvanor.uptoddapp.host.domain.network.api.memoryBoosterApi.v2.MemoryBoosterApiV2
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MemoryBoosterDetailsRepository(
    private val application: Application,
    val apiV1: MemoryBoosterApi,
    private val apiV2: MemoryBoosterApiV2
) {

    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * Read once, on first use; a token saved to preferences later is not seen by this instance.
     */
    private val authToken by lazy {
        sharedPreferences.getApiToken()
    }
    val userID by lazy {
        sharedPreferences.getUserId()
    }

    fun getMemoryDetailResponse(item: Int): Flow<ApiResponseWrapper<out Any>> = flow {
        // Emitted before the request, so a collector can show progress while the call is still
        // pending.
        emit(ApiResponseWrapper.Loading("Loading the Memory Info"))

        try {
            val memoryBoosterDetail = apiV1.getMemoryBoosterDetail(
                item,
                "Bearer $authToken"
            )

            if (memoryBoosterDetail.isSuccessful) {
                val data = memoryBoosterDetail.body()
                // On a 2xx reply Retrofit's errorBody() is null, so this branch passes a null
                // message and the status code to showErrorCheck.
                if (data != null && data.status?.uppercase() == "SUCCESS") {
                    emit(ApiResponseWrapper.Success(data))
                } else {
                    val errorBody = memoryBoosterDetail.errorBody()?.string()
                    // A body that is not valid JSON, or one with no "message" key, makes org.json
                    // throw JSONException, which the catch below turns into an Error.
                    val jsonObject = errorBody?.let { org.json.JSONObject(it) }
                    val message = jsonObject?.get("message")?.toString()
                    val errorMessage = showErrorCheck(message, memoryBoosterDetail.code())
                    emit(ApiResponseWrapper.Error(errorMessage))
                }
            } else {
                val errorBody = memoryBoosterDetail.errorBody()?.string()
                val jsonObject = errorBody?.let { org.json.JSONObject(it) }
                val message = jsonObject?.get("message")?.toString()
                val errorMessage = showErrorCheck(message, memoryBoosterDetail.code())
                emit(ApiResponseWrapper.Error(errorMessage))
            }
        } catch (e: Exception) {
            // Logging first and then emitting means the collector receives an Error value and the
            // flow does not end with an exception.
            logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-content/brain-boosters/{MemoryBoosterApi}", authToken)
            emit(ApiResponseWrapper.Error(exception = e))
        }
    }.flowOn(Dispatchers.IO)

    fun getMemoryListResponse(): Flow<ApiResponseWrapper<out Any>> = flow {
        emit(ApiResponseWrapper.Loading("Loading the Memory Info"))

        try {
            val memoryBoosterDetail = apiV2.getMemoryBooster(
                "Bearer $authToken"
            )

            if (memoryBoosterDetail.isSuccessful) {
                val data = memoryBoosterDetail.body()
                if (data != null && data.status?.uppercase() == "SUCCESS") {
                    emit(ApiResponseWrapper.Success(data))
                } else {
                    val errorBody = memoryBoosterDetail.errorBody()?.string()
                    val jsonObject = errorBody?.let { org.json.JSONObject(it) }
                    val message = jsonObject?.get("message")?.toString()
                    val errorMessage = showErrorCheck(message, memoryBoosterDetail.code())
                    emit(ApiResponseWrapper.Error(errorMessage))
                }
            } else {
                val errorBody = memoryBoosterDetail.errorBody()?.string()
                val jsonObject = errorBody?.let { org.json.JSONObject(it) }
                val message = jsonObject?.get("message")?.toString()
                val errorMessage = showErrorCheck(message, memoryBoosterDetail.code())
                emit(ApiResponseWrapper.Error(errorMessage))
            }
        } catch (e: Exception) {
            logCustomErrorMessage(sharedPreferences.getUserId(), e,"users/app-content/brain-boosters", authToken)
            emit(ApiResponseWrapper.Error(exception = e))
        }
    }.flowOn(Dispatchers.IO)

    fun saveUserIDAndLvl(userID: String, level: String) {
        // Stored under the same "Memory_Rewards" key that getLevelUpAudio reads, so a saved pair
        // is returned there.
        sharedPreferences.saveLevelUpAudio(userID, level, "Memory_Rewards")
    }

    /**
     * Returns whatever pair sharedPreferences gives for the "Memory_Rewards" key, with the same
     * key used by saveUserIDAndLvl.
     */
    fun getLevelUpAudio(): Pair<String, String> {
        return sharedPreferences.getLevelUpAudio("Memory_Rewards")
    }
}
