// Backend stand-in (tests only) for ColorApi (ApiService.getColorApi(), base /v1/): the colours
// of the colour-learning screens, from the table "colors".
package stubs.backend

internal object ColorEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/colors") { call ->
            call.user
            success(arr(call.store.table("colors").map {
                it.pick("id", "title", "description", "image", "s3Image")
            }), "Colors fetched")
        }
    }
}
