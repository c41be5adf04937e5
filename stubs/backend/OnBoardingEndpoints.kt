// Backend stand-in (tests only) for OnBoardingApi (ApiService.getOnBoardingApi() on /v1/ and
// getOnBoardingApiV2() on /v2/), the onboarding steps both programs share: mother stage, baby
// details (posted, and listed again) and the milestone questions. Babies go to the "babies" table, answers to
// "milestoneResponses"; the questions come from the seed's "milestoneQuestions" (one row a
// question, grouped by "type"). The user's "currentOnboardingStep" moves along the steps of the
// user's program. The paid programs' kit steps: the toy options (seed "kitToys"; the ones the baby
// has go to the user's "ownedToys"), the delivery address ("userAddresses", one row a user) and
// the program details (seed "programDetails" and "kitMaterials").
package stubs.backend

import com.google.gson.JsonObject

internal object OnBoardingEndpoints : Endpoints {

    private val both = listOf(Base.V1, Base.V2)

    override fun register(routes: Routes) {
        registerKitSteps(routes)
        for (path in listOf("users/mother-stage", "intro-users/onboarding/mother-stage")) {
            routes.on("PATCH", both, path) { call ->
                val user = call.user
                val stage = call.required("motherStage")
                if (stage != "PRENATAL" && stage != "POSTNATAL") fail(400, "Unknown mother stage $stage")
                val month = call.body.long("prenatalMonth")
                if (stage == "PRENATAL" && month == null) fail(400, "prenatalMonth is required")
                user.set("motherStage", stage)
                user.set("prenatalMonth", month)
                advance(user, "MOTHER_STAGE", "Mother stage saved")
            }
        }

        for (path in listOf("users/babies", "intro-users/onboarding/babies")) {
            routes.on("POST", both, path) { call ->
                val user = call.user
                val details = call.body.getAsJsonArray("babyDetails")?.map { it.asJsonObject }.orEmpty()
                if (details.isEmpty()) fail(400, "babyDetails is required")
                val babies = call.store.table("babies")
                for (detail in details) {
                    val name = detail.str("name")?.takeIf { it.isNotBlank() } ?: fail(400, "Baby name is required")
                    val dob = detail.str("dob")?.takeIf { it.isNotBlank() } ?: fail(400, "Baby date of birth is required")
                    val baby = babies.firstOrNull { it.str("userId") == user.str("id") && it.str("id") == detail.str("id") }
                        ?: call.store.insert("babies", obj("userId" to user.str("id")))
                    baby.set("name", name)
                    baby.set("dob", dob)
                    baby.set("gender", detail.str("gender"))
                    baby.set("prematureDays", detail.str("prematureDays"))
                    baby.set("medicalCondition", detail.str("medicalCondition"))
                }
                call.body.str("foodType")?.takeIf { it.isNotBlank() }?.let { user.set("foodType", it) }
                call.body.str("phone")?.takeIf { it.isNotBlank() }?.let {
                    user.set("phone", it)
                    user.set("mobileCode", call.body.str("mobileCode"))
                }
                advance(user, "BABY_DETAIL", "Baby details saved")
            }
        }

        // The user's babies, as the baby details form shows them again.
        routes.on("GET", both, "users/babies") { call ->
            val user = call.user
            val babies = call.store.table("babies").filter { it.str("userId") == user.str("id") }
            success(
                obj("babies" to arr(babies.map { baby ->
                    baby.pick("id", "userId", "name", "dob", "gender").apply {
                        set("foodType", user.str("foodType"))
                        set("prematureDays", baby.str("prematureDays")?.toIntOrNull() ?: 0)
                        set("medicalCondition", baby.str("medicalCondition") ?: "")
                        set("programDob", baby.str("dob"))
                    }
                })),
                "Babies fetched"
            )
        }

        for (path in listOf("users/milestones/milestone-questions", "intro-users/onboarding/milestones")) {
            routes.on("GET", both, path) { call ->
                val baby = latestBaby(call) ?: fail(400, "Please add your baby's details first")
                val groups = call.store.table("milestoneQuestions").groupBy { it.str("type") }
                success(
                    obj(
                        "allQuestions" to arr(groups.map { (type, questions) ->
                            obj("type" to type, "questions" to arr(questions.map { it.pick("id", "question", "options") }))
                        }),
                        "babyDetails" to baby.pick("id", "name", "dob", "gender")
                    ),
                    "Milestone questions fetched"
                )
            }
        }

        for (path in listOf("users/milestones/milestone-responses", "intro-users/onboarding/milestones")) {
            routes.on("POST", both, path) { call ->
                val user = call.user
                val babyId = call.required("babyId")
                call.store.table("babies").firstOrNull { it.str("id") == babyId && it.str("userId") == user.str("id") }
                    ?: fail(404, "Baby not found")
                val answers = call.body.getAsJsonArray("allResponses")?.map { it.asJsonObject }.orEmpty()
                if (answers.isEmpty()) fail(400, "allResponses is required")
                val questions = call.store.table("milestoneQuestions")
                for (answer in answers) {
                    val questionId = answer.str("questionId")
                    questions.firstOrNull { it.str("id") == questionId } ?: fail(400, "Unknown question $questionId")
                    call.store.insert(
                        "milestoneResponses",
                        obj("userId" to user.str("id"), "babyId" to babyId, "questionId" to questionId, "answer" to answer.str("answer"))
                    )
                }
                advance(user, "MILESTONE", "Milestone responses saved")
            }
        }
    }

