package com.talvanor.uptoddapp.notification

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.talvanor.uptoddapp.BuildConfig
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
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
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * Notification jobs: the list of a signed-in user's notifications (reached from the free home's
 * bell), opening one (marked viewed at the stand-in), and the notification permission screen met
 * during onboarding. Each test stores the login the way the app's login does
 * (TalvanorSharedPreferences.saveLoginInfo), then starts TalvanorMainActivity.
 */
@Ignore("Waits on the base (ApiService, repositories, navigation helpers), the activity and the free home being in the build: see issue 13's report")
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    private val email = "asha.verma@example.com"

    private val signedIn = TestRule { base: Statement, description ->
        object : Statement() {
            override fun evaluate() {
                BackendStandIn.start()
                storeLogin(email, "Sunrise#2024")
                if (description.methodName.startsWith("permission")) {
                    // A free user half-way through onboarding, at the toy step: the permission
                    // screen comes before the final onboarding step.
                    val prefs = TalvanorSharedPreferences.getInstance(ApplicationProvider.getApplicationContext())
                    prefs.setOnBoardingStatus(false)
                    prefs.setCurrentOnBoardingStep("TOY")
                }
                base.evaluate()
            }
        }
    }

    private val compose = createAndroidComposeRule<TalvanorMainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signedIn).around(compose)

    @After
    fun stopStandIn() = BackendStandIn.stop()

    private fun storeLogin(email: String, password: String) {
        val connection = URL(BuildConfig.BASE_URL + "users/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        val login = Gson().fromJson(connection.inputStream.bufferedReader().readText(), LoginApiResponseX::class.java)
        TalvanorSharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).saveLoginInfo(login)
    }

    private fun waitForText(text: String) {
        compose.mainClock.advanceTimeBy(2_500)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openNotifications() {
        // The free home's bell carries the description "profile".
        compose.mainClock.advanceTimeBy(2_500)
        compose.waitUntil(10_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("profile")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("profile").performClick()
        waitForText("Notification")
    }

    @Test
    fun listsOwnNotificationsTodayAndPrevious() {
        openNotifications()
        waitForText("Today's activity is ready")
        compose.onNodeWithText("Today").assertExists()
        compose.onNodeWithText("Previous").assertExists()
        compose.onAllNodesWithText("Recipe of the week").fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
        // Another user's and another program's notifications are not listed.
        assertTrue(compose.onAllNodesWithText("Welcome aboard").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText("Live session tomorrow").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun openingOneMarksItViewedAtTheStandIn() {
        openNotifications()
        waitForText("Milestone check")
        compose.onNodeWithText("Milestone check").performClick()
        compose.waitUntil(10_000) {
            BackendStandIn.rows("notifications").first { it.get("notificationId").asString == "ntf-0003" }
                .get("isViewed").asBoolean
        }
        val row = BackendStandIn.rows("notifications").first { it.get("notificationId").asString == "ntf-0003" }
        assertEquals(false, row.get("viaNotification").asBoolean)
        // The others stay unviewed.
        assertTrue(BackendStandIn.rows("notifications").filter { it.get("notificationId").asString == "ntf-0004" }
            .all { !it.get("isViewed").asBoolean })
    }

    @Test
    fun permissionScreenDuringOnboardingAsksForPostNotifications() {
        waitForText("Allow notifications")
        compose.onNodeWithText("Allow notifications").performClick()
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        val request = activity.lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.runOnUiThread {
            compose.activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
            )
        }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Allow notifications").fetchSemanticsNodes().isEmpty())
    }
}
