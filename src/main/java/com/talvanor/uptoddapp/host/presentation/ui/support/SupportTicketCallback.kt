/*
 * Reports the ticket creation result with a toast. On failure it also logs the error message under
 * the "SubmitTicket" tag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import android.content.Context
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.toastMsg
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket

class SupportTicketCallback(
    private val context: Context,
) : ZDPortalCallback.CreateTicketCallback {
    override fun onException(exp: ZDPortalException?) {
        toastMsg(context, "Cannot Generate Ticket")
        // Falls back to "Unknown Error" when exp is null or has no message.
        setLogCat("SubmitTicket", exp?.errorMsg ?: "Unknown Error")

    }

    override fun onTicketCreated(ticket: Ticket?) {
        toastMsg(context, "Ticket")
    }
}
