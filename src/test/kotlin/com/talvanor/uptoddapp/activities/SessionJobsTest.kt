/*
 * One test goes from the home's All Sessions card to a session, marks it done with four stars, and
 * comes back to the list to see its count rise. The stored row is awaited with waitUntil before
 * single() reads it, since single() fails on an empty table. The config applies ShadowGifViewUtils
 * and lets Robolectric instrument the pl.droidsonroids.gif package, which Robolectric needs before
 * it can shadow classes of that library.
 */
package com.talvanor.uptoddapp.activities

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvanor.uptoddapp.support.JobTestBase
import com.talvanor.uptoddapp.support.ShadowGifViewUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The premium program's recorded sessions, from the home's session card: the list of the user's
 * stage with its progress, a session's detail, and rating it as done (what the stand-in stores, and
 * the list's progress after it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGifViewUtils::class], instrumentedPackages = ["pl.droidsonroids.gif"])
class SessionJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    @Test
    fun aSessionIsOpenedAndRatedAsDone() {
        waitForText("All Sessions")
        Thread.sleep(600)
        compose.onNodeWithText("All Sessions").performScrollTo().performClick()
        waitForText("Reading your baby's cues")
        compose.onNodeWithText("0/2 Completed").assertExists()
        // Brings the second session into view so its row can be tapped.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Sleep routines that stick"))

        tapToNavigate("Sleep routines that stick")
        waitForText("Building a calm bedtime")
        tapToNavigate("Mark as Done", substring = true)
        waitForText("Please Rate the Session")
        // The five stars come first; the fourth gives a rating of 4.
        compose.onAllNodesWithContentDescription("image description")[3].performClick()
        tapToNavigate("Submit")
        // waitUntil fails the test if no completion row appears within ten seconds.
        compose.waitUntil(10_000) { BackendStandIn.rows("featureCompletions").isNotEmpty() }
        val done = BackendStandIn.rows("featureCompletions").single()
        assertEquals("SESSION", done.get("feature").asString)
        assertEquals(303L, done.get("itemId").asLong)
        assertEquals(4L, done.get("rating").asLong)
        // Back on the session, its rating shows in place of Mark as Done; the list counts it.
        waitForText("You rated this Session")
        // The back press returns to the session list, which now counts this session: 0/2 becomes
        // 1/2.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("1/2 Completed")
    }
}
