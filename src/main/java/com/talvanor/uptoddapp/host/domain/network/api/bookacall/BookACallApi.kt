/*
 * Retrofit calls for the book-a-call screen: a GET reads testimonials, and a POST sends a
 * BookACallSubmitRequest. Each takes the caller's Authorization header value and returns a raw
 * Response.
 */
package com.talvanor.uptoddapp.host.domain.network.api.bookacall

import com.talvanor.uptoddapp.host.domain.model.bookacall.BookACallResponse
import com.talvanor.uptoddapp.host.domain.model.bookacall.submit.BookACallSubmitRequest
import com.talvanor.uptoddapp.host.domain.model.fav.FavResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface BookACallApi {

    /**
     * Unlike the POST below, this path sits under super-daily-users rather than users.
     */
    @GET("super-daily-users/app-content/testimonials")
    suspend fun getBookACall(
        @Header("Authorization") authorization: String
    ): Response<BookACallResponse>

    @POST("users")
    suspend fun suitedBookACall(
        @Header("Authorization") authorization: String,
        @Body request: BookACallSubmitRequest
    ):
            Response<FavResponse>
}
