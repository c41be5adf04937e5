// Backend stand-in (tests only) for KitTutorials (ApiService.getKitTutorialsApi(), base /v1/): the
// premium user's kits ("kits": each kit's description, delivery progress, tracking details and
// whether its form is still to be filled, with the totals of the program) and one kit's toys by
// kind ("kitToyDetails": the kit's toys, story builders, wall stickers and flash cards).
package stubs.backend

internal object KitEndpoints : Endpoints {

    private val kinds = listOf("TOY", "STORY_BUILDER", "WALLSTICKER", "SENSORY_FLASHCARD", "EDUCATIONAL_FLASHCARD")

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/kits/kit-info") { call ->
            val user = call.premiumUser
            val kits = call.store.table("kits").filter { it.long("userId") == user.long("id") }
            val details = call.store.table("programDetails").firstOrNull()
            success(obj(
                "kitInfo" to arr(kits.map { it.pick("id", "description", "fillKitForm", "address", "kitDeliveryProgress", "trackingDetails") }),
                "totalKits" to (details?.long("totalKits") ?: kits.size.toLong()),
                "totalSets" to (details?.long("totalSets") ?: 0L),
            ), "Kit info fetched")
        }

        routes.get(Base.V1, "users/kits/kit-toy-details") { call ->
            val user = call.premiumUser
            val kitId = call.query("kitId") ?: fail(400, "kitId is required")
            call.store.table("kits").firstOrNull { it.str("id") == kitId && it.long("userId") == user.long("id") } ?: fail(404, "No kit $kitId")
            val toys = call.store.table("kitToyDetails").filter { it.str("kitId") == kitId }
            success(obj("kitToys" to obj(*kinds.map { kind ->
                kind to arr(toys.filter { it.str("kind") == kind }.map { it.pick("id", "name", "image") })
            }.toTypedArray())), "Kit toys fetched")
        }
    }
}
