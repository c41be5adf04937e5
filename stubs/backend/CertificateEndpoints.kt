// Backend stand-in (tests only) for CertificateApis (ApiService.uploadCertificateApi(), base /v1/):
// the status of the user's uploads that earn a certificate, and withdrawing a pending one; and for
// the screenshot upload that NewCertificateRepository posts itself with OkHttp (multipart, fields
// "image" and "link", to users/certificate-shares). Screenshots go to "certificateShares", videos
// are the "certificateVideos" rows; each has a status (PENDING until reviewed).
package stubs.backend

internal object CertificateEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/upload-track-status") { call ->
            val userId = call.user.str("id")
            fun of(table: String) = arr(call.store.table(table).filter { it.str("userId") == userId }.map { it.pick("id", "status") })
            success(obj("certificates" to of("certificateShares"), "videos" to of("certificateVideos")), "Upload status fetched")
        }

        routes.on("DELETE", listOf(Base.V1), "users/upload-track-status") { call ->
            val userId = call.user.str("id")
            val table = if (call.body.long("type") == 1L) "certificateVideos" else "certificateShares"
            val id = call.required("id")
            val row = call.store.table(table).firstOrNull { it.str("id") == id && it.str("userId") == userId }
                ?: fail(404, "Upload not found")
            if (row.str("status") != "PENDING") fail(400, "Only a pending upload can be withdrawn")
            call.store.table(table).remove(row)
            success(obj("id" to id), "Upload withdrawn")
        }

        routes.post(Base.V1, "users/certificate-shares") { call ->
            val user = call.user
            val form = String(call.rawBody, Charsets.ISO_8859_1)
            val fileName = Regex("name=\"image\"; filename=\"([^\"]*)\"").find(form)?.groupValues?.get(1)
                ?: fail(400, "image is required")
            val share = call.store.insert(
                "certificateShares",
                obj("userId" to user.str("id"), "fileName" to fileName, "size" to call.rawBody.size, "status" to "PENDING",
                    "link" to Regex("name=\"link\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").find(form)?.groupValues?.get(1))
            )
            share.set("id", share.str("id"))
            success(share.pick("id", "status"), "Screenshot uploaded")
        }
    }
}
