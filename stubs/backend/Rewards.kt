// Backend stand-in (tests only): the Toddy Coins and badge levels that the mark-feature answers carry
// (the app's MarkFeatureData: rewardedCoins, toddyCoins, currentLevel, rewardInterval,
// tasksPendingForReward, badgeDetails). Each task marked done earns COINS_PER_TASK coins onto the
// user's "toddyCoins"; every LEVEL_COINS coins of the balance is a level. When a mark's coins cross
// one, the feature's badge (the user's "splBadges" row, named from "badgeKinds") goes up a level and
// the answer carries its badgeDetails with no task pending; otherwise it says how many tasks are left.
package stubs.backend

import com.google.gson.JsonObject

internal object Rewards {

    const val COINS_PER_TASK = 10L
    const val LEVEL_COINS = 50L

    /** The reward members of a mark-feature answer, once [tasks] new tasks of [feature] are done by [user]. */
    fun earn(store: Store, user: JsonObject, feature: String, tasks: Int): Array<Pair<String, Any?>> {
        val before = user.long("toddyCoins") ?: 0L
        val rewarded = tasks * COINS_PER_TASK
        val after = before + rewarded
        user.set("toddyCoins", after)
        val badge = if (after / LEVEL_COINS > before / LEVEL_COINS) levelUp(store, user, feature) else null
        val toNextLevel = (after / LEVEL_COINS + 1) * LEVEL_COINS - after
        return arrayOf(
            "rewardedCoins" to rewarded,
            "toddyCoins" to after,
            "currentLevel" to (badge ?: badgeOf(store, user, feature))?.long("level"),
            "rewardInterval" to LEVEL_COINS / COINS_PER_TASK,
            "tasksPendingForReward" to if (badge != null) 0L else (toNextLevel + COINS_PER_TASK - 1) / COINS_PER_TASK,
            "badgeDetails" to badge?.let { obj("name" to it.str("name"), "image" to it.str("image")) },
        )
    }

    private fun badgeOf(store: Store, user: JsonObject, feature: String): JsonObject? =
        store.table("splBadges").firstOrNull { it.long("userId") == user.long("id") && it.str("feature") == feature }

    /** The user's badge of the feature one level up (its first level when new); null if the feature has none. */
    private fun levelUp(store: Store, user: JsonObject, feature: String): JsonObject? {
        badgeOf(store, user, feature)?.let { it.set("level", (it.long("level") ?: 0L) + 1); return it }
        val kind = store.table("badgeKinds").firstOrNull { it.str("feature") == feature } ?: return null
        return store.insert(
            "splBadges",
            obj("userId" to user.long("id"), "feature" to feature, "name" to kind.str("name"), "image" to kind.str("image"), "level" to 1L)
        )
    }
}
