// Backend stand-in (tests only) for the Super Daily part of AccountApi (ApiService.getAccountV1API(),
// base /v1/): GET super-daily-users/daily-check, the home screen's daily check of a paid Super
// Daily user (403 for anyone else). Built from the user's row, the "babies" rows of the user, the
// day plan's progress (see SuperDayPlanEndpoints), the tip of the current day ("superDailyTips"),
// the "superDailyProgram" row and the masterclass with its slots and the user's registration.
package stubs.backend

import java.time.LocalDate

internal object SuperDailyCheckEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "super-daily-users/daily-check") { call ->
            val user = call.superDailyUser
            val store = call.store
            val day = SuperDayPlanEndpoints.currentDay(store, user)
            val status = SuperDayPlanEndpoints.dayWiseStatus(store, user)
            val tips = store.table("superDailyTips")
            val tip = tips.firstOrNull { it.long("day") == day.toLong() } ?: tips.lastOrNull()
            val program = store.table("superDailyProgram").firstOrNull()
            val masterclass = store.table("masterclasses").firstOrNull()
            val registration = store.table("masterclassRegistrations").lastOrNull { it.long("userId") == user.long("id") }
            val started = store.table("superDailyEnrolments").first { it.long("userId") == user.long("id") }.str("startedOn")
            val babies = store.table("babies").filter { it.str("userId") == user.str("id") }
                .map { it.pick("id", "name", "gender", "dob", "ageInMonths", "image", "height", "weight") }
            val streakDays = status.count { it == "COMPLETED" }
            success(
                obj(
                    "userName" to user.str("name"), "email" to user.str("email"), "phone" to user.str("phone"),
                    "mobileCode" to user.str("mobileCode"), "userImage" to user.str("image"), "oldUserId" to null,
                    "programType" to user.programType, "isSubscriptionExpired" to false,
                    "expiryDate" to LocalDate.parse(started).plusDays(status.size.toLong()).toString(),
                    "babies" to arr(babies), "currentDay" to day, "dayWiseStatus" to arr(status),
                    "streakDays" to streakDays, "progress" to if (status.isEmpty()) 0.0 else streakDays * 100.0 / status.size,
                    "msg" to "Day $day of ${status.size}",
                    "dailyTip" to tip?.pick("id", "title", "video")?.apply { set("s3Image", tip.str("image")) },
                    "idealHealth" to obj("height" to (program?.str("idealHeight") ?: ""), "weight" to (program?.str("idealWeight") ?: "")),
                    "masterclassDetails" to obj(
                        "title" to masterclass?.str("title"), "description" to masterclass?.str("description"),
                        "joiningLink" to masterclass?.str("joiningLink"), "scheduledTime" to registration?.str("scheduleTime"),
                        "availableSlots" to arr(store.table("masterclassSlots").filter { it.long("masterclassId") == masterclass?.long("id") }
                            .map { it.pick("scheduleId", "scheduleTime") }),
                    ),
                    "versionDetails" to obj("androidSupported" to "1.0", "iosSupported" to "1.0"),
                    "whatsappGroupLink" to program?.str("whatsappGroupLink"),
                    "isAppRatingAllowed" to 0, "unreadNotifications" to store.table("notifications")
                        .count { it.str("userId") == user.str("id") && it.bool("read") != true },
                    "communityBan" to false, "communityRole" to null, "dietDetails" to null, "todayItems" to null,
                    "excellenceStatus" to null, "lastWeekLeagueWinner" to null,
                    "toddyCoins" to (user.long("toddyCoins") ?: 0L),
                )
            )
        }
    }
}
