package com.talvanor.uptoddapp.development

import com.talvanor.uptoddapp.support.JobTestBase
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Milestone tracker (paid): this month's milestones by category; marking one achieved is stored. */
@Ignore("Waits on MarkFeatureViewModel, MilestoneRepository, SuperDailyRepository and the free home (issue 5) being in the build: see issue 12's report")
@RunWith(RobolectricTestRunner::class)
class MilestoneTrackerJobsTest : JobTestBase(ASHA, paid = true) {

    @Test
    fun markingAMilestoneAchievedIsStoredAndCounted() {
        openFromHome("Milestone Tracker")
        waitForText("0 of 3 milestones achieved")
        compose.onNodeWithText("Sits without support").assertExists()
        compose.onNodeWithText("LANGUAGE").assertExists()
        compose.onAllNodesWithText("Mark achieved")[0].performClick()
        compose.onNodeWithText("Yes, achieved").performClick()
        waitForText("1 of 3 milestones achieved")
        val stored = BackendStandIn.rows("milestoneProgress").single()
        assertEquals("5001", stored.get("babyId").asString)
        assertEquals("301", stored.get("milestoneTrackerId").asString)
    }

    @Test
    fun nextMonthShowsThatMonthsMilestones() {
        openFromHome("Milestone Tracker")
        waitForText("Sits without support")
        compose.onNodeWithText("Next Month").performClick()
        waitForText("Pulls to stand")
        assertTrue(compose.onAllNodesWithText("Sits without support").fetchSemanticsNodes().isEmpty())
    }
}

/** A free user sees the milestones but marking one stays locked: nothing is stored. */
@Ignore("Waits on MarkFeatureViewModel, MilestoneRepository, SuperDailyRepository and the free home (issue 5) being in the build: see issue 12's report")
@RunWith(RobolectricTestRunner::class)
class MilestoneTrackerFreeUserTest : JobTestBase(ASHA) {

    @Test
    fun freeUserCannotMarkAMilestone() {
        openFromHome("Milestone Tracker")
        waitForText("Sits without support")
        compose.onAllNodesWithText("Mark achieved")[0].performClick()
        waitForText("Marking milestones is part of the premium program")
        assertTrue(compose.onAllNodesWithText("Yes, achieved").fetchSemanticsNodes().isEmpty())
        assertTrue(BackendStandIn.rows("milestoneProgress").isEmpty())
    }
}
