// Backend stand-in (tests only) for AskQuestionApi (ApiService.askQuestionApi() on /v1/): the
// questions a user asked the experts about one item of a feature (a SHORT article, a WEBINAR, a
// SESSION), and asking another. Each thread is a row of "askQuestions" (userId, session: the item's
// id, feature, messages), made when the user first asks; its title is the item's title where the
// store holds the item ("shortArticles", "webinars"). The experts' replies come later.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object AskQuestionEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/ask-questions") { call -> thread(call) }
        routes.post(Base.V1, "users/ask-questions") { call -> ask(call) }
    }

    private fun now(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    private fun find(call: Call, session: String, feature: String?): JsonObject? =
        call.store.table("askQuestions").firstOrNull {
            it.str("userId") == call.user.str("id") && it.str("session") == session && it.str("feature") == feature
        }

    /** The item's title, where the store holds the item. */
    private fun title(call: Call, session: String, feature: String?): String {
        val table = when (feature) {
            "SHORT" -> "shortArticles"
            "WEBINAR" -> "webinars"
            else -> null
        }
        return table?.let { name -> call.store.table(name).firstOrNull { it.str("id") == session }?.str("title") }
            ?: "Ask a Question"
    }

    private fun thread(call: Call): Reply {
        val session = call.query("sessionId") ?: fail(400, "sessionId is required")
        val feature = call.query("feature")
        val row = find(call, session, feature)
        return success(
            obj(
                "response" to obj(
                    "messages" to (row?.getAsJsonArray("messages")?.deepCopy() ?: JsonArray()),
                    "sessionId" to session,
                    "suggestions" to JsonArray(),
                    "userId" to call.user.str("id"),
                    "sessionName" to title(call, session, feature),
                    "profile" to "https://media.example.com/experts/sage",
                ),
                "success" to true,
            ),
            "Questions fetched"
        )
    }

    private fun ask(call: Call): Reply {
        val query = call.required("query")
        val session = call.required("session")
        val feature = call.body.str("feature")?.takeIf { it.isNotBlank() }
        val row = find(call, session, feature) ?: call.store.insert(
            "askQuestions",
            obj("userId" to call.user.str("id"), "session" to session, "feature" to feature, "messages" to JsonArray())
        )
        row.getAsJsonArray("messages").add(obj("content" to query, "role" to "USER", "time" to now()))
        return success(obj("response" to "Question received", "success" to true), "Question submitted")
    }
}
