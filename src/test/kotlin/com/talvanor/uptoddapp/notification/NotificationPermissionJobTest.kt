/*
 * Logs in by email from the login options, reaches the notification permission prompt, and
 * simulates the system dialog. Robolectric records the activity's permission request. The test
 * then grants the permission on the application shadow and delivers the result to the activity on
 * the UI thread itself, since no real dialog calls back. The home greeting appearing and the
 * prompt disappearing show the flow moved on.
 */
package com.talvanor.uptoddapp.notification

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Granting the notification permission: after the email login a user with onboarding done is
 * asked for it, the app requests POST_NOTIFICATIONS, and once it is granted goes on to the
 * program's home.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionJobTest : JobTestBase() {

    @Test
    fun grantingThePermissionGoesOnToTheHome() {
        waitForText("Already Paid? Sign in")
        tapToNavigate("Already Paid? Sign in")
        waitForText("Login to your account")
        compose.onNodeWithText("Email").performTextInput("asha.verma@example.com")
        compose.onNodeWithText("Password").performTextInput("Sunrise#2024")
        compose.onNodeWithText("Login").performClick()
        waitForText("Allow notifications")

        compose.onNodeWithText("Allow notifications").performClick()
        // Lets the click's request reach the activity before Robolectric's last requested
        // permission is read.
        compose.waitForIdle()
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // The user grants it in the system dialog.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.runOnUiThread {
            // Passes back the request code and permissions the activity asked with, so its handler
            // matches this request.
            compose.activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
            )
        }
        waitForText("Hi Asha Verma")
        assertTrue(compose.onAllNodes(androidx.compose.ui.test.hasText("Allow notifications")).fetchSemanticsNodes().isEmpty())
    }
}
