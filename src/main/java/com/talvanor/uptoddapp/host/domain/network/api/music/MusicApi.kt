/*
 * Declares two authenticated music listings. The users/ endpoint takes no filter and returns
 * MusicResponse, while the intro-users/ endpoint requires programType and returns
 * FreeMusicResponse.
 */
package com.talvanor.uptoddapp.host.domain.network.api.music

import com.talvanor.uptoddapp.host.domain.model.freemusic.FreeMusicResponse
import com.talvanor.uptoddapp.host.domain.model.music.MusicResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MusicApi {

    @GET("users/app-content/musics")
    suspend fun getMusicResponse(
        @Header("Authorization") token: String,
    ): Response<MusicResponse>

    /**
     * programType is non-null, so it is always sent as a query parameter.
     */
    @GET("intro-users/app-content/musics")
    suspend fun freeMusicApi(
        @Header("Authorization")token: String,
        @Query("programType") programType:String
    ):Response<FreeMusicResponse>
}
