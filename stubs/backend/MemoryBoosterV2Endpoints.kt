// Backend stand-in (tests only) for MemoryBoosterApiV2 (ApiService.memoryServiceV2, base /v2/):
// the brain boosters of the table "brainBoosters" grouped by category, with the user's
// favourites.
package stubs.backend

internal object MemoryBoosterV2Endpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V2, "users/app-content/brain-boosters") { call ->
            call.user
            val categories = call.store.table("brainBoosters").groupBy { it.str("category") ?: "" }
            success(
                obj(
                    "brainBoosters" to arr(categories.map { (category, rows) ->
                        obj("category" to category, "boosters" to arr(rows.map { row ->
                            obj(
                                "id" to row.long("id"),
                                "addedDate" to row.str("addedDate"),
                                "isImportant" to if (row.bool("isImportant") == true) 1 else 0,
                                "s3Image" to row.str("image"),
                                "importantMsg" to row.str("importantMsg"),
                                "title" to row.str("title"),
                                "category" to category,
                                "isFavorited" to FavouriteEndpoints.favourited(call, "BOOSTER", row.long("id")),
                                "isLyrical" to if (row.str("lyrics") != null) 1 else 0,
                            )
                        }))
                    }),
                    "rewards" to null,
                    "s3Tutorial" to null,
                    "research" to "http://127.0.0.1:${BackendStandIn.port}/v2/media/booster-research.pdf"
                ),
                "Brain boosters fetched"
            )
        }
    }
}
