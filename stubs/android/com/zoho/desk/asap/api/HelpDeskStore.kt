// Part of the stand-in for the Zoho Desk ASAP SDK (not served by any registry here): the help
// desk's own store, in memory for the life of the process. It holds the signed-in user (set by
// ZohoDeskPortalSDK.loginWithJWTToken), the knowledge-base articles (made-up content) and the tickets
// users raised, each owned by the user who raised it.
package com.zoho.desk.asap.api

import com.zoho.desk.asap.api.response.Ticket

object HelpDeskStore {

    /** The help-desk identity of the signed-in app user, or null. */
    @Volatile
    var signedInUser: String? = null

    /** One knowledge-base article: its title and text. */
    class Article(val title: String, val body: String)

    val articles: List<Article> = listOf(
        Article("When does the Baby Start crawling?", "Most babies start crawling between 6 and 10 months. Give them floor time every day."),
        Article("Baby Throws Tantrums!", "Stay calm, name the feeling, and offer a simple choice once your child settles."),
        Article("What to do when the baby is teething?", "A clean, chilled teething ring and gentle gum massage ease the soreness."),
        Article("Baby and Food Wars!", "Offer small portions, keep mealtimes short and let your baby explore new textures."),
    )

    private val tickets = mutableListOf<Ticket>()

    /** Raises a ticket for the signed-in user; null when nobody is signed in. */
    @Synchronized
    fun raise(subject: String, description: String): Ticket? {
        val owner = signedInUser ?: return null
        return Ticket(
            id = "${tickets.size + 1}",
            ticketNumber = "${101 + tickets.size}",
            subject = subject,
            description = description,
            status = "Open",
            owner = owner
        ).also { tickets.add(it) }
    }

    /** The tickets of the signed-in user, newest first. */
    @Synchronized
    fun ownTickets(): List<Ticket> = tickets.filter { it.owner == signedInUser }.reversed()

    @Synchronized
    fun clear() {
        tickets.clear()
        signedInUser = null
    }
}
