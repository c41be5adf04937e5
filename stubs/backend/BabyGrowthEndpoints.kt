// Backend stand-in (tests only) for BabyGrowthTimeline (ApiService.getBabyGrowthApi(), base /v1/):
// the baby growth timeline, i.e. the awards that babies of the program won (the "babyAwardees"
// rows, each at an age in months), up to the age of the chosen baby (babyId, else the user's
// first), with the user's babies.
package stubs.backend

internal object BabyGrowthEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/baby-future-journey") { call ->
            val babies = DevReportEndpoints.babiesOf(call.store, call.user)
            val baby = call.query("babyId")?.let { id -> babies.firstOrNull { it.str("id") == id } ?: fail(404, "Baby not found") }
                ?: babies.firstOrNull()
            val upTo = baby?.let { DevReportEndpoints.ageInMonths(it) }
            val awardees = call.store.table("babyAwardees")
                .filter { upTo == null || (it.long("ageInMonths") ?: 0L) <= upTo }
                .sortedBy { it.long("ageInMonths") }
            success(
                obj(
                    "allAwardees" to arr(awardees.map { it.pick("ageInMonths", "awardName", "id", "image", "name", "oneLiner", "video") }),
                    "babies" to arr(babies.map { it.pick("id", "name") }),
                ),
                "Timeline fetched"
            )
        }
    }
}
