// Backend stand-in (tests only) for ParentalApi (ApiService.parentalApi(), base /v2/): GET
// users/prenatal-to-postnatal, a paid user's move from the pregnancy program to the one after the
// birth. The user's mother stage becomes POSTNATAL and onboarding opens again at the baby's
// details (then the milestones), which the answer names as the next step.
package stubs.backend

internal object ParentalEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V2, "users/prenatal-to-postnatal") { call ->
            val user = call.premiumUser
            if (user.str("motherStage") != "PRENATAL") fail(400, "Your program is already postnatal")
            user.set("motherStage", "POSTNATAL")
            user.set("isOnboardingCompleted", false)
            user.set("currentOnboardingStep", "BABY_DETAIL")
            success(
                obj("isOnboardingCompleted" to false, "nextOnboardingStep" to "BABY_DETAIL", "sessionBookingLink" to null),
                "Welcome to the postnatal program"
            )
        }
    }
}
