/*
 * Opens the Shining Parent League from a paid user's home and checks the badges tab, the extension
 * request and both leaderboards. openLeague is the shared entry: each test starts there, then
 * reads either the screen or BackendStandIn's splExtensions rows. The tests run with paid set on
 * JobTestBase, as the league tile is on the premium home.
 */
package com.talvanor.uptoddapp.league

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * The Shining Parents League from the premium home's tile: the user's badges and scores, extending
 * the subscription with them, this week's leaderboard and last week's result.
 */
@RunWith(RobolectricTestRunner::class)
class LeagueJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    private fun openLeague() {
        waitForText("Shining Parent League")
        // Thread.sleep blocks for real time, which the compose clock's waits do not advance,
        // before the tile is scrolled to and tapped.
        Thread.sleep(600)
        compose.onNodeWithText("Shining Parent League").performScrollTo().performClick()
        waitForText("Community Star")
    }

    @Test
    fun badgesAndScoresThenExtendTheSubscription() {
        openLeague()
        compose.onNodeWithText("Daily Learner").assertExists()
        compose.onNodeWithText("Milestone Keeper").assertExists()
        compose.onNodeWithText("Toddy Coins").assertExists()
        compose.onNodeWithText("Rank").assertExists()
        compose.onNodeWithText("Extend").performScrollTo().performClick()
        // The extension is written asynchronously, so the test polls BackendStandIn until its row
        // appears rather than asserting at once.
        compose.waitUntil(10_000) { BackendStandIn.rows("splExtensions").isNotEmpty() }
        // 1001 is asha.verma's id at BackendStandIn, the same id her email login's session
        // carries.
        assertEquals(1001L, BackendStandIn.rows("splExtensions").single().get("userId").asLong)
        waitForText("your subscription has been extended by 10 days")
    }

    @Test
    fun leaderboardAndLastWeeksResult() {
        openLeague()
        compose.onNodeWithText("League").performClick()
        waitForText("Priya Nair")
        compose.onNodeWithText("2,150").assertExists()
        compose.onNodeWithText("Level 2").assertExists()
        // The tab's label holds a line break, so the match needs the exact text with the newline.
        tapToNavigate("Last Week’s \nResult")
        waitForText("Last Week’s Result")
        waitForText("Sana Iqbal")
        compose.onNodeWithText("1,975").assertExists()
        compose.onNodeWithText("Level 1").assertExists()
    }
}
