// Backend stand-in (tests only) for ReferAndEarnApi (ApiService.getReferAndEarnApi() on /v2/ for
// paid users, getReferAndEarnApiV1() on /v1/ for free ones): the signed-in user's referral code,
// passes and referral board, and sharing a pass with a friend. Each user's code, policy link and
// number of passes are rows of "referAndEarn" (seeded); each pass shared is a row of "referrals"
// (referrerId, name, email, mobileCode, countryCode, phone, status, earnings).
package stubs.backend

import com.google.gson.JsonObject

internal object ReferAndEarnEndpoints : Endpoints {

    /** Days of premium access a paid user earns for each friend who upgraded. */
    private const val DAYS_PER_UPGRADE = 10L

    override fun register(routes: Routes) {
        routes.on("GET", listOf(Base.V1, Base.V2), "users/refer-earns") { call -> board(call) }
        routes.on("GET", listOf(Base.V1, Base.V2), "intro-users/refer-earns") { call -> board(call) }
        routes.on("POST", listOf(Base.V1, Base.V2), "users/refer-earns") { call -> share(call) }
        routes.on("POST", listOf(Base.V1, Base.V2), "intro-users/refer-earns") { call -> share(call) }
    }

    private fun account(call: Call): JsonObject {
        val userId = call.user.str("id")
        return call.store.table("referAndEarn").firstOrNull { it.str("userId") == userId }
            ?: fail(404, "No referral account for this user")
    }

    private fun referrals(call: Call): List<JsonObject> {
        val userId = call.user.str("id")
        return call.store.table("referrals").filter { it.str("referrerId") == userId }
    }

    private fun board(call: Call): Reply {
        val account = account(call)
        val mine = referrals(call)
        val upgraded = mine.count { it.str("status") == "UPGRADED" }.toLong()
        val paid = call.user.programType != "INTRO_PROGRAM"
        return success(
            obj(
                "referralCode" to account.str("referralCode"),
                "policyLink" to account.str("policyLink"),
                "totalPasses" to account.long("totalPasses"),
                "usedFreePasses" to mine.size,
                "referralBoard" to obj(
                    "totalEarnings" to mine.sumOf { it.long("earnings") ?: 0L },
                    "referrals" to mine.size.toLong(),
                    "daysEarned" to if (paid) upgraded * DAYS_PER_UPGRADE else null,
                ),
                "passDetails" to arr(mine.map { it.pick("email", "phone", "earnings", "status") }),
            ),
            "Refer and earn fetched"
        )
    }

    /** Shares one pass: refused (statusCode 0, with the reason) when none is left or the friend has one. */
    private fun share(call: Call): Reply {
        val account = account(call)
        val mine = referrals(call)
        val email = call.required("email")
        val reason = when {
            mine.size >= (account.long("totalPasses") ?: 0L) -> "You have used all your free passes"
            call.store.table("referrals").any { it.str("email").equals(email, ignoreCase = true) } ->
                "$email has already received a pass"
            call.store.table("users").any { it.str("email").equals(email, ignoreCase = true) } ->
                "$email already has an account"
            else -> null
        }
        if (reason != null) return success(obj("statusCode" to 0, "message" to reason), reason)
        call.store.insert(
            "referrals",
            obj(
                "referrerId" to call.user.str("id"), "name" to call.required("name"), "email" to email,
                "mobileCode" to call.required("mobileCode"), "countryCode" to call.body.str("countryCode"),
                "phone" to call.required("phone"), "status" to "IN_PROCESS", "earnings" to 0L
            )
        )
        return success(obj("statusCode" to 1, "message" to "Pass shared with $email"), "Pass shared")
    }
}
