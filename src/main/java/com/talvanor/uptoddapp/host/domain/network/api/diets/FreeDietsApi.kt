/*
 * Declares the authenticated Retrofit calls for the free diet feature: diet facts, the dated diet
 * list and overview, recipes and their detail, food and nutrition lookups, recipe replacement,
 * personalised grocery lists, and submitting personalisation answers. Every method is a suspend
 * call that takes the caller-built Authorization header and returns a Response, so callers check
 * the status and a possibly null body. getReplaceDiet reads candidates from a dropdown endpoint,
 * and updateReplaceDiet posts a ReplaceDietRequestBody to change the plan.
 */
package com.talvanor.uptoddapp.host.domain.network.api.diets

import com.talvanor.uptoddapp.host.domain.model.everydaydiet.EveryDayMealResponse
import com.talvanor.uptoddapp.host.domain.model.fav.FavResponse
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.DietScreenList
import com.talvanor.uptoddapp.host.domain.model.freediets.fact.DietFactResponse
import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food.FoodDietResponse
import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation.NutrationFoodResponse
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.personlised.ItemPersonalizedList
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.RecipesListResponse
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.ReplaceListResponse
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.add.ReplaceDietRequestBody
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.domain.model.personalised.SubmitPersonalisationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FreeDietsApi {


    @GET("users/app-content/diet-facts")
    suspend fun dietFacts(
        @Header("Authorization") authorization: String
    ): Response<DietFactResponse>

    /**
     * The timestamp goes out as a plain string query value, so its format is whatever the caller
     * builds; dietsDetailApi and getDietPlanMealsProgress use the same parameter name.
     */
    @GET("users/app-content/new-diets")
    suspend fun dietsListApi(
        @Header("Authorization") authorization: String,
        @Query("timestamp") timeStamp: String
    ): Response<DietScreenList>

    @GET("users/app-content/new-recipes")
    suspend fun recipeListResponseApi(
        @Header("Authorization") authorization: String
    ): Response<RecipesListResponse>

    /**
     * Hits the same path as dietsDetailApi but without a timestamp query; both decode into
     * RecipeDetailResponse.
     */
    @GET("users/app-content/new-recipes/{recipeId}")
    suspend fun recipeDetailApi(
        @Header("Authorization") authorization: String,
        @Path("recipeId") id: String
    ): Response<RecipeDetailResponse>

    @GET("users/app-content/food-to-nutritions")
    suspend fun getFoodListApi(
        @Header("Authorization") authorization: String
    ): Response<FoodDietResponse>

    @GET("users/app-content/nutrition-to-food")
    suspend fun getNutritionListApi(
        @Header("Authorization") authorization: String
    ): Response<NutrationFoodResponse>

    /**
     * Same recipe path as recipeDetailApi with an added timestamp query, so the two differ only in
     * that query string.
     */
    @GET("users/app-content/new-recipes/{recipeId}")
    suspend fun dietsDetailApi(
        @Header("Authorization") authorization: String,
        @Path("recipeId") id: String,
        @Query("timestamp") timeStamp: String
    ): Response<RecipeDetailResponse>

    @GET("users/app-content/diet-overview")
    suspend fun getDietPlanMealsProgress(
        @Header("Authorization") authorization: String,
        @Query("timestamp") timeStamp: String
    ): Response<EveryDayMealResponse>


    /**
     * When recipe is null, Retrofit leaves out fromRecipe entirely, so the request reaches the
     * dropdown endpoint with no query string.
     */
    @GET("users/app-content/new-recipes-dropdown")
    suspend fun getReplaceDiet(
        @Header("Authorization") authorization: String,
        @Query("fromRecipe") recipe: String?

    ): Response<ReplaceListResponse>

    @POST("users/app-interactivity/modify-recipe-in-diet-plan")
    suspend fun updateReplaceDiet(
        @Header("Authorization") authorization: String,
        @Body request: ReplaceDietRequestBody
    ): Response<FavResponse>


    /**
     * Both date bounds are required and passed as strings, so their format and order are set by
     * the caller.
     */
    @GET("users/app-content/grocery")
    suspend fun getPersonalizedGrocery(
        @Header("Authorization") authorization: String,
        @Query("groceryStartDate") startDate: String,
        @Query("groceryEndDate") endDate: String
    ): Response<ItemPersonalizedList>

    /**
     * Retrofit matches parameters by annotation, not position, so putting the body before the
     * header does not change the request.
     */
    @POST("users/personalise-contents/new-recipes")
    suspend fun submitRecipeQuestionApi(
        @Body request: SubmitPersonalisationRequest,
        @Header("Authorization") authorization: String

        ): Response<StorePersonaliseActivityResponse>

}
