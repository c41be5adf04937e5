// Backend stand-in (tests only) for SuggestedExpertApi (ApiService.suggestedExpertApi, base /v2/):
// the community's experts and members that a search term finds (all of them for an empty term),
// ten a page, each with whether the calling user follows them (the follows are CommunityEndpoints'
// table "communityFollows").
package stubs.backend

internal object SuggestedExpertEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V2, "users/community/featured-experts/all") { call ->
            val me = call.user.str("id")
            val term = call.query("searchTerm")?.trim().orEmpty()
            val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val found = call.store.table("communityMembers")
                // An empty search suggests the experts; a term finds anyone whose name holds it.
                .filter { if (term.isEmpty()) it.str("communityRole") == "EXPERT" else it.str("userName").orEmpty().contains(term, ignoreCase = true) }
                .drop((page - 1) * 10).take(10)
            success(obj("featuredExperts" to arr(found.map { CommunityEndpoints.expert(call.store, it, me) })), "Experts fetched")
        }
    }
}
