// Backend stand-in (tests only) for ApiResponse of api/premimum/activitypodcast
// (ApiService.getApiActivityResponse(), base /v1/). Served so far: POST
// users/personalise-contents/languages, a request to translate one item of a feature (grandma's
// tips: GRANDMAA_TIP) into a language, kept in "translationRequests" (one per user, item and
// language). The interface's other calls (activity podcasts, issue 11) join this file.
package stubs.backend

internal object ActivityPodcastEndpoints : Endpoints {

    /** The table holding each feature's items, for the title the answer names. */
    private val itemTables = mapOf("GRANDMAA_TIP" to "remedies")

    override fun register(routes: Routes) {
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
