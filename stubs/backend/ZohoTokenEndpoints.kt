// Backend stand-in (tests only) for ZohoTokenApi (ApiService.getZohoTokenApi() on /v1/): the token
// with which the signed-in user signs in to the help desk. Each token issued is a row of
// "supportTokens" (userId, token); the token names the user, so the help desk keeps one user's
// tickets together across sign-ins.
package stubs.backend

internal object ZohoTokenEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/support-jwt-authorization") { call ->
            val userId = call.user.str("id")
            val token = "support-jwt.user-$userId"
            call.store.insert("supportTokens", obj("userId" to userId, "token" to token))
            Reply(200, obj("status" to "success", "message" to "Support token issued", "data" to token))
        }
    }
}
