// Backend stand-in (tests only) for FavouriteApi (ApiService.favouriteApi, base /v1/): a
// favourite toggles one item of a feature (MUSIC, POEM, BOOSTER, STORY, ...) for the signed-in
// user (table "favorites"), and the listening time the audio players report is stored in
// "featureUsage". The content endpoints read "favorites" for their isFavorited flags.
package stubs.backend

internal object FavouriteEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.post(Base.V1, "users/app-interactivity/favorites") { call ->
            val userId = call.user.long("id")
            val feature = call.required("feature")
            val itemId = call.body.long("itemId") ?: fail(400, "itemId is required")
            val favorites = call.store.table("favorites")
            val existing = favorites.firstOrNull {
                it.long("userId") == userId && it.str("feature") == feature && it.long("itemId") == itemId
            }
            val message = if (existing != null) {
                favorites.remove(existing)
                "Removed from favourites"
            } else {
                call.store.insert("favorites", obj("userId" to userId, "feature" to feature, "itemId" to itemId))
                "Added to favourites"
            }
            success(obj("message" to message), message)
        }

        routes.post(Base.V1, "users/feature-usage-time") { call ->
            val userId = call.user.long("id")
            val feature = call.required("feature")
            val time = call.required("time")
            call.store.insert(
                "featureUsage",
                obj("userId" to userId, "feature" to feature, "time" to time, "at" to System.currentTimeMillis())
            )
            Reply(200, obj("status" to "success", "message" to "Usage recorded"))
        }
    }

    /** 1 when the user has the item among the feature's favourites, else 0. */
    fun favourited(call: Call, feature: String, itemId: Long?): Int =
        if (call.store.table("favorites").any {
                it.long("userId") == call.user.long("id") && it.str("feature") == feature && it.long("itemId") == itemId
            }) 1 else 0
}
