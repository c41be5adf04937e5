// Backend stand-in (tests only) for KitTutorialApis (ApiService.kitTutorialV2(), base /kit/): the
// kit tutorials of the premium user's baby. GET users/kits/activities: the months that have kit
// activities, the one the baby has reached (the last month up to its age), the toy categories and
// the month's activities by category (the month asked for, else the baby's); the app's
// FetchTutorialDeserializer reads that answer. GET users/kits/activities/{ID}: one activity with
// its materials and steps, and whether the user marked it done ("featureCompletions", feature
// KIT_ACTIVITY, kept by MarkCompletedEndpoints). GET users/kits/tutorial: a toy category's toys
// and their story videos. Seed: "kitActivities", "kitToyCategories", "kitTutorialLinks".
package stubs.backend

import com.google.gson.JsonObject

internal object KitTutorialApisEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.KIT, "users/kits/activities") { call ->
            val user = call.premiumUser
            val activities = call.store.table("kitActivities")
            val months = activities.mapNotNull { it.long("month") }.distinct().sorted()
            val age = DevReportEndpoints.babiesOf(call.store, user).firstOrNull()?.let { DevReportEndpoints.ageInMonths(it) } ?: 0L
            val currentIndex = months.indexOfLast { it <= age }
            val month = call.query("month")?.let { it.toLongOrNull() ?: fail(400, "month must be a number") }
                ?: months.getOrNull(currentIndex)
            val byCategory = JsonObject()
            activities.filter { it.long("month") == month }.groupBy { it.str("category") ?: "" }.forEach { (category, rows) ->
                byCategory.add(category, arr(rows.map { it.pick("id", "image", "title") }))
            }
            val links = call.store.table("kitTutorialLinks").firstOrNull()
            success(obj(
                "currentMonth" to months.getOrNull(currentIndex),
                "currentMonthIndex" to currentIndex,
                "months" to arr(months),
                "research" to links?.str("research"),
                "kitUsage" to links?.str("kitUsage"),
                "tutorial" to links?.str("tutorial"),
                "toyCategories" to arr(call.store.table("kitToyCategories").map { it.pick("category", "s3Image") }),
                "activities" to byCategory,
            ), "Kit activities fetched")
        }

        routes.get(Base.KIT, "users/kits/activities/{ID}") { call ->
            val user = call.premiumUser
            val id = call.param("ID")
            val activity = call.store.table("kitActivities").firstOrNull { it.str("id") == id } ?: fail(404, "No kit activity $id")
            val done = call.store.table("featureCompletions").firstOrNull {
                it.long("userId") == user.long("id") && it.str("feature") == "KIT_ACTIVITY" && it.str("itemId") == id
            }
            success(obj("kitActivity" to activity.pick(
                "id", "title", "introduction", "materialRequired", "steps", "month", "toyId", "toyName", "toyImage"
            ).apply {
                set("age", activity.long("month"))
                set("isAllowed", 1)
                set("isCompleted", if (done != null) 1 else 0)
                set("rating", done?.long("rating") ?: 0)
            }), "Kit activity fetched")
        }

        routes.get(Base.KIT, "users/kits/tutorial") { call ->
            call.premiumUser
            val category = call.query("category") ?: fail(400, "category is required")
            val row = call.store.table("kitToyCategories").firstOrNull { it.str("category") == category }
                ?: fail(404, "No toy category $category")
            success(obj(
                "tutorials" to row.pick("category", "s3Image", "video", "toys"),
                "image" to row.str("s3Image"),
                "s3Image" to row.str("s3Image"),
                "video" to row.str("video"),
            ), "Kit tutorial fetched")
        }
    }
}
