// Stand-in for com.zoho.desk.asap.api.ZDPortalCallback of the Zoho Desk ASAP SDK, which no registry
// here serves: the callback interfaces the app implements. Only LogoutCallback, which the account
// logout hands to ZohoDeskPortalSDK.logout.
package com.zoho.desk.asap.api

interface ZDPortalCallback {

    interface LogoutCallback {
        fun onLogoutSuccess()
        fun onException(exception: ZDPortalException?)
    }
}
