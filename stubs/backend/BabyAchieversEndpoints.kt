// Backend stand-in (tests only) for BabyAchieversAPi (ApiService.babyAchieverApi(), base /v1/): the
// Shining Parents / baby achievers submissions ("shine together"). A user asks for a signed upload
// url, PUTs the video there (AttachmentEndpoints keeps the upload), then submits its key with the
// submission type (SHINING_PARENT or BABY_ACHIEVER) and, for a baby video, the baby. Submissions
// are kept in the table "shineTogethers" and wait for review ("Pending"); the status call answers
// with the caller's latest submission of a type.
package stubs.backend

import java.time.Instant

internal object BabyAchieversEndpoints : Endpoints {

    private val types = setOf("SHINING_PARENT", "BABY_ACHIEVER")

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/shine-togethers/signed-url") { call ->
            val me = call.user.str("id")
            val key = "shine_together/$me/${call.store.table("uploadKeys").size + 1}-video.mp4"
            call.store.insert("uploadKeys", obj("key" to key))
            success(obj("key" to key, "signedUrl" to AttachmentEndpoints.url(key)), "Signed url")
        }

        routes.get(Base.V1, "users/shine-togethers") { call ->
            val me = call.user.str("id")
            val type = call.query("type")?.takeIf { it in types } ?: fail(400, "type must be SHINING_PARENT or BABY_ACHIEVER")
            val latest = call.store.table("shineTogethers").filter { it.str("userId") == me && it.str("type") == type }
                .maxByOrNull { it.str("createdAt") ?: "" }
            Reply(200, obj("status" to "success", "message" to latest?.str("status")))
        }

        routes.post(Base.V1, "users/shine-togethers") { call ->
            val me = call.user.str("id")
            val key = call.required("key")
            val type = call.required("type").takeIf { it in types } ?: fail(400, "type must be SHINING_PARENT or BABY_ACHIEVER")
            if (call.store.table("uploads").none { it.str("key") == key }) fail(400, "The video was not uploaded")
            val babyId = call.body.str("babyId")
            if (babyId != null && call.store.table("babies").none { it.str("id") == babyId && it.str("userId") == me }) fail(404, "Baby not found")
            call.store.insert("shineTogethers", obj(
                "id" to call.store.nextId("shineTogethers").toString(), "userId" to me, "type" to type, "key" to key,
                "fileName" to call.body.str("fileName"), "babyId" to babyId, "status" to "Pending",
                "createdAt" to Instant.now().toString(),
            ))
            Reply(200, obj("status" to "success", "message" to "Video submitted for review"))
        }
    }
}
