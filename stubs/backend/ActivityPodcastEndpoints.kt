// Backend stand-in (tests only) for ApiResponse of api/premimum/activitypodcast
// (ApiService.getApiActivityResponse(), base /v1/). Served: POST
// users/personalise-contents/languages, a request to translate one item of a feature (grandma's
// tips: GRANDMAA_TIP) into a language, kept in "translationRequests" (one per user, item and
// language); and the premium program's play-time activities: the list of the user's
// stage ("activityPodcasts") with the user's done marks ("featureCompletions", written by
// MarkCompletedEndpoints) and progress, one activity's detail with the personalisation questions
// ("activityQuestions"), and POST users/personalise-contents/activities, a request to customise an
// activity or translate it, kept in "personalisationRequests". While a customisation is pending
// the activity is not allowed and its detail says so.
package stubs.backend

import com.google.gson.JsonObject

internal object ActivityPodcastEndpoints : Endpoints {

    private const val LANGUAGE = "LANGUAGE_TRANSLATION"
    private const val MEDICAL = "ALTERNATE_ACTIVITY_MEDICAL"

    /** The activities of the user's stage (postnatal unless the user is expecting). */
    private fun podcastsOf(store: Store, user: JsonObject): List<JsonObject> =
        store.table("activityPodcasts").filter { it.str("stage") == (user.str("motherStage") ?: "POSTNATAL") }

    /** The user's done mark of an activity, if any. */
    internal fun completion(store: Store, user: JsonObject, id: Long?): JsonObject? =
        store.table("featureCompletions").lastOrNull { it.long("userId") == user.long("id") && it.str("feature") == "ACTIVITY_PODCAST" && it.long("itemId") == id }

    private fun customising(row: JsonObject) = "We are customising \"${row.str("title")}\" for your baby. It will be ready within 24 hours."

    /** The table holding each feature's items, for the title the answer names. */
    private val itemTables = mapOf("GRANDMAA_TIP" to "remedies")

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/activity-podcasts") { call ->
            val user = call.premiumUser
            val rows = podcastsOf(call.store, user)
            val done = rows.count { completion(call.store, user, it.long("id")) != null }
            success(obj(
                "activityPodcasts" to arr(rows.map { row ->
                    row.pick("id", "title", "image", "importantMsg", "isImportant", "tag", "video", "addedDate", "developmentalDelays").apply {
                        set("isCompleted", if (completion(call.store, user, row.long("id")) != null) 1 else 0)
                    }
                }),
                "progress" to obj("completed" to done, "total" to rows.size),
                "research" to "https://media.example.com/podcasts/research.pdf",
                "s3Tutorial" to "https://media.example.com/podcasts/tutorial.mp4",
                "tutorial" to "https://media.example.com/podcasts/tutorial.mp4",
            ), "Activities fetched")
        }

        routes.get(Base.V1, "users/app-content/activity-podcasts/{activityId}") { call ->
            val user = call.premiumUser
            val id = call.param("activityId").toLongOrNull() ?: fail(400, "activityId must be a number")
            val row = podcastsOf(call.store, user).firstOrNull { it.long("id") == id } ?: fail(404, "Activity not found")
            val done = completion(call.store, user, id)
            val pending = call.store.table("personalisationRequests")
                .lastOrNull { it.long("userId") == user.long("id") && it.long("itemId") == id && it.str("queryType") != LANGUAGE }
            success(row.pick("id", "title", "description", "introduction", "importantMsg", "isImportant", "tag", "addedDate", "itemsRequired", "steps", "tips").apply {
                set("s3Video", row.str("video"))
                set("isCompleted", if (done != null) 1 else 0)
                set("rating", done?.long("rating"))
                set("isLiked", null)
                set("isAllowed", if (pending == null) 1 else 0)
                set("msg", pending?.let { customising(row) } ?: "")
                set("questions", arr(call.store.table("activityQuestions")))
            }, "Activity fetched")
        }

        routes.post(Base.V1, "users/personalise-contents/activities") { call ->
            val user = call.premiumUser
            val itemId = call.body.long("itemId") ?: fail(400, "itemId is required")
            val queryType = call.required("queryType")
            val row = podcastsOf(call.store, user).firstOrNull { it.long("id") == itemId } ?: fail(404, "Activity not found")
            val options = call.store.table("activityQuestions").flatMap { q -> q.getAsJsonArray("options").map { it.asJsonObject.str("queryType") } }
            if (queryType !in options) fail(400, "Unknown option $queryType")
            val language = call.body.str("language").orEmpty()
            val medical = call.body.str("medicalCondition").orEmpty()
            if (queryType == LANGUAGE && language.isBlank()) fail(400, "language is required")
            if (queryType == MEDICAL && medical.isBlank()) fail(400, "medicalCondition is required")
            call.store.insert(
                "personalisationRequests",
                obj("userId" to user.long("id"), "itemId" to itemId, "queryType" to queryType, "language" to language, "medicalCondition" to medical)
            )
            if (queryType == LANGUAGE)
                success(obj("message" to "\"${row.str("title")}\" will be shared with you in $language", "is_allowed" to "1"), "Translation requested")
            else
                success(obj("message" to customising(row), "is_allowed" to "0"), "Customisation requested")
        }

        routes.post(Base.V1, "users/personalise-contents/languages") { call ->
            val userId = call.user.long("id")
            val feature = call.required("feature")
            val language = call.required("language")
            val itemId = call.body.long("itemId") ?: fail(400, "itemId is required")
            val item = itemTables[feature]?.let { table -> call.store.table(table).firstOrNull { it.long("id") == itemId } }
                ?: fail(404, "No $feature item $itemId")
            val requests = call.store.table("translationRequests")
            requests.removeIf { it.long("userId") == userId && it.str("feature") == feature && it.long("itemId") == itemId && it.str("language") == language }
            call.store.insert(
                "translationRequests",
                obj("userId" to userId, "feature" to feature, "itemId" to itemId, "language" to language, "queryType" to call.body.str("queryType"))
            )
            success(obj("message" to "\"${item.str("title")}\" will be shared with you in $language", "is_allowed" to "true"), "Translation requested")
        }
    }
}