    private fun registerKitSteps(routes: Routes) {
        // The toys a kit can hold; the user marks the ones the baby already has.
        routes.on("GET", both, "users/kits/toy-options") { call ->
            call.user
            success(obj("toys" to arr(call.store.table("kitToys").map { it.pick("id", "name", "s3Image") })), "Toy options fetched")
        }

        routes.on("POST", both, "users/kits/toy-options") { call ->
            val user = call.user
            val known = call.store.table("kitToys").mapNotNull { it.str("id") }
            val owned = call.body.getAsJsonArray("toyIds")?.map { it.asString }.orEmpty()
            owned.firstOrNull { it !in known }?.let { fail(400, "Unknown toy $it") }
            user.set("ownedToys", arr(owned))
            advance(user, "TOY", "Toy selection saved")
        }

        // The first kit's delivery address: kept as the user's address, then the next step.
        routes.on("POST", both, "users/kits/delivery-address") { call ->
            val user = call.user
            saveAddress(call, user, call.body)
            advance(user, "DELIVERY", "Delivery address saved")
        }

        routes.on("GET", both, "users/program-details") { call ->
            call.user
            val details = call.store.table("programDetails").firstOrNull() ?: fail(404, "No program details")
            success(
                obj("programDetails" to details.deepCopy(), "kitMaterial" to arr(call.store.table("kitMaterials").map { it.deepCopy() })),
                "Program details fetched"
            )
        }
    }

    /**
     * Keeps [address] (the app's Address: streetAddress, country, stateProvince, city, postalCode,
     * mobileCode, phone, alternativePhone, instagram) as the user's one row in "userAddresses", which
     * users/delivery-address gives back; the fields a kit cannot be sent without are required.
     */
    fun saveAddress(call: Call, user: JsonObject, address: JsonObject?): JsonObject {
        address ?: fail(400, "address is required")
        for (field in listOf("streetAddress", "country", "stateProvince", "city", "postalCode", "mobileCode", "phone"))
            if (address.str(field).isNullOrBlank()) fail(400, "$field is required")
        val rows = call.store.table("userAddresses")
        val row = rows.firstOrNull { it.str("userId") == user.str("id") }
            ?: call.store.insert("userAddresses", obj("userId" to user.str("id")))
        for (field in listOf("streetAddress", "country", "stateProvince", "city", "postalCode", "mobileCode", "phone", "alternativePhone", "instagram"))
            row.set(field, address.str(field))
        return row
    }

    private fun latestBaby(call: Call): JsonObject? =
        call.store.table("babies").lastOrNull { it.str("userId") == call.user.str("id") }

    /** The onboarding steps of the user's program, in order (a pregnancy has no baby steps yet). */
    private fun steps(user: JsonObject): List<String> {
        val all = if (user.programType == "INTRO_PROGRAM") listOf("MOTHER_STAGE", "BABY_DETAIL", "MILESTONE")
        else listOf("MOTHER_STAGE", "BABY_DETAIL", "MILESTONE", "TOY", "DELIVERY", "BOOKING_LINK")
        return if (user.str("motherStage") == "PRENATAL") all - listOf("BABY_DETAIL", "MILESTONE") else all
    }

    /** Records the step as done and answers with the next one, or with onboarding completed. */
    private fun advance(user: JsonObject, done: String, message: String): Reply {
        val steps = steps(user)
        val next = steps.getOrNull(steps.indexOf(done) + 1)
        if (next == null) {
            user.set("isOnboardingCompleted", true)
        } else if (user.bool("isOnboardingCompleted") != true) {
            user.set("currentOnboardingStep", next)
        }
        val completed = user.bool("isOnboardingCompleted") == true
        return success(
            obj("isOnboardingCompleted" to completed, "nextOnboardingStep" to (next ?: ""), "sessionBookingLink" to null),
            message
        )
    }
}
