/*
 * Declares the Retrofit calls for shorts. They fetch the category list, load one page of short
 * articles with optional filters, and post a view record for a short. Each call takes the
 * Authorization header value as its first argument.
 */
package com.talvanor.uptoddapp.host.domain.network.api.shortapi

import com.talvanor.uptoddapp.host.domain.model.inshort.InShortArticlesResponse
import com.talvanor.uptoddapp.host.domain.model.inshort.category.CategoryItemResponse
import com.talvanor.uptoddapp.host.domain.model.inshort.mark.ShortMarkedRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface InShortApi {

    @GET("users/shorts/categories")
    suspend fun ShortCategoryResponse(
        @Header("Authorization") authorization: String
    ): Response<CategoryItemResponse>

    /**
     * Retrofit leaves out query parameters whose value is null. For example, page=2 with a null
     * category and itemId requests only users/shorts?page=2.
     */
    @GET("users/shorts")
    suspend fun getShortInApi(
        @Header("Authorization") authorization: String,
        @Query("page") page: Int,
        @Query("category") category: String?,
        @Query("itemId") itemId: String?,
    ): Response<InShortArticlesResponse>

    /// marks a short as viewed
    @POST("users/content-views")
    suspend fun updateShortInApi(
        @Header("Authorization") authorization: String,
        @Body body: ShortMarkedRequestBody
    ): Response<Unit>


}
