/*
 * Drives a diet meal from the home's Food Plan tab through to the league, checking that the badge,
 * the coins and the stored balance agree at each step. beforeLaunch seeds 40 coins at
 * BackendStandIn before the app starts, so the meal's 10 coins land exactly on 50 and cross the
 * first level. The single test reads both the screen and BackendStandIn's rows, so the UI and the
 * stored state must change together.
 */
package com.talvanor.uptoddapp.league

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.talvanor.uptoddapp.login.PHONE
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * A badge earned by feeding a diet meal: the meal's coins take the balance past a level, the claim
 * screen shows the badge and the coins, and Claim Now opens the league that lists them.
 */
// A phone's screen, as the diet plan's tests use.
@Config(qualifiers = PHONE)
@RunWith(RobolectricTestRunner::class)
class BadgeCoinsClaimJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    /** Asha has 40 coins from before: one meal short of the first level. */
    override fun beforeLaunch(testName: String) = BackendStandIn.setCoins("asha.verma@example.com", 40)

    @Test
    fun aMealFedPastALevelShowsTheBadgeToClaim() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Food Plan") and isSelectable()).performClick()
        waitForText("Diet Plan")
        // performScrollToNode throws while the list or its Breakfast item is not yet composed;
        // runCatching turns that into false, so waitUntil keeps retrying for up to 10 seconds.
        compose.waitUntil(10_000) {
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Breakfast Meals", substring = true)) }.isSuccess
        }
        // onNode needs exactly one toggleable node on screen, so once scrolled the meal's checkbox
        // must be the only one.
        compose.onNode(isToggleable()).performClick()
        waitForText("mark today’s")
        compose.onNodeWithText("Yes").performClick()
        // 40 coins from before plus the meal's 10 gives 50, the balance that reaches level 1.
        waitForText("You reached level 1")
        compose.onNodeWithText("Little Foodie").assertExists()
        compose.onNodeWithText("+10 Toddy Coins").assertExists()
        compose.onNodeWithText("Total 50 Toddy Coins").assertExists()
        assertEquals(50L, BackendStandIn.user("asha.verma@example.com").get("toddyCoins").asLong)
        tapToNavigate("Claim Now")
        // The league lists the new badge beside the others, and the balance.
        waitForText("Community Star")
        compose.onNodeWithText("Little Foodie").assertExists()
        compose.onNodeWithText("50").assertExists()
        // single fails if there is no DIET badge row or more than one, so the meal must add
        // exactly one.
        val badge = BackendStandIn.rows("splBadges").single { it.get("feature").asString == "DIET" }
        assertEquals(1L, badge.get("level").asLong)
    }
}
