// Backend stand-in (tests only) for YogaApi (ApiService.getYogaApi(), base /v2/): the yoga
// activities with their steps (table "yogas") and the user's like of each.
package stubs.backend

internal object YogaEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V2, "users/app-content/yogas") { call ->
            call.user
            success(obj("yogas" to arr(call.store.table("yogas").map { row ->
                row.pick("id", "title", "description", "image", "steps").apply {
                    set("isLiked", LikeDislikeEndpoints.liked(call, "YOGA", row.long("id")))
                }
            })), "Yogas fetched")
        }
    }
}
