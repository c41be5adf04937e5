/*
 * Shows the ZDPortalTickets screen once for each time TalvanorMainActivity.soSupportTicket is set.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import android.app.Activity
import android.content.Context
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.zoho.desk.asap.asap_tickets.ZDPortalTickets

internal fun launchSupportTicketIfRequested(context: Context) {
        // The flag is cleared before showing, so repeat calls do nothing until it is set again.
        if (TalvanorMainActivity.soSupportTicket) {
            TalvanorMainActivity.soSupportTicket = false
            ZDPortalTickets.show(context as Activity)
        }
    }
