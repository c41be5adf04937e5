// Backend stand-in (tests only) for FreeDietsApi (ApiService.FreedietResponseApi(), base /v1/): the
// free program's diets and recipes. Recipes live in "dietRecipes" (ingredients with a serving
// text and a quantity/unit for the grocery list, steps, nutrition); the day's diet plan in
// "dietPlans" (the rows without userId are the plan every user starts from; a user's own rows are
// copied from them on first use and changed by a replacement); diet facts in "dietFacts" (kind
// dos/donts, who baby/mother); foods and nutrients in "foods" and "nutrients"; what personalised a
// recipe in "recipePersonalisations". Completions come from MarkCompletedApi ("dietCompletions"
// per day, "recipeCompletions" with a rating), favourites from FavouriteApi (feature NEW_RECIPE).
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal object FreeDietsEndpoints : Endpoints {

    const val FEATURE = "NEW_RECIPE"

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/diet-facts") { call ->
            call.user
            val facts = call.store.table("dietFacts")
            fun list(kind: String, who: String) =
                arr(facts.filter { it.str("kind") == kind && it.str("who") == who }.map { obj("description" to it.str("description")) })
            success(
                obj(
                    "dos" to obj("baby" to list("dos", "baby"), "mother" to list("dos", "mother")),
                    "donts" to obj("baby" to list("donts", "baby"), "mother" to list("donts", "mother")),
                )
            )
        }

        routes.get(Base.V1, "users/app-content/new-diets") { call ->
            val day = dayOf(call.query("timestamp"))
            val plan = planOf(call)
            val diets = plan.groupBy { it.str("daytime") }.map { (daytime, rows) ->
                val recipes = rows.mapNotNull { row -> recipe(call, row.long("recipeId")) }
                obj(
                    "daytime" to daytime,
                    "timings" to rows.first().str("timings"),
                    "status" to obj(
                        "completed" to recipes.count { dietDone(call, it.long("id"), day) },
                        "total" to recipes.size
                    ),
                    "recipes" to arr(recipes.map { listItem(call, it, day, inDiet = true) }),
                )
            }
            val nutrition = plan.mapNotNull { recipe(call, it.long("recipeId")) }
                .flatMap { (it.get("nutritionInfo") as? JsonArray ?: JsonArray()).map { n -> n.asJsonObject } }
                .groupBy { it.str("name") + "|" + it.str("unit") }
                .map { (_, items) ->
                    val total = items.sumOf { it.get("amount").asDouble }
                    obj("name" to items.first().str("name"), "amount" to "${fmt(total)} ${items.first().str("unit")}")
                }
            success(obj("diets" to arr(diets), "dailyNutritions" to arr(nutrition), "streak" to arr(streak(call))))
        }

        routes.get(Base.V1, "users/app-content/new-recipes") { call ->
            val inDiet = planOf(call).mapNotNull { it.long("recipeId") }.toSet()
            val recipes = call.store.table("dietRecipes").map { listItem(call, it, null, it.long("id") in inDiet) }
            success(obj("ratingValues" to ratingValues(call), "recipes" to arr(recipes)))
        }

        // new-recipes/{id}: the recipe's detail; with a timestamp (dietsDetailApi) the diet item's.
        routes.get(Base.V1, "users/app-content/new-recipes/{recipeId}") { call ->
            val id = call.param("recipeId").toLongOrNull() ?: fail(400, "Invalid recipe id")
            val recipe = recipe(call, id) ?: fail(404, "Recipe not found")
            val inDiet = planOf(call).any { it.long("recipeId") == id }
            val completion = recipeCompletion(call, id)
            val done = call.query("timestamp")?.let { dietDone(call, id, dayOf(it)) } ?: (completion != null)
            success(
                obj(
                    "id" to id, "recipeId" to id, "title" to recipe.str("title"), "image" to recipe.str("image"),
                    "video" to recipe.str("video"), "duration" to recipe.long("duration"),
                    "foodType" to recipe.str("foodType"), "tag" to recipe.str("tag"),
                    "tags" to recipe.get("tags"),
                    "ingredients" to arr((recipe.get("ingredients") as JsonArray).map {
                        it.asJsonObject.pick("id", "name", "serving")
                    }),
                    "steps" to recipe.get("steps"), "servingTips" to recipe.str("servingTips"),
                    "nutritionInfo" to recipe.get("nutritionInfo"),
                    "isCompleted" to if (done) 1 else 0,
                    "currentRating" to completion?.str("rating"),
                    "ratingValues" to ratingValues(call),
                    "isFavorited" to FavouriteEndpoints.favourited(call, FEATURE, id),
                    "isPresentInDiet" to if (inDiet) 1 else 0,
                    "isAllowed" to 1,
                    "msg" to "",
                )
            )
        }

        routes.get(Base.V1, "users/app-content/food-to-nutritions") { call ->
            call.user
            success(arr(call.store.table("foods").map { it.pick("id", "name", "description", "image", "quantity", "nutritions") }))
        }

        routes.get(Base.V1, "users/app-content/nutrition-to-food") { call ->
            call.user
            success(arr(call.store.table("nutrients").map { it.pick("id", "name", "description", "image", "foods") }))
        }

        routes.get(Base.V1, "users/app-content/diet-overview") { call ->
            success(dietOverview(call))
        }

        routes.get(Base.V1, "users/app-content/new-recipes-dropdown") { call ->
            val from = call.query("fromRecipe")?.toLongOrNull()
            val fromRecipe = from?.let { recipe(call, it) }
            val inDiet = planOf(call).mapNotNull { it.long("recipeId") }.toSet()
            // The choices: recipes of the same time slot that are not in the diet yet.
            val choices = call.store.table("dietRecipes").filter {
                it.long("id") !in inDiet && (fromRecipe == null || it.str("timeSlot") == fromRecipe.str("timeSlot"))
            }
            success(obj("recipes" to arr(choices.map { it.pick("id", "image", "title") })))
        }

        routes.post(Base.V1, "users/app-interactivity/modify-recipe-in-diet-plan") { call ->
            val dietId = call.body.long("dietId") ?: fail(400, "dietId is required")
            val recipeId = call.body.long("recipeId") ?: fail(400, "recipeId is required")
            recipe(call, recipeId) ?: fail(404, "Recipe not found")
            val row = planOf(call).firstOrNull { it.long("recipeId") == dietId } ?: fail(404, "This item is not in your diet")
            if (planOf(call).any { it.long("recipeId") == recipeId }) fail(409, "This recipe is already in your diet")
            row.set("recipeId", recipeId)
            success(obj("message" to "Diet updated"), "Diet updated")
        }

        routes.get(Base.V1, "users/app-content/grocery") { call ->
            val start = call.query("groceryStartDate") ?: fail(400, "groceryStartDate is required")
            val end = call.query("groceryEndDate") ?: fail(400, "groceryEndDate is required")
            val days = try {
                java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(start), java.time.LocalDate.parse(end)) + 1
            } catch (e: Exception) {
                fail(400, "Dates must be yyyy-MM-dd")
            }
            if (days < 1) fail(400, "groceryEndDate is before groceryStartDate")
            // The same plan every day: each ingredient of the plan's recipes, times the days.
            val all = planOf(call).mapNotNull { recipe(call, it.long("recipeId")) }
                .flatMap { (it.get("ingredients") as JsonArray).map { i -> i.asJsonObject } }
                .groupBy { it.str("name") + "|" + it.str("unit") }
                .map { (_, items) ->
                    val qty = items.mapNotNull { it.get("quantity")?.takeUnless { q -> q.isJsonNull }?.asDouble }
                    obj(
                        "name" to items.first().str("name"),
                        "quantity" to if (qty.isEmpty()) null else qty.sum() * days,
                        "unit" to items.first().str("unit"),
                    )
                }
            success(obj("allIngredients" to arr(all)))
        }

        routes.post(Base.V1, "users/personalise-contents/new-recipes") { call ->
            RecipeV2Endpoints.personalise(call, "dietRecipes", FEATURE)
        }
    }

    /**
     * The day's diet at the time of the call's timestamp: the current daytime's status, the
     * recipe suggested now (its first one not fed today), the rating values and the streak. The
     * free home's daily check carries the same as its dietDetails.
     */
    fun dietOverview(call: Call): JsonObject {
        val day = dayOf(call.query("timestamp"))
        val hour = hourOf(call.query("timestamp"))
        val plan = planOf(call)
        // The current daytime is the last one whose start hour has come (the first before it).
        val daytimes = plan.groupBy { it.str("daytime") }
        val current = daytimes.entries.sortedBy { it.value.first().long("startHour") ?: 0 }
            .lastOrNull { (it.value.first().long("startHour") ?: 0) <= hour } ?: daytimes.entries.firstOrNull()
        val recipes = current?.value.orEmpty().mapNotNull { recipe(call, it.long("recipeId")) }
        val suggested = recipes.firstOrNull { !dietDone(call, it.long("id"), day) } ?: recipes.firstOrNull()
        return obj(
            "currentDaytimeStatus" to current?.let {
                obj("completed" to recipes.count { r -> dietDone(call, r.long("id"), day) }, "total" to recipes.size)
            },
            "ratingValues" to ratingValues(call),
            "streak" to arr(streak(call)),
            "suggestedRecipe" to suggested?.let { listItem(call, it, day, inDiet = true) },
        )
    }

    /** The user's own plan rows, copied from the common plan on first use. */
    fun planOf(call: Call): List<JsonObject> {
        val userId = call.user.long("id")
        val plans = call.store.table("dietPlans")
        if (plans.none { it.long("userId") == userId }) {
            plans.filter { it.get("userId") == null }.toList().forEach {
                call.store.insert("dietPlans", it.deepCopy().apply { remove("id"); set("userId", userId) })
            }
        }
        return plans.filter { it.long("userId") == userId }
    }

    private fun recipe(call: Call, id: Long?): JsonObject? = call.store.table("dietRecipes").firstOrNull { it.long("id") == id }

    private fun ratingValues(call: Call) = arr(call.store.table("ratingValues").map { it.str("value") })

    private fun listItem(call: Call, recipe: JsonObject, day: String?, inDiet: Boolean): JsonObject {
        val id = recipe.long("id")
        val done = if (day != null) dietDone(call, id, day) else recipeCompletion(call, id) != null
        return obj(
            "id" to id, "recipeID" to id.toString(), "title" to recipe.str("title"), "image" to recipe.str("image"),
            "duration" to "${recipe.long("duration")} mins", "tags" to recipe.get("tags"),
            "timeSlot" to recipe.str("timeSlot"),
            "isFavorited" to FavouriteEndpoints.favourited(call, FEATURE, id),
            "isCompleted" to if (done) 1 else 0,
            "isPresentInDiet" to if (inDiet) 1 else 0,
            "currentRating" to recipeCompletion(call, id)?.str("rating"),
        )
    }

    private fun dietDone(call: Call, recipeId: Long?, day: String): Boolean =
        call.store.table("dietCompletions").any {
            it.long("userId") == call.user.long("id") && it.long("recipeId") == recipeId && it.str("date") == day
        }

    private fun recipeCompletion(call: Call, recipeId: Long?): JsonObject? =
        call.store.table("recipeCompletions").lastOrNull {
            it.long("userId") == call.user.long("id") && it.str("feature") == FEATURE && it.long("itemId") == recipeId
        }

    /**
     * The day's streak as the diet plan's row reads it (SteakDailyWise names, labelled Morning,
     * Afternoon, Evening, Night by position): one entry per daytime of the plan in the order of
     * their start hours, COMPLETED once all its meals are fed that day, else CURRENT for the
     * daytime of the call's hour, MISSED before it and UPCOMING after it.
     */
    private fun streak(call: Call): List<String> {
        val day = dayOf(call.query("timestamp"))
        val hour = hourOf(call.query("timestamp"))
        val daytimes = planOf(call).groupBy { it.str("daytime") }.values.sortedBy { it.first().long("startHour") ?: 0 }
        val current = daytimes.indexOfLast { (it.first().long("startHour") ?: 0) <= hour }.coerceAtLeast(0)
        return daytimes.take(4).mapIndexed { i, rows ->
            when {
                rows.all { dietDone(call, it.long("recipeId"), day) } -> "COMPLETED"
                i == current -> "CURRENT"
                i < current -> "MISSED"
                else -> "UPCOMING"
            }
        }
    }

    /** The day (yyyy-MM-dd) of an ISO timestamp such as 2026-12-14T08:30:00.000Z; today without one. */
    fun dayOf(timestamp: String?): String =
        timestamp?.takeIf { it.length >= 10 }?.substring(0, 10) ?: java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString()

    private fun hourOf(timestamp: String?): Long =
        timestamp?.takeIf { it.length >= 13 }?.substring(11, 13)?.toLongOrNull()
            ?: java.time.LocalTime.now(java.time.ZoneOffset.UTC).hour.toLong()

    private fun fmt(d: Double) = if (d == Math.floor(d)) d.toLong().toString() else "%.1f".format(d)
}
