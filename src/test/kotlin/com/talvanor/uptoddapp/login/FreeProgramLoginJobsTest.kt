/*
 * Covers the free program's sign-in by phone OTP and by Google, each checked against
 * BackendStandIn's sessions rows and the stored API token. Phone tests set an Indian SIM and reach
 * the OTP screen through requestPhoneOtp. They then either deliver the code as Play services' SMS
 * retriever would or type a wrong one. Google tests never open a real picker: answerGooglePicker
 * catches the activity the app starts for a result and answers it with an intent built by
 * googleResult. The helpers must run in order, from openFreeProgramLogin to the OTP or picker
 * step, since each waits for the text the previous one leads to.
 */
package com.talvanor.uptoddapp.login

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The free program's logins from the start: the login options, "Access Your Free Program", then
 * a phone number verified by the OTP sent to it (a new number goes on to create its account), or
 * Google's sign-in (the test hands in the account Google would return).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class FreeProgramLoginJobsTest : JobTestBase() {

    private fun openFreeProgramLogin() {
        waitForText("Access Your Free Program")
        // Substring matching lets the tap find the button even when its label carries more than
        // this phrase.
        tapToNavigate("Access Your Free Program", substring = true)
        waitForText("Sign up/in with Google")
    }

    /** What Google's account picker hands back for [email]. */
    private fun googleResult(email: String): Intent = Intent()
        .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account(email, "com.google")))
        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)

    /** Taps the Google button and, once Google's account picker is open, answers it with [result]. */
    private fun answerGooglePicker(result: Intent) {
        compose.onNodeWithText("Sign up/in with Google").performClick()
        // Robolectric records activities started for a result instead of launching them; this
        // takes the next recorded one, which is null if the tap started none.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertNotNull("Google's account picker is started", picker)
        // While Google's picker is open the button shows its loading state.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Sign up/in with Google")).fetchSemanticsNodes().isEmpty() }
        // Hands the result to the activity as if the picker closed with OK, using the recorded
        // intent so the request it answers matches.
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
    }

    /** From the free program's login to the OTP screen, the OTP sent to [phone] (an Indian number). */
    private fun requestPhoneOtp(phone: String) {
        // A phone with an Indian SIM: the screen's country follows the SIM's.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("in")
        openFreeProgramLogin()
        tapToNavigate("Sign up with Phone Number")
        // The country shows India because of the SIM set above.
        waitForText("India(IN) +91")
        // The phone field is found by its placeholder text.
        compose.onNodeWithText("Enter your phone number").performTextInput(phone)
        tapToNavigate("Send OTP")
        waitForText("We have sent an OTP on your provided phone number")
    }

    private fun enterOtp(code: String) {
        compose.onNode(hasSetTextAction()).performTextInput(code)
        tapToNavigate("Submit")
    }

    @Test
    fun aNewPhoneIsVerifiedByItsOtpAndGetsAFreeAccount() {
        requestPhoneOtp("9345678901")
        // The code arrives by SMS: Play services' retriever hands the message to the app.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> ${BackendStandIn.issuedOtp("9345678901")} is your OTP. Do not share it.")
        // The SMS receiver accepts only senders holding Play services' SEND permission, so the app
        // is granted it before it broadcasts the message to itself.
        shadowOf(app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        app.sendBroadcast(sms)
        // Runs the main looper so the broadcast reaches its receiver and the code fills the OTP
        // field before Submit is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        tapToNavigate("Submit")
        waitForText("Create Account.")
        // The name and email fields are found by their placeholder examples.
        compose.onNodeWithText("Alex Morgan").performTextInput("Meera Iyer")
        compose.onNodeWithText("alexmorgan@mail.example").performTextInput("meera.iyer@example.com")
        tapToNavigate("Submit")
        // The session row appears once account creation finishes; polling waits for it instead of
        // a fixed delay.
        compose.waitUntil(10_000) { BackendStandIn.rows("sessions").isNotEmpty() }
        val user = BackendStandIn.user("meera.iyer@example.com")
        assertEquals("Meera Iyer", user.get("name").asString)
        assertEquals("9345678901", user.get("phone").asString)
        // The stored dial code is the one the Indian SIM chose on the phone screen.
        assertEquals("+91", user.get("mobileCode").asString)
        // The only session belongs to the account just created.
        assertEquals(user.get("id").asLong, BackendStandIn.rows("sessions").single().get("userId").asLong)
    }

    @Test
    fun anOtpOtherThanTheSentOneIsRefused() {
        requestPhoneOtp("9345678901")
        // The code is typed by hand with no SMS broadcast, so nothing fills the field with the
        // issued one.
        enterOtp("000000")
        // Moves the compose clock two seconds on, so any delayed navigation would already have
        // happened before the screen is checked.
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("Create Account.")).fetchSemanticsNodes().isEmpty())
        // An empty verifiedPhones table shows the number was never marked verified.
        assertTrue(BackendStandIn.rows("verifiedPhones").isEmpty())
        assertTrue(BackendStandIn.rows("sessions").isEmpty())
    }

    @Test
    fun googleSignInLogsTheFreeUserIn() {
        openFreeProgramLogin()
        answerGooglePicker(googleResult("priya.nair@example.com"))
        compose.waitUntil(10_000) { BackendStandIn.rows("sessions").isNotEmpty() }
        // 1003 is BackendStandIn's id for the Google account's email.
        assertEquals(1003L, BackendStandIn.rows("sessions").single().get("userId").asLong)
        val prefs = TalvanorSharedPreferences.getInstance(app)
        // The token is saved after the session is created, so the test polls until the preferences
        // hold the session's token.
        compose.waitUntil(10_000) { prefs.apiToken == BackendStandIn.rows("sessions").single().get("token").asString }
        // A Google login is the free program's email login.
        assertTrue(prefs.isFreeProgramIsEmailLogin)
        waitForText("Allow notifications")
    }

    @Test
    fun aGoogleLoginIsAskedForItsPhoneBeforeTheBabysDetails() {
        // The Indian SIM makes the onboarding's phone screen show +91.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("in")
        openFreeProgramLogin()
        answerGooglePicker(googleResult("daniel.brooks@example.com"))
        waitForText("Which stage of Life is your Baby in?")
        compose.onNodeWithText("Baby is Born").performClick()
        tapToNavigate("Continue")
        // This text confirms the Baby is Born choice; its Continue leads on to the phone question.
        waitForText("already born.")
        compose.onNodeWithText("Continue").performClick()
        // A Google login has no phone number yet: the onboarding asks for it first.
        waitForText("Please enter the phone number you want for official communication")
        waitForText("India(IN) +91")
        compose.onNode(hasSetTextAction()).performTextInput("9345678901")
        tapToNavigate("Continue")
        // Reaching the baby's details shows the number was accepted.
        waitForText("Please fill your Baby’s Details")
    }

    @Test
    fun googleSignInOfAnUnknownAccountSignsNobodyInAndFreesTheButton() {
        openFreeProgramLogin()
        answerGooglePicker(googleResult("nobody@example.com"))
        // The stand-in refuses the unknown email; the button can be tapped again.
        waitForText("Sign up/in with Google")
        assertTrue(BackendStandIn.rows("sessions").isEmpty())
        // A missing token counts as empty, so both null and an empty string pass.
        assertEquals("", TalvanorSharedPreferences.getInstance(app).apiToken ?: "")
    }

    @Test
    fun aFailedGoogleSignInSignsNobodyInAndFreesTheButton() {
        openFreeProgramLogin()
        // The picker closes with OK, but Google's sign-in failed (no network): no account comes back.
        answerGooglePicker(Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.NETWORK_ERROR)))
        // The button's label coming back means its loading state ended.
        waitForText("Sign up/in with Google")
        assertTrue(BackendStandIn.rows("sessions").isEmpty())
    }
}
