// Backend stand-in (tests only) for RecipesApi (ApiService.recipeApiInterface, base /v2/): the
// premium program's recipe sections, from table "recipes" (newest first), with the tutorial link
// of "recipeTutorials" and each recipe's favourite flag (FavouriteApi, feature RECIPE).
package stubs.backend

internal object RecipesEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V2, "users/app-content/recipes") { call ->
            // Premium content: the free program gets no recipe sections.
            if (call.user.programType == "INTRO_PROGRAM") fail(403, "Upgrade to the premium program to see recipes")
            val recipes = call.store.table("recipes").sortedByDescending { it.str("addedDate") }.map {
                obj(
                    "addedDate" to it.str("addedDate"), "id" to it.long("id"), "title" to it.str("title"),
                    "image" to it.str("image"), "tag" to it.str("tag"),
                    "isFavorited" to FavouriteEndpoints.favourited(call, RecipeV2Endpoints.FEATURE, it.long("id")),
                )
            }
            success(
                obj("s3Tutorial" to call.store.table("recipeTutorials").firstOrNull()?.str("url"), "recipes" to arr(recipes))
            )
        }
    }
}
