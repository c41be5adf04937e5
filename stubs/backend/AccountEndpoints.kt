// Backend stand-in (tests only) for AccountApi (ApiService.getAccountV1API(), base /v1/). Served
// so far: logout, which ends the session of the calling token (the "sessions" table); the free
// program's daily check (intro-users/daily-check), built from the user's rows ("babies",
// "notifications", "dailyTips", "appVersions", "appRatings", "milestoneResponses", and the day's diet as
// FreeDietsEndpoints.dietOverview gives it); and the in-app rating
// ("appRatings": one row per rating; a user who has rated is not asked again); and the delivery
// address that onboarding or a kit order saved ("userAddresses"), which the account page
// (users/my-address) or the payment (users/user-address) saves again (a field missing is refused).
// Deleting the account (users/delete) is answered by AccountProfile.
package stubs.backend

import com.google.gson.JsonObject

internal object AccountEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.patch(Base.V1, "users/delete") { call -> AccountProfile.markDeleted(call) }

        routes.patch(Base.V1, "users/logout") { call ->
            call.user
            val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
            call.store.table("sessions").removeIf { it.str("token") == token }
            Reply(200, obj("status" to "success", "message" to "Logged out"))
        }

        // The user's delivery address as onboarding or a kit order left it (null before either).
        routes.get(Base.V1, "users/delivery-address") { call ->
            val user = call.user
            val row = call.store.table("userAddresses").firstOrNull { it.str("userId") == user.str("id") }
            success(obj("userAddress" to row?.deepCopy()?.apply { set("id", row.str("id")) }), "Address fetched")
        }
        routes.patch(Base.V1, "users/my-address") { call ->
            OnBoardingEndpoints.saveAddress(call, call.user, call.body)
            Reply(200, obj("status" to "success", "message" to "Address updated"))
        }
        routes.post(Base.V1, "users/user-address") { call ->
            OnBoardingEndpoints.saveAddress(call, call.user, call.body)
            Reply(200, obj("status" to "success", "message" to "Address updated"))
        }

        routes.get(Base.V1, "intro-users/daily-check") { call ->
            val user = call.user
            call.query("timestamp") ?: fail(400, "timestamp is required")
            success(dailyCheck(call, call.store, user), "Daily check fetched")
        }

        routes.post(Base.V1, "users/app-interactivity/app-ratings") { call ->
            val user = call.user
            val rating = call.body.long("rating")?.takeIf { it in 0..5 } ?: fail(400, "rating must be 0 to 5")
            call.store.insert(
                "appRatings",
                obj(
                    "userId" to user.str("id"), "rating" to rating, "comment" to call.body.str("comment"),
                    "appVersion" to call.body.str("appVersion"), "programType" to call.body.str("programType")
                )
            )
            Reply(200, obj("status" to "success", "message" to "Thank you for rating us"))
        }
    }

    /** The free home's daily data of one user, from the store. */
    private fun dailyCheck(call: Call, store: Store, user: JsonObject): JsonObject {
        val userId = user.str("id")
        val babies = store.table("babies").filter { it.str("userId") == userId }.map { baby ->
            baby.pick("id", "name", "gender", "dob", "ageInMonths").apply {
                set("ageInDays", (baby.long("ageInMonths") ?: 0L) * 30)
            }
        }
        val tip = store.table("dailyTips").firstOrNull()
        val music = store.table("musics").firstOrNull { it.bool("free") == true }
        val unread = store.table("notifications").count { it.str("userId") == userId && it.bool("isViewed") != true }
        val hasRated = store.table("appRatings").any { it.str("userId") == userId }
        val android = store.table("appVersions").firstOrNull { it.str("platform") == "android" }?.str("supported")
        val ios = store.table("appVersions").firstOrNull { it.str("platform") == "ios" }?.str("supported")
        return obj(
            "babies" to arr(babies),
            "features" to obj(
                "DAILY_TIP" to tip?.pick("id", "image", "title", "video"),
                "GRANDMAA_TIP" to null,
                "MUSIC" to music?.pick("id", "title", "description", "musicQuote", "s3Image", "s3Url"),
                "SESSION" to null,
            ),
            "idealHealth" to obj("height" to "", "weight" to ""),
            "programType" to user.programType,
            "dietDetails" to FreeDietsEndpoints.dietOverview(call),
            "phoneNumber" to user.str("phone"),
            "communityBan" to false,
            "communityRole" to null,
            "Email" to user.str("email"),
            "unreadNotifications" to unread,
            "userName" to user.str("name"),
            "todayItems" to arr(emptyList<Any>()),
            "toddyCoins" to 0,
            "userImage" to null,
            // 1 asks for a written rating; 0 asks for none.
            "isAppRatingAllowed" to if (hasRated) 0 else 1,
            "webinarScheduledAt" to null,
            "upcomingWebinar" to null,
            "lastWeekLeagueWinner" to null,
            "excellenceStatus" to null,
            // The baby's progress shows once the milestone questions of the free program are answered.
            "isBabyProgressVisible" to store.table("milestoneResponses").any { it.str("userId") == userId },
            "versionDetails" to obj("androidSupported" to android, "iosSupported" to ios),
            "homeScreenBannersOrder" to arr(emptyList<String>()),
        )
    }
}
