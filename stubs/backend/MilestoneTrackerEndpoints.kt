// Backend stand-in (tests only) for MilestoneTrackerApi (ApiService.getMilestoneApi(), base /v2/):
// the milestones of one target month (the baby's current one, NEXT or AFTER_NEXT) for the user's baby, grouped by category, each marked done
// when a "milestoneProgress" row (what MarkCompletedEndpoints stores) names it for that baby, and
// the done/total count of every month. The milestones are the seed's "milestoneTrackers" rows
// (month, category, title, description, hindiDescription, s3Image); the tutorial video is the
// "milestoneTutorial" row.
package stubs.backend

import com.google.gson.JsonObject

internal object MilestoneTrackerEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V2, "users/app-content/milestone-trackers") { call ->
            val babies = DevReportEndpoints.babiesOf(call.store, call.user)
            val baby = babies.firstOrNull() ?: fail(400, "Please add your baby's details first")
            // targetMonth is "" (the baby's current month), "NEXT" or "AFTER_NEXT", as MilesStoneViewModel sends it.
            val month = DevReportEndpoints.ageInMonths(baby) + when (call.query("targetMonth")) {
                "NEXT" -> 1
                "AFTER_NEXT" -> 2
                else -> 0
            }
            val trackers = call.store.table("milestoneTrackers")
            val done = doneIds(call.store, baby.str("id"))
            val progress = JsonObject()
            trackers.groupBy { it.long("month") }.toSortedMap(compareBy { it }).forEach { (m, rows) ->
                progress.add(m.toString(), obj("completed" to rows.count { it.str("id") in done }, "total" to rows.size))
            }
            val ofMonth = trackers.filter { it.long("month") == month }
            success(
                obj(
                    "ageInMonths" to DevReportEndpoints.ageInMonths(baby),
                    "babies" to arr(babies.map { it.pick("id", "name") }),
                    "babyId" to baby.str("id"),
                    "compareProgress" to progress,
                    "responseMilestones" to arr(ofMonth.groupBy { it.str("category") }.map { (category, rows) ->
                        obj("category" to category, "trackers" to arr(rows.map { trackerJson(it, done) }))
                    }),
                    "s3Tutorial" to call.store.table("milestoneTutorial").firstOrNull()?.str("video"),
                ),
                "Milestones fetched"
            )
        }
    }

    private fun doneIds(store: Store, babyId: String?): Set<String?> =
        store.table("milestoneProgress").filter { it.str("babyId") == babyId }.map { it.str("milestoneTrackerId") }.toSet()

    private fun trackerJson(row: JsonObject, done: Set<String?>) =
        row.pick("category", "description", "hindiDescription", "id", "s3Image", "title").apply {
            set("isCompleted", if (row.str("id") in done) 1 else 0)
        }
}
