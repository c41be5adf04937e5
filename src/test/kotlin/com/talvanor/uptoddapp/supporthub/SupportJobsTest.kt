package com.talvanor.uptoddapp.supporthub

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvanor.uptoddapp.support.JobTestBase
import com.zoho.desk.asap.api.HelpDeskStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn

/**
 * The support hub of a paid user, from the premium home's Support tile: it signs the user in to the
 * help desk with the backend's token; from it the user opens the knowledge base, raises a ticket
 * and sees their own tickets (the help desk's screens, the Zoho Desk stand-in's).
 */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    /**
     * Runs before the activity starts, so no sign-in or ticket from an earlier test in the process
     * is left in HelpDeskStore.
     */
    override fun beforeLaunch(testName: String) = HelpDeskStore.clear()

    private fun openSupport() {
        waitForText("Support")
        // The sleep keeps the tap out of safeNavigation's 500 ms window.
        Thread.sleep(600)
        compose.onNodeWithText("Support").performScrollTo().performClick()
        waitForText("Previous Queries")
        // The sign-in answers on the main looper from a worker thread: let it run while waiting.
        compose.waitUntil(10_000) {
            // Each poll runs the tasks posted to the main looper so far. The wait ends once
            // signedInUser is set.
            shadowOf(Looper.getMainLooper()).idle()
            HelpDeskStore.signedInUser != null
        }
    }

    /** Starts the help-desk screen the last tap asked for, as the system would. */
    private fun startedHelpDeskScreen(): Activity {
        // Robolectric does not start activities by itself. nextStartedActivity takes the intent
        // the last tap asked for off the queue, so each call consumes one.
        val intent = shadowOf(compose.activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs create, start, resume and visible, so the screen's views exist before texts
        // or views read them.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * EditText is matched before TextView because an EditText is also a TextView. Only labels are
     * collected, depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns each ViewGroup itself as well as its descendants, so both containers and leaf views
     * appear.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    @Test
    fun signsInAndOpensTheKnowledgeBase() {
        openSupport()
        // The help desk is signed in with the backend's token for user 1001, and the backend's
        // supportTokens table records the issue.
        assertEquals("support-jwt.user-1001", HelpDeskStore.signedInUser)
        assertTrue(BackendStandIn.rows("supportTokens").any { it.get("userId").asString == "1001" })
        compose.onNodeWithText("View All Articles").performScrollTo().performClick()
        val kb = startedHelpDeskScreen()
        assertTrue(texts(kb.window.decorView).contains("Baby Throws Tantrums!"))
    }

    @Test
    fun raisesATicketAndSeesItInOwnTickets() {
        openSupport()
        compose.onNodeWithText("Raise a Ticket").performScrollTo().performClick()
        val form = startedHelpDeskScreen()
        val all = views(form.window.decorView)
        // Destructuring takes the first two EditTexts in tree order as subject and description; it
        // fails if there are fewer than two.
        val (subject, description) = all.filterIsInstance<EditText>()
        subject.setText("Kit not delivered")
        description.setText("The play kit ordered last month has not arrived.")
        // single requires exactly one Button on the form.
        all.filterIsInstance<Button>().single().performClick()
        assertEquals("Kit not delivered", HelpDeskStore.ownTickets().single().subject)
        // The app's callback tells the user.
        assertEquals("Ticket", ShadowToast.getTextOfLatestToast())
        // The form finishes itself once the ticket is stored.
        assertTrue(form.isFinishing)

        compose.onNodeWithText("View my Queries").performScrollTo().performClick()
        val tickets = startedHelpDeskScreen()
        assertTrue(texts(tickets.window.decorView).contains("#101 Kit not delivered (Open)"))
    }
}
