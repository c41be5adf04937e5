// Backend stand-in (tests only) for SuggestActivityAPI (ApiService.suggestActivityApi(), base /v1/):
// the activities customised for a kit toy. POST users/personalise-contents/customize-kit-activity
// takes the toys activity form (difficulty level, medical condition, number of activities, toy) and
// keeps it in "kitActivitySuggestions" with the activities picked for it from the toy's ideas of that
// level ("toyActivityIdeas"); asking again for the same toy replaces the earlier one. GET
// users/personalise-contents/generated-kit-activities?toyUuid= gives the user's activities for the
// toy, with isAllowed 1 while none were asked for yet (the app then offers the form) and 0 after.
package stubs.backend

internal object SuggestActivityEndpoints : Endpoints {

    private val levels = listOf("normal", "difficult")

    override fun register(routes: Routes) {
        routes.post(Base.V1, "users/personalise-contents/customize-kit-activity") { call ->
            val user = call.premiumUser
            val toyId = call.required("toyId")
            val level = call.required("difficultyLevel")
            if (level !in levels) fail(400, "Unknown difficulty level $level")
            val count = call.body.long("numberOfActivities") ?: fail(400, "numberOfActivities is required")
            if (count !in 1L..3L) fail(400, "Please select number of activities")
            val ideas = call.store.table("toyActivityIdeas").filter { it.str("toyId") == toyId && it.str("difficultyLevel") == level }
            if (ideas.isEmpty()) fail(404, "No activities for toy $toyId")
            val picked = ideas.take(count.toInt())
            call.store.table("kitActivitySuggestions").removeIf { it.long("userId") == user.long("id") && it.str("toyId") == toyId }
            call.store.insert("kitActivitySuggestions", obj(
                "userId" to user.long("id"), "toyId" to toyId, "difficultyLevel" to level,
                "medicalCondition" to call.body.str("medicalCondition"), "numberOfActivities" to count,
                "activities" to arr(picked.map { it.pick("title", "introduction", "steps") }),
            ))
            val message = "${picked.size} $level ${if (picked.size == 1) "activity is" else "activities are"} ready for your child with this toy."
            success(obj("message" to message, "is_allowed" to "0"), message)
        }

        routes.get(Base.V1, "users/personalise-contents/generated-kit-activities") { call ->
            val user = call.premiumUser
            val toyId = call.query("toyUuid")?.takeIf { it.isNotBlank() } ?: fail(400, "toyUuid is required")
            val asked = call.store.table("kitActivitySuggestions").lastOrNull { it.long("userId") == user.long("id") && it.str("toyId") == toyId }
            val message = if (asked == null) "Ask for activities made for your child with this toy."
            else "These ${asked.str("difficultyLevel")} activities were made for your child with this toy."
            success(obj(
                "isAllowed" to if (asked == null) 1 else 0,
                "activities" to (asked?.getAsJsonArray("activities") ?: arr(emptyList())),
            ), message)
        }
    }
}
