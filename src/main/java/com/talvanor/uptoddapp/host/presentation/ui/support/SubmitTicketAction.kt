/*
 * Registers a SupportTicketCallback, then opens the ZDPortalSubmitTicket form. The context must be
 * an Activity.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import android.app.Activity
import android.content.Context
import com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket

internal class SubmitTicketAction(
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        // The callback is set before show so that it receives the outcome of this submission.
        ZDPortalSubmitTicket.setCreateTicketCallback(SupportTicketCallback(context))
        ZDPortalSubmitTicket.show(context as Activity)
    }
}
