package com.talvanor.uptoddapp.home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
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
 * The premium program's home: a paid user whose baby is born goes from the splash to it, with its
 * bottom bar, the day's features and the feature tiles, and a tile opens its feature; today's plan
 * opens from it and an item marked done is stored and counted.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumHomeJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    @Test
    fun paidUserLandsOnThePremiumHomeWithItsTabsAndFeatures() {
        waitForText("Hi Asha Verma")
        listOf("Home", "Community", "Music", "Food Plan", "Shorts").forEach { compose.onNode(hasText(it) and isSelectable()).assertExists() }
        compose.onNodeWithText("Kabir, 8 months").assertExists()
        compose.onNodeWithText("Today's Plan").assertExists()
        compose.onNodeWithText("Session: Reading your baby's cues").assertExists()
        // The tracker tile sits among the feature tiles checked on this home.
        compose.onNodeWithText("Development Tracker").assertExists()
    }

    @Test
    fun aFeatureTileOpensItsScreen() {
        waitForText("Routine")
        // The tile is scrolled into view before the tap, and the routine screen is recognised by
        // one of its items.
        compose.onNodeWithText("Routine").performScrollTo().performClick()
        waitForText("Morning cuddle")
    }

    @Test
    fun todaysPlanItemMarkedDoneIsStoredAndCounted() {
        waitForText("Today's Plan")
        tapToNavigate("Today's Plan")
        waitForText("Follow the morning routine")
        compose.onNodeWithText("0/3 Completed").assertExists()
        // [0] marks the first item of the plan, and the Yes tap answers the confirmation that
        // follows.
        compose.onAllNodesWithText("I did it")[0].performClick()
        compose.onNodeWithText("Yes").performClick()
        // Waits until a completion row exists; single() then requires exactly one. The stored plan
        // id must be 501 and the user 1001.
        compose.waitUntil(10_000) { BackendStandIn.rows("todayPlanCompletions").isNotEmpty() }
        val done = BackendStandIn.rows("todayPlanCompletions").single()
        assertEquals(501L, done.get("planId").asLong)
        assertEquals("1001", done.get("userId").asString)
        // The counter goes from 0/3 to 1/3 only after the completion is stored.
        waitForText("1/3 Completed")
    }
}
