// Backend stand-in (tests only) for SecondKitApi (ApiService.secondKitApi, base /v1/): ordering
// the next kit. The order's address becomes the user's delivery address ("userAddresses", as
// onboarding keeps it) and the order goes to "kitOrders" with the toy ids it was sent with.
package stubs.backend

internal object SecondKitEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.post(Base.V1, "users/kits/next-kit") { call ->
            val user = call.user
            val address = OnBoardingEndpoints.saveAddress(call, user, call.body.getAsJsonObject("address"))
            val toyIds = call.body.getAsJsonArray("toyIds")?.map { it.asString }.orEmpty()
            call.store.insert("kitOrders", obj("userId" to user.str("id"), "addressId" to address.str("id"), "toyIds" to arr(toyIds)))
            success(obj("message" to "Kit ordered", "statusCode" to 1), "Your next kit is ordered")
        }
    }
}
