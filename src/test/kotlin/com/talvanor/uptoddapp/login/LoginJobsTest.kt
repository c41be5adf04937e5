/*
 * Walks a new user from the splash to the paid programs' email login. It checks three outcomes
 * against BackendStandIn: a refused password, an email rejected for its format, and a right
 * password that creates a session and stores its token. openEmailLogin must run first in each
 * test, and logIn types into the fields found by their labels. No session row and an empty stored
 * token are the signs that nobody was signed in.
 */
package com.talvanor.uptoddapp.login

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.talvanor.uptoddapp.support.JobTestBase
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * Login jobs from the start of the app: a new user goes from the splash to the login options,
 * picks the paid programs' email login, and signs in (or is refused) against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : JobTestBase() {

    /** From the splash to the login options, then "Already Paid? Sign in" to the email login. */
    private fun openEmailLogin() {
        waitForText("Already Paid? Sign in")
        // Both login options must be on the first screen; only the paid one is followed.
        compose.onNodeWithText("Access Your Free Program", substring = true).assertExists()
        tapToNavigate("Already Paid? Sign in")
        waitForText("Login to your account")
    }

    private fun logIn(email: String, password: String) {
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Login").performClick()
    }

    @Test
    fun newUserChoosesTheEmailLoginOption() {
        openEmailLogin()
        compose.onNodeWithText("Forgot Password?").assertExists()
    }

    @Test
    fun wrongPasswordShowsTheServerErrorAndSignsNobodyIn() {
        openEmailLogin()
        // daniel.brooks exists at BackendStandIn, so the refusal is for the password and the error
        // text comes from the server's reply.
        logIn("daniel.brooks@example.com", "not-the-password")
        waitForText("Invalid email or password")
        assertTrue(BackendStandIn.rows("sessions").isEmpty())
        assertEquals("", TalvanorSharedPreferences.getInstance(app).apiToken ?: "")
    }

    @Test
    fun malformedEmailIsRefusedBeforeAnyCall() {
        openEmailLogin()
        // With no @ and domain the email is refused on screen; the empty sessions table confirms
        // no login happened.
        logIn("daniel.brooks", "Maple&Leaf9")
        waitForText("Email Format Incorrect")
        assertTrue(BackendStandIn.rows("sessions").isEmpty())
    }

    @Test
    fun rightPasswordSignsInAndStoresTheLogin() {
        openEmailLogin()
        logIn("asha.verma@example.com", "Sunrise#2024")
        compose.waitUntil(10_000) { BackendStandIn.rows("sessions").isNotEmpty() }
        val session = BackendStandIn.rows("sessions").single()
        // 1001 is asha.verma's id at BackendStandIn.
        assertEquals(1001L, session.get("userId").asLong)
        // The token is saved after the session exists, so the test polls the preferences until
        // they hold the session's token.
        compose.waitUntil(10_000) {
            TalvanorSharedPreferences.getInstance(app).apiToken == session.get("token").asString
        }
        // A user with onboarding done goes on to the notification permission, then the program's home.
        waitForText("Allow notifications")
    }
}
