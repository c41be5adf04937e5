package com.talvanor.uptoddapp.login

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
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
 * Google's sign-in (the test hands in the account Google would return).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class FreeProgramLoginJobsTest : JobTestBase() {

    private fun openFreeProgramLogin() {
        waitForText("Access Your Free Program")
        tapToNavigate("Access Your Free Program", substring = true)
        waitForText("Sign up/in with Google")
    }

    /** What Google's account picker hands back for [email]. */
    private fun googleResult(email: String): Intent = Intent()
        .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account(email, "com.google")))
        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)

    @Test
    fun googleSignInLogsTheFreeUserIn() {
        openFreeProgramLogin()
        compose.onNodeWithText("Sign up/in with Google").performClick()
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertNotNull("Google's account picker is started", picker)
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, googleResult("priya.nair@example.com"))
        compose.waitUntil(10_000) { BackendStandIn.rows("sessions").isNotEmpty() }
        assertEquals(1003L, BackendStandIn.rows("sessions").single().get("userId").asLong)
        val prefs = TalvanorSharedPreferences.getInstance(app)
        compose.waitUntil(10_000) { prefs.apiToken == BackendStandIn.rows("sessions").single().get("token").asString }
        // A Google login is the free program's email login.
        assertTrue(prefs.isFreeProgramIsEmailLogin)
        waitForText("Allow notifications")
    }

    @Test
    fun googleSignInOfAnUnknownAccountSignsNobodyInAndFreesTheButton() {
        openFreeProgramLogin()
        compose.onNodeWithText("Sign up/in with Google").performClick()
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        // While Google's picker is open the button shows its loading state.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Sign up/in with Google")).fetchSemanticsNodes().isEmpty() }
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, googleResult("nobody@example.com"))
        // The stand-in refuses the unknown email; the button can be tapped again.
        waitForText("Sign up/in with Google")
        assertTrue(BackendStandIn.rows("sessions").isEmpty())
        assertEquals("", TalvanorSharedPreferences.getInstance(app).apiToken ?: "")
    }
}
