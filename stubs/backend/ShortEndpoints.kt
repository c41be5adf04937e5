// Backend stand-in (tests only) for ShortApi (ApiService.getShortApi(), base /v1/): the daily
// parenting tips, short videos from the table "expertTips", with the user's favourite (feature
// DAILY_TIP) and like of each.
package stubs.backend

internal object ShortEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/daily-tips") { call ->
            call.user
            success(arr(call.store.table("expertTips").map { row ->
                row.pick("id", "title", "addedDate", "s3Image", "video").apply {
                    set("isFavorited", FavouriteEndpoints.favourited(call, "DAILY_TIP", row.long("id")))
                    set("isLiked", LikeDislikeEndpoints.liked(call, "DAILY_TIP", row.long("id")))
                }
            }), "Daily tips fetched")
        }
    }
}
