// Backend stand-in (tests only) for ShareFeatureApi (ApiService.getShareApis(), base /v1/): each
// share of a feature's item by the signed-in user, kept in the table "featureShares".
package stubs.backend

internal object ShareFeatureEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.post(Base.V1, "users/feature-shares") { call ->
            val user = call.user
            call.store.insert("featureShares", obj("userId" to user.str("id"), "feature" to call.required("feature"), "itemId" to call.required("itemId")))
            Reply(200, obj("status" to "success", "message" to "Shared"))
        }
    }
}
