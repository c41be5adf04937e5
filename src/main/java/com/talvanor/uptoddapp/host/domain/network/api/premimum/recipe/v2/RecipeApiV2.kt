/*
 * Retrofit declarations for one recipe's detail and for posting personalisation answers about
 * recipes. Both take the Authorization header from the caller and return the raw Response, so
 * callers must check isSuccessful and the body themselves.
 */
package com.talvanor.uptoddapp.host.domain.network.api.premimum.recipe.v2

import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.domain.model.personalised.SubmitPersonalisationRequest
import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetailResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RecipeApiV2 {
    /**
     * recipeId fills the path placeholder as its decimal text, e.g. 42 requests
     * users/app-content/recipes/42.
     */
    @GET("users/app-content/recipes/{recipeId}")
    suspend fun getRecipeDetail(
        @Path("recipeId") recipeId : Long,
        @Header("Authorization") authorization : String,
    ) : Response<RecipeDetailResponse>

    /**
     * The request object is serialized into the POST body by whatever converter the Retrofit
     * instance was built with.
     */
    @POST("users/personalise-contents/recipes")
    suspend fun submitQuestionApi(
        @Body request: SubmitPersonalisationRequest,
        @Header("Authorization") authorization : String,
    ) : Response<StorePersonaliseActivityResponse>


}
