/*
 * Goes from the home's Community tab to the feed's search, where the suggested experts show, and
 * follows the first one. The follow is confirmed by a communityFollows row that links the user to
 * member-1, after which the screen offers View Profile.
 */
package com.talvanor.uptoddapp.community

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The suggested experts, from the feed's search: the experts show, and one is followed. */
@RunWith(RobolectricTestRunner::class)
class SuggestedExpertJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    @Test
    fun suggestedExpertsListAndFollowOne() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Community") and isSelectable()).performClick()
        waitForText("Rohan Mehta")
        compose.onNodeWithContentDescription("Search Icon").performClick()
        waitForText("Suggested experts for you")
        waitForText("Dr. Kavya Rao")
        waitForText("Leena Das")
        // The wait below expects this first Follow to target member-1.
        compose.onAllNodesWithText("Follow")[0].performClick()
        compose.waitUntil(5_000) {
            BackendStandIn.rows("communityFollows").any { it.get("followerId").asString == "1001" && it.get("targetUserId").asString == "member-1" }
        }
        waitForText("View Profile")
    }
}
