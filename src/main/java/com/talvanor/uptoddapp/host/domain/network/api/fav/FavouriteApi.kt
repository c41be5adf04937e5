/*
 * Declares two authenticated Retrofit POST calls: one sends a FavRequest and decodes a
 * FavResponse, and the other sends a MusicAudioRequest and expects no response body.
 */
package com.talvanor.uptoddapp.host.domain.network.api.fav

import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.domain.model.fav.FavResponse
import com.talvanor.uptoddapp.host.domain.model.fav.music.MusicAudioRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FavouriteApi {

    @POST("users/app-interactivity/favorites")
    suspend fun submitFavourite(
        @Header("Authorization") token: String,
        @Body request: FavRequest
    ): Response<FavResponse>

    /**
     * With a Unit body type, callers can act only on the status code of the returned Response.
     */
    @POST("users/feature-usage-time")
    suspend fun getMusicAudioRecorded(
        @Header("Authorization") token: String,
        @Body request: MusicAudioRequest
    ):Response<Unit>

}
