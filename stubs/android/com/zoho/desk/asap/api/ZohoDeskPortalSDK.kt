// Stand-in for com.zoho.desk.asap.api.ZohoDeskPortalSDK of the Zoho Desk ASAP SDK, which no registry
// here serves. Only the members the app calls: disablePush, which in the SDK stops the help desk's
// pushes to a device token, and logout, which ends the help-desk session. Here the instance keeps
// the device tokens it pushes to; logout forgets them and reports success to its callback.
package com.zoho.desk.asap.api

import android.content.Context

class ZohoDeskPortalSDK private constructor() {

    private val pushTokens = mutableSetOf<String>()

    fun disablePush(token: String) {
        pushTokens.remove(token)
    }

    fun logout(callback: ZDPortalCallback.LogoutCallback) {
        pushTokens.clear()
        callback.onLogoutSuccess()
    }

    companion object {
        private var instance: ZohoDeskPortalSDK? = null

        @JvmStatic
        fun getInstance(context: Context): ZohoDeskPortalSDK =
            instance ?: ZohoDeskPortalSDK().also { instance = it }
    }
}
