// Part of the stand-in for the Zoho Desk ASAP SDK: a ticket raised from the app, as
// ZDPortalCallback.CreateTicketCallback reports it.
package com.zoho.desk.asap.api.response

class Ticket(
    val id: String,
    val ticketNumber: String,
    val subject: String,
    val description: String,
    val status: String,
    internal val owner: String,
)
