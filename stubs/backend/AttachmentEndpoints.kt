// Backend stand-in (tests only) for CommunityApi (ApiService.communityAPI(), base /v1/): signed
// upload urls for the files of a post or story, and the uploads themselves. Each file gets a key
// and a url on this server; the app PUTs the file there and then names the key in its post or
// story. What was uploaded is kept in the table "uploads" (key, type, size).
package stubs.backend

import com.talvanor.uptoddapp.BuildConfig

internal object AttachmentEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.post(Base.V1, "users/attachments/generate-signed-urls") { call ->
            val me = call.user.str("id")
            val feature = call.required("feature")
            val files = call.body.getAsJsonArray("files")?.map { it.asJsonObject } ?: emptyList()
            if (files.isEmpty()) fail(400, "No file to upload")
            success(obj("signedUrls" to arr(files.map { file ->
                val name = file.str("fileName") ?: fail(400, "fileName is required")
                val key = "${feature.lowercase()}/$me/${call.store.nextId("uploadKeys")}-$name"
                call.store.insert("uploadKeys", obj("key" to key))
                obj("fileName" to name, "key" to key, "url" to url(key))
            })), "Signed urls")
        }

        routes.on("PUT", listOf(Base.V1), "uploads/{a}/{b}/{c}") { call ->
            val key = "${call.param("a")}/${call.param("b")}/${call.param("c")}"
            if (call.store.table("uploadKeys").none { it.str("key") == key }) fail(403, "Unknown upload url")
            call.store.table("uploads").removeIf { it.str("key") == key }
            call.store.insert("uploads", obj("key" to key, "type" to call.header("Content-Type"), "size" to call.rawBody.size))
            Reply(200, obj("status" to "success", "message" to "Uploaded"))
        }
    }

    /** Where a key's file is uploaded and later fetched. */
    fun url(key: String): String = BuildConfig.BASE_URL + "uploads/" + key
}
