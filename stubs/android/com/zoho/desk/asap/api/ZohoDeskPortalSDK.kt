// Stand-in for com.zoho.desk.asap.api.ZohoDeskPortalSDK of the Zoho Desk ASAP SDK, which no registry
// here serves. Only the members the app calls: disablePush, which in the SDK stops the help desk's
// pushes to a device token; loginWithJWTToken, which signs the app's user in to the help desk with
// the token the app's backend issued; and logout, which ends the help-desk session. Here the
// instance keeps the device tokens it pushes to; the signed-in user is kept in HelpDeskStore (the
// token names the user); logout forgets both and reports success to its callback.
package com.zoho.desk.asap.api

import android.content.Context

class ZohoDeskPortalSDK private constructor() {

    private val pushTokens = mutableSetOf<String>()

    fun disablePush(token: String) {
        pushTokens.remove(token)
    }

    /** Signs in the user the token names; a blank token is refused. */
    fun loginWithJWTToken(jwtToken: String, callback: ZDPortalCallback.SetUserCallback) {
        if (jwtToken.isBlank()) {
            callback.onException(ZDPortalException("No help-desk token"))
            return
        }
        // The token becomes the user's identity without any server check; the real SDK, unlike
        // this stub, authenticates the JWT with the Zoho Desk portal.
        HelpDeskStore.signedInUser = jwtToken
        callback.onUserSetSuccess()
    }

    fun logout(callback: ZDPortalCallback.LogoutCallback) {
        pushTokens.clear()
        HelpDeskStore.signedInUser = null
        callback.onLogoutSuccess()
    }

    companion object {
        private var instance: ZohoDeskPortalSDK? = null

        @JvmStatic
        fun getInstance(context: Context): ZohoDeskPortalSDK =
            instance ?: ZohoDeskPortalSDK().also { instance = it }
    }
}
