/*
 * Runs the forgot-password flow for one known account and checks the result in BackendStandIn's
 * users and passwordResets rows. requestResetOtp leads from the login options to the OTP screen,
 * so the reset row exists before either test reads it or enters a code. The right code from that
 * row leads to a new password being stored. A wrong code leaves the user on the OTP screen with
 * the old password.
 */
package com.talvanor.uptoddapp.login

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * Forgot password from the start: email login, "Forgot Password?", the reset OTP sent by the
 * stand-in, the new password, and the completion screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class PasswordResetJobTest : JobTestBase() {

    private val email = "daniel.brooks@example.com"

    /** From the login options to the OTP screen, the reset OTP requested for [email]. */
    private fun requestResetOtp() {
        waitForText("Already Paid? Sign in")
        tapToNavigate("Already Paid? Sign in")
        waitForText("Forgot Password?")
        tapToNavigate("Forgot Password?")
        waitForText("Forgot your password?")
        compose.onNodeWithText("Email").performTextInput(email)
        tapToNavigate("Send OTP")
        waitForText("Enter OTP")
    }

    private fun enterOtp(code: String) {
        compose.onNode(hasSetTextAction()).performTextInput(code)
        tapToNavigate("Submit")
    }

    @Test
    fun theSentOtpLeadsToANewPassword() {
        requestResetOtp()
        // single finds the one reset row for this email and fails if there are none or several, so
        // exactly one OTP must have been sent.
        val sent = BackendStandIn.rows("passwordResets").single { it.get("email").asString == email }
        enterOtp(sent.get("otp").asString)
        waitForText("Write your new Password")
        compose.onNodeWithText("New Password").performTextInput("Harbour#77")
        compose.onNodeWithText("Confirm Password").performTextInput("Harbour#77")
        tapToNavigate("Submit")
        waitForText("You have Successfully")
        // The new password is stored as typed, so it compares equal to the entry.
        assertEquals("Harbour#77", BackendStandIn.user(email).get("password").asString)
    }

    @Test
    fun anOtpOtherThanTheSentOneIsRefused() {
        requestResetOtp()
        enterOtp("000000")
        // Advances the compose clock two seconds, so a late move to the new-password screen would
        // already show.
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("Write your new Password", substring = true)).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Enter OTP").assertExists()
        // Maple&Leaf9 is the password this account had before the reset.
        assertEquals("Maple&Leaf9", BackendStandIn.user(email).get("password").asString)
    }
}
