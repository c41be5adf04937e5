/*
 * Retrofit calls for quizzes under the super-daily-users path. One GET loads a quiz by its ID and
 * one POST submits answers; in both, the token parameter is sent as the Authorization header.
 */
package com.talvanor.uptoddapp.host.domain.network.api.quiz

import com.talvanor.uptoddapp.host.domain.model.quiz.QuizResponse
import com.talvanor.uptoddapp.host.domain.model.quiz.submit.QuizSummitRequest
import com.talvanor.uptoddapp.host.domain.model.quiz.submit.response.QuizSubmitResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface QuizApi {
    /**
     * quizID is URL-encoded into the path, so an ID such as 12 yields
     * super-daily-users/quizzes/12.
     */
    @GET("super-daily-users/quizzes/{quizID}")
    suspend fun getQuizApiResponse(
        @Header("Authorization") token: String,
        @Path("quizID") quizID:String
    ) : Response<QuizResponse>

    /**
     * The QuizSummitRequest is sent as the body and the reply parses into QuizSubmitResponse.
     */
    @POST("super-daily-users/quizzes")
    suspend fun submitQuizApiResponse(
        @Header("Authorization") token: String,
        @Body request: QuizSummitRequest
    ) : Response<QuizSubmitResponse>

}
