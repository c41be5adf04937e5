/*
 * Declares five authenticated calls that report progress. Feature, recipe, community post and diet
 * completion decode into MarkFeatureResponse, while the milestone submission returns Unit and
 * leaves only the status code. The two mark-feature-complete calls use PATCH and the rest use
 * POST. Each needs the caller's full Authorization header value.
 */
package com.talvanor.uptoddapp.host.domain.network.api.markdone

import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkCommunityCompletedRequest
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureRequest
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureResponse
import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkFreeDietRequestBody
import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkRecipeCompletedRequest
import com.talvanor.uptoddapp.host.domain.model.milestone.request.MarkBabyAchievedSubmit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface MarkCompletedApi {
    /**
     * Shares its final path segment with the recipe call below but sits under users/ rather than
     * intro-users/, so the two reach different endpoints.
     */
    @PATCH("users/app-interactivity/mark-feature-complete")
    suspend fun getMarkCompleted(

        @Header("Authorization") token: String,
        @Body markFeatureRequest: MarkFeatureRequest

    ): Response<MarkFeatureResponse>


    // free version

    @PATCH("intro-users/app-content/mark-feature-complete")
    suspend fun submitMarkFreeRecipeCompleted(

        @Header("Authorization") token: String,
        @Body request: MarkRecipeCompletedRequest

    ): Response<MarkFeatureResponse>


// submit baby milestones

    @POST("users/app-interactivity/milestone-tracker-progress")
    suspend fun submitBabyMileStone(
        @Header("Authorization") token: String,
        @Body request: MarkBabyAchievedSubmit
    ): Response<Unit>


    @POST("users/community/posts")
    suspend fun getMarkCommunityCompleted(

        @Header("Authorization") token: String,
        @Body request: MarkCommunityCompletedRequest

    ): Response<MarkFeatureResponse>

    /**
     * Posts to users/app-interactivity like the feature call above, but its body is a
     * MarkFreeDietRequestBody rather than a MarkFeatureRequest.
     */
    @POST("users/app-interactivity/mark-diet-complete")
    suspend fun submitMarkFreeDietCompleted(
        @Header("Authorization") authorization:String,
        @Body body: MarkFreeDietRequestBody
    ):Response<MarkFeatureResponse>
}
