// Backend stand-in (tests only): the account's own data, served under AccountV2 (/v2/: the account
// page, the parent's profile and photo, a baby's profile and photo) and AccountApi (/v1/: asking
// for the account to be deleted). Reads and writes the user's row and the "babies" rows; a photo
// upload (multipart, one file part) is kept as a row of "uploads" (userId, babyId, kind, fileName,
// size) and becomes the profile's image URL; a deletion request marks the user "deleteRequested"
// and ends their sessions.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal object AccountProfile {

    private fun babiesOf(call: Call) = call.store.table("babies").filter { it.str("userId") == call.user.str("id") }

    fun account(call: Call): JsonObject {
        val user = call.user
        return obj(
            "toddyCoins" to (user.long("toddyCoins") ?: 0L),
            "subscriptionDetails" to null,
            "userDetail" to obj(
                "Babies" to arr(babiesOf(call).map { it.pick("id", "image", "name") }),
                "email" to user.str("email"),
                "id" to user.str("id"),
                "profileImage" to user.str("image"),
                "name" to user.str("name"),
                "instagram" to user.str("instagram"),
                "foodType" to user.str("foodType"),
                "mobileCode" to user.str("mobileCode"),
                "phone" to user.str("phone"),
                "prenatalMonth" to user.long("prenatalMonth"),
                "fetalLength" to user.get("fetalLength")?.takeUnless { it.isJsonNull }?.asDouble,
            ),
            "talvanorResearchPaper" to null,
        )
    }

    /** The file part of a multipart body: its file name and size in bytes, or null when the body is not multipart. */
    private fun upload(call: Call): Pair<String, Int>? {
        val boundary = call.header("Content-Type")?.takeIf { it.startsWith("multipart/") }
            ?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
        val text = String(call.rawBody, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { it.contains("filename=") } ?: fail(400, "No file in the upload")
        val fileName = part.substringAfter("filename=\"").substringBefore("\"")
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        return fileName to content.length
    }

    private fun keepUpload(call: Call, kind: String, babyId: String?, file: Pair<String, Int>): String {
        val row = call.store.insert(
            "uploads",
            obj("userId" to call.user.str("id"), "babyId" to babyId, "kind" to kind, "fileName" to file.first, "size" to file.second)
        )
        return "https://media.example.com/uploads/${row.str("id")}-${file.first}"
    }

    private val done = obj("status" to "success", "message" to "Updated", "data" to null)

    /** The parent's details (the fields sent and not null) or photo. */
    fun updateProfile(call: Call): Reply {
        val user = call.user
        val file = upload(call)
        if (file != null) {
            user.set("image", keepUpload(call, "PROFILE", null, file))
            return Reply(200, done)
        }
        val body = call.body
        mapOf("name" to "name", "email" to "email", "phone" to "phone", "mobileCode" to "mobileCode",
            "instagram" to "instagram", "foodType" to "foodType", "bio" to "bio").forEach { (from, to) ->
            body.str(from)?.takeIf { it.isNotBlank() }?.let { user.set(to, it) }
        }
        body.get("prenatalMonth")?.takeUnless { it.isJsonNull || it.asInt == 0 }?.let { user.add("prenatalMonth", it) }
        body.get("prenatalFetalLength")?.takeUnless { it.isJsonNull || it.asDouble == 0.0 }?.let { user.add("fetalLength", it) }
        return Reply(200, done)
    }

    private fun babyOf(call: Call): JsonObject =
        babiesOf(call).firstOrNull { it.str("id") == call.param("id") } ?: fail(404, "Baby not found")

    fun baby(call: Call): JsonObject {
        val baby = babyOf(call)
        return obj(
            "name" to baby.str("name"), "gender" to baby.str("gender"), "dob" to baby.str("dob"),
            "prematureDays" to (baby.long("prematureDays") ?: 0L),
            "height" to baby.get("height")?.takeUnless { it.isJsonNull }?.asDouble,
            "weight" to baby.get("weight")?.takeUnless { it.isJsonNull }?.asDouble,
            "image" to baby.str("image"), "medicalCondition" to baby.str("medicalCondition"),
        )
    }

    /** A baby's details (the fields sent and not empty) or photo. */
    fun updateBaby(call: Call): Reply {
        val baby = babyOf(call)
        val file = upload(call)
        if (file != null) {
            baby.set("image", keepUpload(call, "BABY", baby.str("id"), file))
            return Reply(200, done)
        }
        val body = call.body
        listOf("name", "gender", "dob", "medicalCondition").forEach { key ->
            body.str(key)?.takeIf { it.isNotBlank() }?.let { baby.set(key, it) }
        }
        listOf("height", "weight").forEach { key ->
            body.get(key)?.takeUnless { it.isJsonNull || it.asDouble == 0.0 }?.let { baby.add(key, it) }
        }
        return Reply(200, done)
    }

    fun markDeleted(call: Call): Reply {
        val user = call.user
        user.set("deleteRequested", true)
        call.store.table("sessions").removeIf { it.long("userId") == user.long("id") }
        return Reply(200, obj("status" to "success", "message" to "Your account will be deleted", "data" to null))
    }
}
