/*
 * Declares one Retrofit GET that loads a page of featured experts, with an optional search term.
 */
package com.talvanor.uptoddapp.host.domain.network.api.suggestedExpert

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SuggestedExpertApi {

    /**
     * When searchTerm is null, it is left out of the query and only page is sent.
     */
    @GET("users/community/featured-experts/all")
    suspend fun communityFeaturesAllApis(
        @Header("Authorization") authorization: String,
        @Query("page") page:Int,
        @Query("searchTerm") searchTerm:String?,
    ):Response<FeatureExpertResponse>

}
