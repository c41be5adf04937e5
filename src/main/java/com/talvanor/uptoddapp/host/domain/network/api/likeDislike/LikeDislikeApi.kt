/*
 * Declares one authenticated PATCH that sends a LikeDisLikeRequest and returns the server's
 * LikeDislikeResponse wrapped in a Retrofit Response.
 */
package com.talvanor.uptoddapp.host.domain.network.api.likeDislike

import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDislikeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH

interface LikeDislikeApi {

    /**
     * The token string becomes the Authorization header value unchanged, so any scheme prefix must
     * already be part of it.
     */
    @PATCH("users/app-interactivity/update-feature-like")
    suspend fun setLikeAndDislike(
        @Header("Authorization") token: String,
        @Body request: LikeDisLikeRequest
    ): Response<LikeDislikeResponse>
}
