// Stand-in for com.zoho.desk.asap.api.ZDPortalCallback of the Zoho Desk ASAP SDK, which no registry
// here serves: the callback interfaces the app implements. LogoutCallback, which the account
// logout hands to ZohoDeskPortalSDK.logout; SetUserCallback, for signing in to the help desk;
// CreateTicketCallback, which the support screen hands to ZDPortalSubmitTicket.
package com.zoho.desk.asap.api

interface ZDPortalCallback {

    interface LogoutCallback {
        fun onLogoutSuccess()
        fun onException(exception: ZDPortalException?)
    }

    interface SetUserCallback {
        fun onUserSetSuccess()
        fun onException(exception: ZDPortalException?)
    }

    interface CreateTicketCallback {
        fun onTicketCreated(ticket: com.zoho.desk.asap.api.response.Ticket?)
        fun onException(exp: ZDPortalException?)
    }
}
