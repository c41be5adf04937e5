// Backend stand-in (tests only) for DietsApiResponse (ApiService.dietApi(), base /v1/): the
// premium program's diet chart, the meals of table "dietChart" (name, time) and the chart's PDF
// link of "dietChartPdf".
package stubs.backend

/**
 * INTRO_PROGRAM gets 403; others get all meals and the first PDF url, if any.
 */
internal object DietsEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/diets") { call ->
            // Premium content: the free program has its own diet plan (FreeDietsApi).
            if (call.user.programType == "INTRO_PROGRAM") fail(403, "Upgrade to the premium program to see the diet chart")
            success(
                obj(
                    "data" to arr(call.store.table("dietChart").map { it.pick("name", "time") }),
                    "dietPdfLink" to call.store.table("dietChartPdf").firstOrNull()?.str("url"),
                )
            )
        }
    }
}
