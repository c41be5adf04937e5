// Backend stand-in (tests only) for the expert chat interface (expertchat.api.ApiResponse,
// ApiService.expertApiInterface on /v1/): chat sessions with an expert (Sage when "feature" is
// absent, else the feature's expert: NEW_RECIPE, GRANDMAA_TIP), the messages of one, posting a
// query to one, and the list of a user's previous chats. Each session is a row of "expertChats"
// (id, userId, feature, profile, createdTime, messages); a new one opens with the expert's greeting
// from "expertGreetings" (feature, profile, message). A posted query is kept as a USER message; the
// experts' replies come later (the app shows that they are awaited).
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * GET without a sessionId inserts a new session seeded with the greeting for that feature, and a
 * feature with no greeting gives 400; with an id it returns only the user's own session, else 404.
 * POST appends the trimmed query to the session's messages, which later GETs and previous read
 * back. previous skips sessions with no USER message and sorts by createdTime as text.
 */
internal object ExpertChatEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/expert-chat") { call -> session(call) }
        routes.post(Base.V1, "users/expert-chat") { call -> post(call) }
        routes.get(Base.V1, "users/expert-chat/previous") { call -> previous(call) }
    }

    /** The time of a message as the app reads it: ISO UTC with milliseconds. */
    private fun now(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    private fun message(role: String, text: String): JsonObject =
        obj("time" to now(), "formattedContent" to text, "role" to role, "suggestionButtons" to JsonArray())

    /** One session of the signed-in user, by id; a blank id opens a new one for the feature. */
    private fun session(call: Call): Reply {
        val userId = call.user.str("id")
        val feature = call.query("feature")?.takeIf { it.isNotBlank() }
        val sessionId = call.query("sessionId")?.takeIf { it.isNotBlank() }
        val chats = call.store.table("expertChats")
        val chat = if (sessionId != null) {
            chats.firstOrNull { it.str("id") == sessionId && it.str("userId") == userId }
                ?: fail(404, "Chat session not found")
        } else {
            val greeting = call.store.table("expertGreetings").firstOrNull { it.str("feature") == feature }
                ?: fail(400, "No expert for $feature")
            val messages = JsonArray().apply { add(message("ASSISTANT", greeting.str("message")!!)) }
            call.store.insert(
                "expertChats",
                obj(
                    "id" to "chat-${chats.size + 1}-$userId", "userId" to userId, "feature" to feature,
                    "profile" to greeting.str("profile"), "createdTime" to now(), "messages" to messages
                )
            )
        }
        return success(
            obj(
                "response" to obj(
                    "messages" to chat.getAsJsonArray("messages").deepCopy(),
                    "profile" to chat.str("profile"),
                    "sessionId" to chat.str("id"),
                    "userId" to userId,
                    "suggestions" to JsonArray(),
                ),
                "status" to true,
            ),
            "Chat fetched"
        )
    }

    /** A query of the user to one of their sessions. */
    private fun post(call: Call): Reply {
        val userId = call.user.str("id")
        val query = call.required("query")
        val sessionId = call.required("sessionId")
        val chat = call.store.table("expertChats").firstOrNull { it.str("id") == sessionId && it.str("userId") == userId }
            ?: fail(404, "Chat session not found")
        chat.getAsJsonArray("messages").add(message("USER", query.trim()))
        return success(obj("response" to "Query received", "success" to true), "Query submitted")
    }

    /** The user's sessions with one expert that hold a query, newest first, each named by its first query. */
    private fun previous(call: Call): Reply {
        val userId = call.user.str("id")
        val feature = call.query("feature")?.takeIf { it.isNotBlank() }
        val chats = call.store.table("expertChats")
            .filter { it.str("userId") == userId && it.str("feature") == feature }
            .mapNotNull { chat ->
                val first = chat.getAsJsonArray("messages").map { it.asJsonObject }.firstOrNull { it.str("role") == "USER" }
                    ?: return@mapNotNull null
                obj(
                    "createdTime" to chat.str("createdTime"), "profile" to chat.str("profile"),
                    "query" to first.str("formattedContent"), "sessionId" to chat.str("id")
                )
            }
            .sortedByDescending { it.str("createdTime") }
        return success(obj("response" to obj("previousChats" to arr(chats), "userId" to userId), "success" to true), "Previous chats fetched")
    }
}
