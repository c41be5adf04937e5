// Backend stand-in (tests only) for ToySuggestionApi (ApiService.toySuggestionApi(), base /v1/):
// the toy ideas, from the table "toySuggestions".
package stubs.backend

internal object ToySuggestionEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/toy-suggestions") { call ->
            call.user
            success(arr(call.store.table("toySuggestions").map {
                it.pick("id", "title", "description", "s3Image")
            }), "Toy suggestions fetched")
        }
    }
}
