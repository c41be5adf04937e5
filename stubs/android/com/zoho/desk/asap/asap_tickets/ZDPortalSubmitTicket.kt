// Stand-in for com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket of the Zoho Desk ASAP SDK, which
// no registry here serves: show opens a form (subject and description); Submit raises the ticket in
// HelpDeskStore for the signed-in user and reports it to the callback set with
// setCreateTicketCallback, then closes. A blank subject, or nobody signed in, is reported to the
// callback as an exception and the form stays open.
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.zoho.desk.asap.api.HelpDeskStore
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.helpDeskColumn

object ZDPortalSubmitTicket {

    internal var callback: ZDPortalCallback.CreateTicketCallback? = null

    @JvmStatic
    fun setCreateTicketCallback(callback: ZDPortalCallback.CreateTicketCallback) {
        this.callback = callback
    }

    @JvmStatic
    fun show(activity: Activity) {
        activity.startActivity(Intent(activity, ZDPortalSubmitTicketActivity::class.java))
    }
}

class ZDPortalSubmitTicketActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = helpDeskColumn("Submit a Ticket")
        val subject = EditText(this).apply { hint = "Subject" }
        val description = EditText(this).apply { hint = "Description"; minLines = 3 }
        val submit = Button(this).apply { text = "Submit" }
        column.addView(subject)
        column.addView(description)
        column.addView(submit)
        submit.setOnClickListener {
            val callback = ZDPortalSubmitTicket.callback
            if (subject.text.isBlank()) {
                callback?.onException(ZDPortalException("Please enter a subject"))
                return@setOnClickListener
            }
            val ticket = HelpDeskStore.raise(subject.text.toString().trim(), description.text.toString().trim())
            if (ticket == null) {
                callback?.onException(ZDPortalException("Please sign in to raise a ticket"))
            } else {
                callback?.onTicketCreated(ticket)
                finish()
            }
        }
    }
}
