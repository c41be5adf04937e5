package com.talvanor.uptoddapp.login

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * Login jobs from the start of the app: a new user goes from the splash to the login options,
 * picks the paid programs' email login, and signs in (or is refused) against the stand-in.
 */
@Ignore("LoginViewModel needs FirebaseApp, which is not initialised yet (no google-services values or Firebase manifest entries); after login a free user lands on the free home of issue 5")
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private val standIn = TestRule { base: Statement, _ ->
        object : Statement() {
            override fun evaluate() {
                BackendStandIn.start()
                base.evaluate()
            }
        }
    }

    private val compose = createAndroidComposeRule<TalvanorMainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    @After
    fun stopStandIn() = BackendStandIn.stop()

    private fun waitForText(text: String) {
        compose.mainClock.advanceTimeBy(2_500)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** From the splash to the login options, then "Already Paid? Sign in" to the email login. */
    private fun openEmailLogin() {
        waitForText("Already Paid? Sign in")
        compose.onNodeWithText("Access Your Free Program", substring = true).assertExists()
        compose.onNodeWithText("Already Paid? Sign in").performClick()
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
        logIn("daniel.brooks@example.com", "not-the-password")
        waitForText("Invalid email or password")
        assertTrue(BackendStandIn.rows("sessions").isEmpty())
        assertEquals("", TalvanorSharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).apiToken ?: "")
    }

    @Test
    fun malformedEmailIsRefusedBeforeAnyCall() {
        openEmailLogin()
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
        assertEquals(1001L, session.get("userId").asLong)
        compose.waitUntil(10_000) {
            TalvanorSharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).apiToken == session.get("token").asString
        }
    }
}
