// Backend stand-in (tests only) for RecipeApiV2 (ApiService.recipeApiV2, base /v1/): a premium
// recipe's detail (table "recipes", with the questionnaire of "recipeQuestions") and the
// questionnaire's answers, kept in "recipePersonalisations" (the free diet's
// users/personalise-contents/new-recipes of FreeDietsApi stores its answers there too).
package stubs.backend

internal object RecipeV2Endpoints : Endpoints {

    const val FEATURE = "RECIPE"

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/recipes/{recipeId}") { call ->
            val id = call.param("recipeId").toLongOrNull() ?: fail(400, "Invalid recipe id")
            val recipe = call.store.table("recipes").firstOrNull { it.long("id") == id } ?: fail(404, "Recipe not found")
            val paid = call.user.programType != "INTRO_PROGRAM"
            success(
                obj(
                    "addedDate" to recipe.str("addedDate"), "description" to recipe.str("description"), "id" to id,
                    "isLiked" to null, "title" to recipe.str("title"), "s3Video" to recipe.str("s3Video"),
                    // Premium recipes open for the paid programs only.
                    "isAllowed" to if (paid) 1 else 0,
                    "msg" to if (paid) "" else "Upgrade to the premium program to open this recipe",
                    "introduction" to recipe.str("introduction"), "ingredients" to recipe.str("ingredients"),
                    "steps" to recipe.str("steps"), "tips" to recipe.str("tips"),
                    "isFavorited" to FavouriteEndpoints.favourited(call, FEATURE, id),
                    "tag" to recipe.str("tag"),
                    "questions" to arr(call.store.table("recipeQuestions").map { it.pick("question", "options") }),
                )
            )
        }

        routes.post(Base.V1, "users/personalise-contents/recipes") { call ->
            personalise(call, "recipes", FEATURE)
        }
    }

    /** Stores the answers given for one recipe of [table] and acknowledges them. */
    fun personalise(call: Call, table: String, feature: String): Reply {
        val user = call.user
        val itemId = call.body.long("itemId") ?: fail(400, "itemId is required")
        call.store.table(table).firstOrNull { it.long("id") == itemId } ?: fail(404, "Recipe not found")
        val row = call.body.pick("ingredients", "language", "location", "queryType", "allergies", "season")
        row.set("userId", user.long("id"))
        row.set("feature", feature)
        row.set("itemId", itemId)
        call.store.insert("recipePersonalisations", row)
        val message = "We are personalising this recipe for you"
        return success(obj("message" to message, "is_allowed" to "1"), message)
    }
}
