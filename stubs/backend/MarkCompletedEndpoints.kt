// Backend stand-in (tests only) for MarkCompletedApi (ApiService.getMarkCompletedV1() on /v1/ and
// getMarkCompletedV2() on /v2/). Served so far: POST users/app-interactivity/milestone-tracker-progress,
// a milestone marked achieved for one of the user's babies, kept in "milestoneProgress" (once per
// baby and milestone). The interface's other calls belong to other areas and join this file.
package stubs.backend

internal object MarkCompletedEndpoints : Endpoints {

    private val both = listOf(Base.V1, Base.V2)

    /** The table holding each premium feature's items that can be marked done. */
    private val featureTables = mapOf("ACTIVITY_PODCAST" to "activityPodcasts", "SESSION" to "programSessions", "KIT_ACTIVITY" to "kitActivities")

    override fun register(routes: Routes) {
        // Community: a community post of the user's counts as the community feature done
        // ("communityCompletions", once per post).
        routes.post(Base.V1, "users/community/posts") { call ->
            val user = call.user
            val postId = call.required("postId")
            if (call.store.table("communityPosts").none { it.str("id") == postId && it.str("userId") == user.str("id") })
                fail(404, "Post not found")
            if (call.store.table("communityCompletions").none { it.str("postId") == postId })
                call.store.insert("communityCompletions", obj("userId" to user.str("id"), "postId" to postId))
            success(obj(), "Marked as done")
        }

        // Diets: diet items of the free diet plan marked done on one day ("dietCompletions").
        routes.on("POST", both, "users/app-interactivity/mark-diet-complete") { call ->
            val user = call.user
            val ids = call.body.getAsJsonArray("dietIds")?.map { it.asLong }?.takeIf { it.isNotEmpty() }
                ?: fail(400, "dietIds is required")
            val plan = FreeDietsEndpoints.planOf(call).mapNotNull { it.long("recipeId") }
            ids.firstOrNull { it !in plan }?.let { fail(404, "Diet item $it is not in your diet") }
            val day = FreeDietsEndpoints.dayOf(call.body.str("timestamp"))
            var fed = 0
            ids.forEach { id ->
                if (call.store.table("dietCompletions").none { it.long("userId") == user.long("id") && it.long("recipeId") == id && it.str("date") == day }) {
                    call.store.insert("dietCompletions", obj("userId" to user.long("id"), "recipeId" to id, "date" to day))
                    fed++
                }
            }
            // Each meal newly fed earns its coins, and a badge level when they cross one (Rewards).
            success(obj("message" to "Marked as done", *Rewards.earn(call.store, user, "DIET", fed)), "Marked as done")
        }

        // Diets: a free-program recipe (feature NEW_RECIPE) marked done with a rating ("recipeCompletions").
        routes.on("PATCH", both, "intro-users/app-content/mark-feature-complete") { call ->
            val user = call.user
            val feature = call.required("feature")
            val itemId = call.body.long("itemId") ?: fail(400, "itemId is required")
            if (feature == FreeDietsEndpoints.FEATURE && call.store.table("dietRecipes").none { it.long("id") == itemId })
                fail(404, "Recipe not found")
            call.store.insert(
                "recipeCompletions",
                obj("userId" to user.long("id"), "feature" to feature, "itemId" to itemId, "rating" to call.body.str("additionalRating"))
            )
            success(obj("message" to "Marked as done"), "Marked as done")
        }

        // Activities: a premium item (play-time activity, recorded session, kit activity)
        // marked done with its star rating and, for activities, its difficulty ("featureCompletions",
        // one per user, feature and item; marking again replaces the rating).
        routes.on("PATCH", both, "users/app-interactivity/mark-feature-complete") { call ->
            val user = call.premiumUser
            val feature = call.required("feature")
            val itemId = call.body.long("itemId") ?: fail(400, "itemId is required")
            val rating = call.body.long("rating")?.takeIf { it in 1..5 } ?: fail(400, "rating must be 1 to 5")
            val table = featureTables[feature] ?: fail(400, "Unknown feature $feature")
            if (call.store.table(table).none { it.long("id") == itemId }) fail(404, "No $feature item $itemId")
            val completions = call.store.table("featureCompletions")
            completions.removeIf { it.long("userId") == user.long("id") && it.str("feature") == feature && it.long("itemId") == itemId }
            call.store.insert(
                "featureCompletions",
                obj("userId" to user.long("id"), "feature" to feature, "itemId" to itemId, "rating" to rating, "difficulty" to call.body.str("additionalRating"))
            )
            success(obj("message" to "Marked as done"), "Marked as done")
        }

        routes.on("POST", both, "users/app-interactivity/milestone-tracker-progress") { call ->
            val user = call.user
            val babyId = call.required("babyId")
            DevReportEndpoints.babiesOf(call.store, user).firstOrNull { it.str("id") == babyId } ?: fail(404, "Baby not found")
            val trackerId = call.required("milestoneTrackerId")
            call.store.table("milestoneTrackers").firstOrNull { it.str("id") == trackerId } ?: fail(404, "Milestone not found")
            val progress = call.store.table("milestoneProgress")
            if (progress.none { it.str("babyId") == babyId && it.str("milestoneTrackerId") == trackerId }) {
                call.store.insert("milestoneProgress", obj("userId" to user.str("id"), "babyId" to babyId, "milestoneTrackerId" to trackerId))
            }
            success(obj("babyId" to babyId, "milestoneTrackerId" to trackerId.toLong()), "Milestone marked achieved")
        }
    }
}
