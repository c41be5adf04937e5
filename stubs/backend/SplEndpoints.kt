// Backend stand-in (tests only) for SplInterfaceApi (ApiService.splResponseApi(), base /v1/): the
// Shining Parents League. A user's badges are the "splBadges" rows (feature, name, image, level);
// the leagues are the "splLeagues" rows, one for this week ("current") and one for last week
// ("last"), each with its level, the coins of each rank ("rewardDistributions") and its
// participants with the coins they earned that week. A user's rank is their place in this week's
// league. A paid user whose badge levels add up to 10 or more may extend their subscription by 10
// days, once: the extension is kept in "splExtensions".
package stubs.backend

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

internal object SplEndpoints : Endpoints {

    private const val LEVELS_FOR_EXTENSION = 10

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/spl") { call ->
            val user = call.user
            val badges = badges(call.store, user)
            success(
                obj(
                    "badges" to badges.size,
                    "rank" to rank(call.store, user),
                    "isSubscriptionExtendable" to if (extendable(call.store, user)) 1 else 0,
                    "toddyCoins" to (user.long("toddyCoins") ?: 0L),
                    "userBadges" to arr(badges.map { it.pick("feature", "name", "image", "level") }),
                ),
                "League fetched"
            )
        }

        routes.get(Base.V1, "users/spl/league") { call ->
            val user = call.user
            val week = if (call.query("lastLeague") == "true") "last" else "current"
            val league = call.store.table("splLeagues").firstOrNull { it.str("week") == week }
                ?: fail(404, "No league for this week")
            success(
                obj(
                    "level" to league.long("level"),
                    // This week's league ends on Monday at 00:00 UTC; last week's has ended.
                    "remainingTime" to if (week == "current") remaining() else "Ended",
                    "rewardDistributions" to league.getAsJsonArray("rewardDistributions").deepCopy(),
                    "leagueParticipants" to arr(participants(call.store, league)),
                    "toddyCoins" to (user.long("toddyCoins") ?: 0L),
                ),
                "League fetched"
            )
        }

        routes.post(Base.V1, "users/toddy-coin-rewards/extend-program") { call ->
            val user = call.user
            if (user.str("paidProgram") == null) fail(403, "Only a paid subscription can be extended")
            if (!extendable(call.store, user)) fail(400, "Level up your badges to $LEVELS_FOR_EXTENSION levels to extend your subscription")
            call.store.insert("splExtensions", obj("userId" to user.long("id"), "days" to 10))
            success(null, "Subscription extended by 10 days")
        }
    }

    private fun badges(store: Store, user: JsonObject) =
        store.table("splBadges").filter { it.long("userId") == user.long("id") }

    private fun extendable(store: Store, user: JsonObject): Boolean =
        user.str("paidProgram") != null &&
            badges(store, user).sumOf { it.long("level") ?: 0L } >= LEVELS_FOR_EXTENSION &&
            store.table("splExtensions").none { it.long("userId") == user.long("id") }

    /** The league's participants, most coins first, with their names from the users' rows. */
    private fun participants(store: Store, league: JsonObject): List<JsonObject> =
        league.getAsJsonArray("participants").map { it.asJsonObject }
            .sortedByDescending { it.long("coins") ?: 0L }
            .map { p ->
                val u = store.table("users").firstOrNull { it.long("id") == p.long("userId") }
                obj(
                    "userId" to p.str("userId"), "coins" to (p.long("coins") ?: 0L),
                    "name" to u?.str("name"), "mobileCode" to u?.str("mobileCode"), "profileImage" to u?.str("profileImage"),
                )
            }

    /** The user's place in this week's league (1 the first), or 0 outside it. */
    private fun rank(store: Store, user: JsonObject): Int {
        val league = store.table("splLeagues").firstOrNull { it.str("week") == "current" } ?: return 0
        return participants(store, league).indexOfFirst { it.str("userId") == user.str("id") } + 1
    }

    private fun remaining(): String {
        val now = java.time.Instant.now()
        val end = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay().toInstant(ZoneOffset.UTC)
        val left = Duration.between(now, end)
        return "${left.toDays()}d ${left.toHoursPart()}h left"
    }
}
