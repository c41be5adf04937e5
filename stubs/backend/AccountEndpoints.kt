// Backend stand-in (tests only) for AccountApi (ApiService.getAccountV1API(), base /v1/). Served
// so far: logout, which ends the session of the calling token (the "sessions" table).
package stubs.backend

internal object AccountEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.patch(Base.V1, "users/logout") { call ->
            call.user
            val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
            call.store.table("sessions").removeIf { it.str("token") == token }
            Reply(200, obj("status" to "success", "message" to "Logged out"))
        }
    }
}
