/*
 * Tests the first onboarding step for a user who has not onboarded, on a phone configuration.
 * logInToMotherStage logs in by email and waits for the stage question. One test picks pregnancy,
 * goes back once with Change Selection, picks it again and chooses month 5. It then checks the
 * stored stage and month, the local preference and onboarding completion. Another taps Continue
 * with nothing picked, and a third logs out through the menu and checks that the sessions table
 * empties.
 */
package com.talvanor.uptoddapp.onboarding

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.login.PHONE
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * Onboarding's first step from the start: a user who has not onboarded logs in with email and
 * password and is asked the mother stage; a pregnancy goes on to its month. Logout from the
 * stage screen's menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class MotherStageJobTest : JobTestBase() {

    private val email = "daniel.brooks@example.com"

    private fun logInToMotherStage() {
        waitForText("Already Paid? Sign in")
        tapToNavigate("Already Paid? Sign in")
        waitForText("Login to your account")
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Password").performTextInput("Maple&Leaf9")
        compose.onNodeWithText("Login").performClick()
        waitForText("Which stage of Life is your Baby in?")
    }

    @Test
    fun aPregnancyIsConfirmedAndItsMonthSaved() {
        logInToMotherStage()
        compose.onNodeWithText("Baby is in womb").performClick()
        tapToNavigate("Continue")
        waitForText("in Mother's Womb.")
        // "Change Selection" goes back to the stage for another pick.
        tapToNavigate("Change Selection")
        waitForText("Which stage of Life is your Baby in?")
        compose.onNodeWithText("Baby is in womb").performClick()
        tapToNavigate("Continue")
        waitForText("in Mother's Womb.")
        compose.onNodeWithText("Continue").performClick()
        waitForText("Which month of pregnancy are you in?")
        compose.onNodeWithText("Month 5").performClick()
        compose.onNodeWithText("Continue").performClick()
        // ?. keeps the wait polling while motherStage is missing from the record instead of
        // throwing.
        compose.waitUntil(10_000) { BackendStandIn.user(email).get("motherStage")?.asString == "PRENATAL" }
        assertEquals(5L, BackendStandIn.user(email).get("prenatalMonth").asLong)
        // The stage is also kept on the device, and this wait checks the app wrote it to its
        // preferences, separately from the backend.
        compose.waitUntil(10_000) { TalvanorSharedPreferences.getInstance(app).preOrPostNatal == "PRENATAL" }
        // A pregnancy has no further onboarding step in the free program: on to its home.
        assertTrue(BackendStandIn.user(email).get("isOnboardingCompleted").asBoolean)
        waitForText("Today's Plan")
    }

    @Test
    fun continueWithoutAStageStaysOnTheStage() {
        logInToMotherStage()
        tapToNavigate("Continue")
        // The Compose clock is advanced so any navigation would already have happened before the
        // checks.
        compose.mainClock.advanceTimeBy(1_000)
        // No confirmation text and the question still on screen mean the tap without a pick did
        // nothing.
        assertTrue(compose.onAllNodes(hasText("Please confirm your selection", substring = true)).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Which stage of Life is your Baby in?").assertExists()
    }

    @Test
    fun logoutFromTheStageMenuEndsTheSessionAndReturnsToTheLoginOptions() {
        logInToMotherStage()
        // One session after login, so the empty table later shows that logout removed it.
        assertEquals(1, BackendStandIn.rows("sessions").size)
        // The description is matched exactly and in lowercase, unlike the baby details screen's
        // Menu.
        compose.onNodeWithContentDescription("menu").performClick()
        compose.onNodeWithText("LOGOUT").performClick()
        waitForText("Already Paid? Sign in")
        assertTrue(BackendStandIn.rows("sessions").isEmpty())
    }
}
