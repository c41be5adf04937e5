// Backend stand-in (tests only) for RemediesApi (ApiService.getRemediesApi(), base /v1/: the free
// program's list and detail, the premium detail) and RemediesV2Api (ApiService.getRemediesV2Api(),
// base /v2/: the premium list): grandma's tips from the table "remedies", with the user's favourite
// (feature GRANDMAA_TIP) and like of each.
package stubs.backend

import com.google.gson.JsonObject

internal object RemediesEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "intro-users/app-content/grandmaa-tips") { call -> list(call) }
        routes.get(Base.V2, "users/app-content/grandmaa-tips") { call -> list(call) }
        routes.get(Base.V1, "intro-users/app-content/grandmaa-tips/{id}") { call -> detail(call) }
        routes.get(Base.V1, "users/app-content/grandmaa-tips/{id}") { call -> detail(call) }
    }

    private fun list(call: Call): Reply {
        call.user
        return success(obj(
            "data" to arr(call.store.table("remedies").map { row ->
                row.pick("id", "title", "image").apply { set("fav", favourite(call, row)) }
            }),
            "report" to "https://media.example.com/remedies/research.pdf",
        ), "Grandmaa tips fetched")
    }

    private fun detail(call: Call): Reply {
        call.user
        val row = call.store.table("remedies").firstOrNull { it.str("id") == call.param("id") }
            ?: fail(404, "Grandmaa tip not found")
        return success(row.pick("id", "title", "description", "symptoms", "remedies", "video").apply {
            set("fav", favourite(call, row))
            set("isLiked", LikeDislikeEndpoints.liked(call, "GRANDMAA_TIP", row.long("id")))
        }, "Grandmaa tip fetched")
    }

    private fun favourite(call: Call, row: JsonObject): Int = FavouriteEndpoints.favourited(call, "GRANDMAA_TIP", row.long("id"))
}
