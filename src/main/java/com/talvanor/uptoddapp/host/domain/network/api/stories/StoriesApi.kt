/*
 * Declares the Retrofit GETs for stories: one loads the full list, and the other loads one story's
 * detail by its id.
 */
package com.talvanor.uptoddapp.host.domain.network.api.stories

import com.talvanor.uptoddapp.host.domain.model.stories.StoriesDetail
import com.talvanor.uptoddapp.host.domain.model.stories.StoriesListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface StoriesApi {

    @GET("users/app-content/stories")
    suspend fun getStoriesList(
        @Header("Authorization") authorization: String
    ): Response<StoriesListResponse>

    /**
     * The id is put into the path, so an id of 42 requests users/app-content/stories/42.
     */
    @GET("users/app-content/stories/{storyId}")
    suspend fun getStoriesDetail(
        @Header("Authorization") authorization: String,
        @Path("storyId") id:Long
    ):Response<StoriesDetail>

}
