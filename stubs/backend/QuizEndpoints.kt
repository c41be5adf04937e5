// Backend stand-in (tests only) for QuizApi (ApiService.quizApi(), base /v1/): the Super Daily
// program's quizzes. Paid Super Daily users only (403 otherwise). Quizzes are the "quizzes" rows
// (questions with their options and the index of the right option, which is never sent), the
// answers a user submitted are kept in "quizAttempts"; the first attempt of a quiz earns
// coinsPerCorrect coins per right answer, added to the user's toddyCoins.
package stubs.backend

import com.google.gson.JsonObject

internal object QuizEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "super-daily-users/quizzes/{quizID}") { call ->
            call.superDailyUser
            val quiz = quiz(call.store, call.param("quizID"))
            val questions = quiz.getAsJsonArray("questions").map { it.asJsonObject.pick("id", "question", "options") }
            success(obj("id" to quiz.str("id"), "title" to quiz.str("title"), "questions" to arr(questions)))
        }

        routes.post(Base.V1, "super-daily-users/quizzes") { call ->
            val user = call.superDailyUser
            val quiz = quiz(call.store, call.required("quizId"))
            val responses = call.body.getAsJsonArray("responses")?.map { it.asJsonObject }.orEmpty()
            if (responses.isEmpty()) fail(400, "Please answer the questions")
            val questions = quiz.getAsJsonArray("questions").map { it.asJsonObject }
            val answers = responses.associate { it.long("id") to it.long("answer") }
            val score = questions.count { q -> answers[q.long("id")] != null && answers[q.long("id")] == q.long("answer") }
            val firstAttempt = call.store.table("quizAttempts")
                .none { it.long("userId") == user.long("id") && it.str("quizId") == quiz.str("id") }
            val rewarded = if (firstAttempt) score * (quiz.long("coinsPerCorrect") ?: 0L) else 0L
            // The app counts the reward up from the balance it is given: the balance before this reward.
            val balance = user.long("toddyCoins") ?: 0L
            user.set("toddyCoins", balance + rewarded)
            call.store.insert(
                "quizAttempts",
                obj(
                    "userId" to user.long("id"), "quizId" to quiz.str("id"), "responses" to arr(responses),
                    "score" to score, "total" to questions.size, "rewardedCoins" to rewarded,
                )
            )
            success(
                obj("score" to score, "total" to questions.size, "toddyCoins" to balance, "rewardedCoins" to rewarded),
                "Quiz submitted"
            )
        }
    }

    private fun quiz(store: Store, id: String): JsonObject =
        store.table("quizzes").firstOrNull { it.str("id") == id } ?: fail(404, "No quiz $id")

    /** The quizDetails of a plan activity for this user: attended or not, and the last score. */
    fun quizDetails(store: Store, user: JsonObject, quizId: String): JsonObject {
        val total = store.table("quizzes").firstOrNull { it.str("id") == quizId }?.getAsJsonArray("questions")?.size()
        val last = store.table("quizAttempts").lastOrNull { it.long("userId") == user.long("id") && it.str("quizId") == quizId }
        return obj("id" to quizId, "isAttended" to (last != null), "score" to (last?.long("score") ?: 0L), "total" to total)
    }
}
