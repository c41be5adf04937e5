// Backend stand-in (tests only) for AccountV2 (ApiService.getAccountV2API(), base /v2/). Served so
// far: the premium program's daily checks, GET users/daily-check (after the baby's birth) and GET
// users/daily-check-prenatal (during pregnancy), for paid premium users only (403 for anyone else).
// Built from the user's row and "babies" rows, the day's tip ("dailyTips"), the program's session
// and activity podcast ("programSessions", "activityPodcasts", by the user's mother stage), yoga
// ("yogas"), routines ("routines"), the quote ("dailyQuotes"), today's plan (see TodayPlanEndpoints),
// the unread "notifications" and "appVersions". The account, profile and baby routes are answered
// by AccountProfile.
package stubs.backend

import com.google.gson.JsonObject

/** The signed-in user, when paid for the premium program; else a 403 reply. */
internal val Call.premiumUser: JsonObject
    get() = user.takeIf { it.programType == "PREMIUM_PROGRAM" }
        ?: fail(403, "Please subscribe to the premium program to continue")

internal object AccountV2Endpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V2, "users/daily-check") { call ->
            val user = call.premiumUser
            call.query("timestamp") ?: fail(400, "timestamp is required")
            success(postnatal(call.store, user), "Daily check fetched")
        }

        routes.get(Base.V2, "users/account") { call -> success(AccountProfile.account(call), "Account fetched") }
        routes.patch(Base.V2, "users/my-profile") { call -> AccountProfile.updateProfile(call) }
        routes.get(Base.V2, "users/babies/{id}") { call -> success(AccountProfile.baby(call), "Baby fetched") }
        routes.patch(Base.V2, "users/babies/{id}") { call -> AccountProfile.updateBaby(call) }

        routes.get(Base.V2, "users/daily-check-prenatal") { call ->
            success(prenatal(call.store, call.premiumUser), "Daily check fetched")
        }
    }

    private fun stage(user: JsonObject) = user.str("motherStage") ?: "POSTNATAL"

    private fun feature(store: Store, table: String, user: JsonObject): JsonObject? =
        store.table(table).firstOrNull { it.str("stage") == stage(user) }?.let { row ->
            row.pick("id", "title", "description", "image", "tag").apply {
                add("progress", obj("completed" to 0, "total" to (row.long("total") ?: 0L)))
            }
        }

    private fun unread(store: Store, user: JsonObject) =
        store.table("notifications").count { it.str("userId") == user.str("id") && it.bool("isViewed") != true }

    private fun version(store: Store, platform: String) =
        store.table("appVersions").firstOrNull { it.str("platform") == platform }?.str("supported")

    private fun hasRated(store: Store, user: JsonObject) = store.table("appRatings").any { it.str("userId") == user.str("id") }

    /** The home of a paid user after the baby's birth. */
    private fun postnatal(store: Store, user: JsonObject): JsonObject {
        val babies = store.table("babies").filter { it.str("userId") == user.str("id") }.map { baby ->
            baby.pick("id", "name", "gender", "dob", "ageInMonths", "image", "height", "weight").apply {
                set("ageInDays", (baby.long("ageInMonths") ?: 0L) * 30)
            }
        }
        val routines = store.table("routines").size
        return obj(
            "babies" to arr(babies),
            "features" to obj(
                "ACTIVITY_PODCAST" to feature(store, "activityPodcasts", user),
                "DAILY_TIP" to store.table("dailyTips").firstOrNull()?.pick("id", "image", "title", "video"),
                "SESSION" to feature(store, "programSessions", user),
            ),
            "idealHealth" to obj("height" to "", "weight" to ""),
            "isSubscriptionExpired" to false,
            "isTrackerFormOpen" to 0,
            "kitTutorial" to 0,
            "communityBan" to false,
            "unreadNotifications" to unread(store, user),
            "dietDetails" to null,
            "isKitShipped" to null,
            "oldUserId" to null,
            "programType" to user.programType,
            "eligibleForNextKit" to false,
            "progress" to obj(
                "milestones" to obj("completed" to 0, "total" to store.table("milestoneQuestions").size),
                "routines" to obj("completed" to 0, "total" to routines),
            ),
            "reportInfo" to obj(
                "cognitiveFeedback" to null, "languageFeedback" to null, "socialFeedback" to null,
                "physicalFeedback" to null, "emotionalFeedback" to null, "overallFeedback" to null,
            ),
            "sessionBookingLink" to "",
            "todayItems" to arr(TodayPlanEndpoints.plans(store, user).map { plan ->
                obj(
                    "itemID" to plan.get("itemId"), "feature" to plan.str("feature"), "image" to plan.str("img"),
                    "title" to plan.str("title"), "description" to plan.str("description"),
                )
            }),
            "todayQuote" to "",
            "todayPlanImage" to null,
            "userImage" to user.str("image"),
            // 1 asks for a written rating; 0 asks for none.
            "isAppRatingAllowed" to if (hasRated(store, user)) 0 else 1,
            "userName" to user.str("name"),
            "versionDetails" to obj("androidSupported" to version(store, "android"), "iosSupported" to version(store, "ios")),
            "communityRole" to null,
            "isInstaHandleAllowed" to null,
            "webinarScheduledAt" to null,
            "lastWeekLeagueWinner" to null,
            "excellenceStatus" to null,
            "toddyCoins" to (user.long("toddyCoins") ?: 0L),
            "isBabyProgressVisible" to false,
            "restrictedFeatures" to arr(emptyList<String>()),
        )
    }

    /** The home of a paid user during pregnancy. */
    private fun prenatal(store: Store, user: JsonObject): JsonObject {
        val month = user.long("prenatalMonth") ?: 0L
        return obj(
            "babyTitle" to "Month $month of your pregnancy",
            "features" to obj(
                "DAILY_TIP" to store.table("dailyTips").firstOrNull()?.pick("id", "image", "title", "video"),
                "SESSION" to feature(store, "programSessions", user),
                "YOGA" to store.table("yogas").firstOrNull(),
            ),
            "fetalLength" to null,
            "isSubscriptionExpired" to false,
            "oldUserId" to null,
            "communityBan" to false,
            "prenatalMonth" to month,
            "programType" to user.programType,
            "progress" to obj("routines" to obj("completed" to 0, "total" to store.table("routines").size)),
            "todayQuote" to (store.table("dailyQuotes").firstOrNull { it.str("stage") == "PRENATAL" }?.str("quote") ?: ""),
            "userImage" to user.str("image"),
            "userName" to user.str("name"),
            "communityRole" to null,
            "unreadNotifications" to unread(store, user),
            "todayPlanImage" to null,
            "toddyCoins" to (user.long("toddyCoins") ?: 0L),
            "lastWeekLeagueWinner" to null,
            "versionDetails" to obj("androidSupported" to version(store, "android"), "iosSupported" to version(store, "ios")),
            // The kit comes after the birth, so its tutorial stays locked during pregnancy.
            "restrictedFeatures" to arr(listOf("KIT_TUTORIAL")),
        )
    }
}
