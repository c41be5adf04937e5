// Backend stand-in (tests only) for MusicApi (ApiService.musicApi, base /v1/): the premium music
// list grouped by category (for paid users only) and the free programs' music list. Tracks live
// in the table "musics"; a track with "free": true is also in the free list. s3Url points at the
// stand-in; it serves no audio, so a player streaming it fails to load while its state holds.
package stubs.backend

import com.google.gson.JsonObject

internal object MusicEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/musics") { call ->
            if (call.user.programType != "PREMIUM_PROGRAM" && call.user.programType != "SUPER_DAILY_PROGRAM")
                fail(403, "Neural music is part of the premium program")
            val categories = call.store.table("musics").groupBy { it.str("category") ?: "" }
            success(
                obj(
                    "neuralMusics" to arr(categories.map { (category, tracks) ->
                        obj(
                            "category" to category,
                            "isImportant" to if (tracks.any { it.bool("isImportant") == true }) 1 else 0,
                            "music" to arr(tracks.map { track(call, it) })
                        )
                    }),
                    "research" to researchUrl,
                    "s3Tutorial" to tutorialUrl,
                    "rewardResponse" to null
                ),
                "Music fetched"
            )
        }

        routes.get(Base.V1, "intro-users/app-content/musics") { call ->
            call.user
            call.query("programType") ?: fail(400, "programType is required")
            val tracks = call.store.table("musics").filter { it.bool("free") == true }
            success(
                obj(
                    "neuralMusics" to arr(tracks.map { track(call, it) }),
                    "research" to researchUrl,
                    "rewards" to null,
                    "s3Tutorial" to tutorialUrl
                ),
                "Music fetched"
            )
        }
    }

    private val researchUrl get() = "http://127.0.0.1:${BackendStandIn.port}/v1/media/music-research.pdf"
    private val tutorialUrl get() = "http://127.0.0.1:${BackendStandIn.port}/v1/media/music-tutorial.mp4"

    private fun track(call: Call, row: JsonObject): JsonObject = obj(
        "id" to row.long("id"),
        "title" to row.str("title"),
        "description" to row.str("description"),
        "musicQuote" to row.str("musicQuote"),
        "s3Image" to row.str("s3Image"),
        "s3Url" to "http://127.0.0.1:${BackendStandIn.port}/v1/media/music/${row.long("id")}.aac",
        "isFavorited" to FavouriteEndpoints.favourited(call, "MUSIC", row.long("id")),
        "isLiked" to LikeDislikeEndpoints.liked(call, "MUSIC", row.long("id")),
    )
}
