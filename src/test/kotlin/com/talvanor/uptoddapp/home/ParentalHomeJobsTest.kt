/*
 * Drives a paid, expecting user through the email login to the pregnancy home, and then through
 * the born-baby upgrade. The @Before marks the account paid at BackendStandIn before any test step
 * signs in. Every test begins with signInToTheParentalHome, which gets past the notification
 * prompt by tapping Not now. Checks mix three sources: the UI, the preferences object the app
 * writes, and the user record the backend holds.
 */
package com.talvanor.uptoddapp.home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * The parental (pregnancy) home: a paid user who is expecting signs in with email and password,
 * passes the notification permission and lands on the parental home with its own tabs; once the
 * baby is born she moves to the postnatal program from there.
 */
@RunWith(RobolectricTestRunner::class)
class ParentalHomeJobsTest : JobTestBase() {

    @Before
    fun paidExpectingUser() = BackendStandIn.markPaid("sana.iqbal@example.com")

    /**
     * Types into the fields found by their label text, then declines the notification prompt. It
     * returns only once the greeting is shown, so callers can assert on the home right away.
     */
    private fun signInToTheParentalHome() {
        waitForText("Already Paid? Sign in")
        tapToNavigate("Already Paid? Sign in")
        waitForText("Login to your account")
        compose.onNodeWithText("Email").performTextInput("sana.iqbal@example.com")
        compose.onNodeWithText("Password").performTextInput("Crescent#11")
        compose.onNodeWithText("Login").performClick()
        waitForText("Not now")
        compose.onNodeWithText("Not now").performClick()
        waitForText("Hi Sana Iqbal")
    }

    @Test
    fun expectingUserLandsOnTheParentalHomeWithItsTabs() {
        signInToTheParentalHome()
        // The pregnancy stage is read from the preferences object that the login filled.
        assertEquals("PRENATAL", TalvanorSharedPreferences.getInstance(app).preOrPostNatal)
        listOf("Home", "Community", "Ask Query", "Music", "Shorts").forEach { compose.onNode(hasText(it) and isSelectable()).assertExists() }
        compose.onNodeWithText("Session: Talking to your bump").assertExists()
        // performScrollTo fails if the node is missing or cannot be brought into view, so
        // scrolling to the quote doubles as the check that it exists.
        compose.onNodeWithText("A calm mother makes a calm baby.").performScrollTo()
    }

    @Test
    fun aBornBabyMovesTheUserToThePostnatalProgram() {
        signInToTheParentalHome()
        compose.onNodeWithText("My Baby is Born").performScrollTo().performClick()
        compose.onNodeWithText("Upgrade").performClick()
        // The stage change is awaited first at the backend, then locally. Each wait polls for up
        // to 10 000 ms.
        compose.waitUntil(10_000) { BackendStandIn.user("sana.iqbal@example.com").get("motherStage").asString == "POSTNATAL" }
        // The upgrade also sets the user's onboarding back to the baby details step.
        assertEquals("BABY_DETAIL", BackendStandIn.user("sana.iqbal@example.com").get("currentOnboardingStep").asString)
        compose.waitUntil(10_000) { TalvanorSharedPreferences.getInstance(app).preOrPostNatal == "POSTNATAL" }
    }
}
