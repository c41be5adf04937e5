/*
 * Declares the Retrofit calls for personalised kit activities. A GET loads the generated
 * activities for one toy by its uuid. A POST submits a customised activity and returns the stored
 * result as a StorePersonaliseActivityResponse.
 */
package com.talvanor.uptoddapp.host.domain.network.api.suggestactivity

import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty.SuggestActivityRequest
import com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty.SuggestActivityResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SuggestActivityAPI {

    /**
     * toyId cannot be null, so the toyUuid parameter is always sent. An empty string still goes
     * out as toyUuid=.
     */
    @GET("users/personalise-contents/generated-kit-activities")
    suspend fun getPersonalisationResponse(
        @Header("Authorization") authorization: String,
        @Query("toyUuid") toyId: String,
    ): Response<SuggestActivityResponse>

    @POST("users/personalise-contents/customize-kit-activity")
    suspend fun submitActivitySuggestion(
        @Header("Authorization") authorization: String,
        @Body request :SuggestActivityRequest
    ): Response<StorePersonaliseActivityResponse>


}
