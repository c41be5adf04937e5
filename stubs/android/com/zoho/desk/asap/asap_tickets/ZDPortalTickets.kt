// Stand-in for com.zoho.desk.asap.asap_tickets.ZDPortalTickets of the Zoho Desk ASAP SDK, which no
// registry here serves: show opens the signed-in user's tickets (from HelpDeskStore), newest first,
// each with its number, subject and status; a user who is not signed in is told so.
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zoho.desk.asap.api.HelpDeskStore
import com.zoho.desk.asap.common.helpDeskColumn

object ZDPortalTickets {
    @JvmStatic
    fun show(activity: Activity) {
        activity.startActivity(Intent(activity, ZDPortalTicketsActivity::class.java))
    }
}

class ZDPortalTicketsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = helpDeskColumn("My Tickets")
        val tickets = HelpDeskStore.ownTickets()
        val lines = when {
            HelpDeskStore.signedInUser == null -> listOf("Sign in to see your tickets")
            tickets.isEmpty() -> listOf("No tickets yet")
            else -> tickets.map { "#${it.ticketNumber} ${it.subject} (${it.status})" }
        }
        lines.forEach { line -> column.addView(TextView(this).apply { text = line; textSize = 16f; setPadding(0, 24, 0, 0) }) }
    }
}
