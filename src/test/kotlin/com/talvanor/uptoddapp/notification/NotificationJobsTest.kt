/*
 * Tests a free user's notification list. openNotifications finds the bell on the free home and
 * opens the list. One test checks which notifications are shown and how they are grouped; the
 * other taps one and checks that its BackendStandIn row turns viewed. The row helper looks up a
 * stored notification by its id, so those assertions read backend state rather than the screen.
 */
package com.talvanor.uptoddapp.notification

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * Notification jobs of a signed-in free user: the list of their notifications, reached from the
 * free home's bell, and opening one (marked viewed at the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    private fun openNotifications() {
        // The free home's bell carries the description "profile", like the account button beside it;
        // the bell is the image, the account a button.
        val bell = hasContentDescription("profile") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)
        // Advancing the Compose clock first lets the home finish starting so the bell can appear.
        // The wait then polls for up to ten seconds.
        compose.mainClock.advanceTimeBy(2_500)
        compose.waitUntil(10_000) { compose.onAllNodes(bell).fetchSemanticsNodes().isNotEmpty() }
        Thread.sleep(600) // the bell navigates with safeNavigation (see tapToNavigate)
        compose.onNode(bell).performClick()
        waitForText("Notification")
    }

    @Test
    fun listsOwnNotificationsTodayAndPrevious() {
        openNotifications()
        waitForText("Today's activity is ready")
        compose.onNodeWithText("Today").assertExists()
        compose.onNodeWithText("Previous").assertExists()
        // onAllNodes with isNotEmpty tolerates the title appearing more than once, where
        // onNodeWithText would fail on duplicates.
        assertTrue(compose.onAllNodesWithText("Recipe of the week").fetchSemanticsNodes().isNotEmpty())
        // Another user's and another program's notifications are not listed.
        assertTrue(compose.onAllNodesWithText("Welcome aboard").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText("Live session tomorrow").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun openingOneMarksItViewedAtTheStandIn() {
        openNotifications()
        waitForText("Milestone check")
        compose.onNodeWithText("Milestone check").performClick()
        // The backend flag is polled before the screen, so a failure shows whether the request or
        // the UI update is missing.
        compose.waitUntil(10_000) { row("ntf-0003").get("isViewed").asBoolean }
        // The app takes the answer: the row turns to "Viewed".
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Viewed").fetchSemanticsNodes().size == 1 }
        // The open came from the list, not from a push, so viaNotification is stored as false.
        assertEquals(false, row("ntf-0003").get("viaNotification").asBoolean)
        // The others stay unviewed.
        assertTrue(!row("ntf-0004").get("isViewed").asBoolean)
    }

    private fun row(notificationId: String) =
        BackendStandIn.rows("notifications").first { it.get("notificationId").asString == notificationId }
}
