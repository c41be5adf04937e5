/*
 * A single Retrofit POST that sends a FilesRequestBody to users/attachments/generate-signed-urls
 * and gets back a FilesPostResponse wrapped in a raw Response. The Authorization header value
 * comes from the caller.
 */
package com.talvanor.uptoddapp.host.domain.network.api.community

import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.FilesPostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request.FilesRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CommunityApi {

    @POST("users/attachments/generate-signed-urls")
    suspend fun createPostAttachment(
        @Header("Authorization") authorization: String,
        @Body response: FilesRequestBody
    ):
            Response<FilesPostResponse>
}
