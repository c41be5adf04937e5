/*
 * Exercises the milestone tracker through JobTestBase's Compose rule. The paid class opens it from
 * the home tile, and the free class starts wherever its FromNotification annotation puts it. Each
 * flow waits on the achieved counter, marks the first milestone by index, then checks the counter,
 * the list and the milestoneProgress rows of BackendStandIn. The counter text is the sync point:
 * stored rows are read only after it changes. The free test asserts that no row is written at all.
 */
package com.talvanor.uptoddapp.development

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Milestone tracker (paid), from the premium home's Milestone tile: this month's milestones by category in the months' pager; marking one achieved is stored and counted, and the filter narrows the list. */
@RunWith(RobolectricTestRunner::class)
class MilestoneTrackerJobsTest : JobTestBase(ASHA, paid = true) {

    @Test
    fun markingAMilestoneAchievedIsStoredAndCounted() {
        openFromHome("Milestone")
        // Starting at 0 of 3 means no milestone is marked yet; one confirmed mark moves it to 1 of
        // 3.
        waitForText("0 of 3 milestones achieved")
        compose.onNodeWithText("Sits without support").assertExists()
        // Index 0 takes the first Mark achieved button in tree order; the checks below tie it to
        // the sitting milestone, tracker id 301.
        compose.onAllNodesWithText("Mark achieved")[0].performClick()
        // The first tap only opens a confirmation, and the mark is counted after this button.
        compose.onNodeWithText("Yes, achieved").performClick()
        waitForText("1 of 3 milestones achieved")
        // The list scrolls vertically; the months' pager inside it scrolls sideways.
        compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performScrollToNode(hasText("LANGUAGE"))
        // single requires exactly one progress row, so one mark must store one row; both ids come
        // back as strings.
        val stored = BackendStandIn.rows("milestoneProgress").single()
        assertEquals("5001", stored.get("babyId").asString)
        assertEquals("301", stored.get("milestoneTrackerId").asString)
    }

    @Test
    fun theCompletedFilterShowsOnlyTheMilestoneJustMarked() {
        openFromHome("Milestone")
        waitForText("0 of 3 milestones achieved")
        compose.onAllNodesWithText("Mark achieved")[0].performClick()
        compose.onNodeWithText("Yes, achieved").performClick()
        waitForText("1 of 3 milestones achieved")
        // The filter icon beside the search (the achievement sheet's picture shares its description).
        compose.onNode(hasContentDescription("image description") and hasClickAction()).performClick()
        waitForText("Filters")
        compose.onNodeWithText("Completed").performClick()
        // The button's label carries the number of chosen filters: the one pick, Completed, reads
        // Apply Filter(1).
        compose.onNodeWithText("Apply Filter(1)").performClick()
        // Waiting for the unmarked milestone to leave the tree shows the filter has taken effect
        // before the remaining checks.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Passes a toy hand to hand").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Sits without support").assertExists()
        // The LANGUAGE header goes too, so a category with no completed milestone is left out of
        // the filtered list.
        assertTrue(compose.onAllNodesWithText("LANGUAGE").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aMilestoneMarkedAchievedOnItsDetailIsStoredAndCounted() {
        openFromHome("Milestone")
        waitForText("0 of 3 milestones achieved")
        // Here the milestone's row opens its detail screen instead of its Mark achieved button.
        tapToNavigate("Sits without support")
        waitForText("About Milestone")
        compose.onNodeWithText("Sits steadily for a minute without help.").assertExists()
        compose.onNodeWithText("Mark as Achieved", substring = true).performClick()
        waitForText("Do you want to Mark this Milestone Completed")
        // This confirmation's button reads only Yes, yet the same kind of progress row is
        // expected.
        compose.onNodeWithText("Yes").performClick()
        waitForText("Your child achieved a Milestone")
        val stored = BackendStandIn.rows("milestoneProgress").single()
        assertEquals("301", stored.get("milestoneTrackerId").asString)
        // Back on the list, the milestone is counted.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("1 of 3 milestones achieved")
    }

    @Test
    fun nextMonthShowsThatMonthsMilestones() {
        openFromHome("Milestone")
        waitForText("Sits without support")
        // Next Month moves the months' pager on by one page: the next month's milestone must
        // appear, and this month's must be gone from the tree.
        compose.onNodeWithText("Next Month").performClick()
        waitForText("Pulls to stand")
        assertTrue(compose.onAllNodesWithText("Sits without support").fetchSemanticsNodes().isEmpty())
    }
}

/** A free user, opening the tracker from its push notification, sees the milestones but marking one stays locked: nothing is stored. */
@RunWith(RobolectricTestRunner::class)
class MilestoneTrackerFreeUserTest : JobTestBase(ASHA) {

    @Test
    @FromNotification("MILESTONE_TRACKER")
    fun freeUserCannotMarkAMilestone() {
        // There is no openFromHome here; the FromNotification annotation sets the starting screen,
        // so the test begins by waiting for the list.
        waitForText("Sits without support")
        compose.onAllNodesWithText("Mark achieved")[0].performClick()
        waitForText("Marking milestones is part of the premium program")
        // The confirmation's button never appears for a free user, so no mark can be confirmed.
        assertTrue(compose.onAllNodesWithText("Yes, achieved").fetchSemanticsNodes().isEmpty())
        // An empty progress table proves that the locked tap sent nothing to be stored.
        assertTrue(BackendStandIn.rows("milestoneProgress").isEmpty())
    }
}
