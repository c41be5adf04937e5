/*
 * Declares a Retrofit GET that loads the recipe list, using an Authorization header that the
 * caller passes in; an HTTP error status comes back inside the Response instead of being thrown.
 */
package com.talvanor.uptoddapp.host.domain.network.api.premimum.recipe

import com.talvanor.uptoddapp.host.domain.model.recipe.RecipeListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface RecipesApi {
    @GET("users/app-content/recipes")
    suspend fun fetchRecipeSectionDetail(
        @Header("Authorization") authorization : String
    ) : Response<RecipeListResponse>
}
