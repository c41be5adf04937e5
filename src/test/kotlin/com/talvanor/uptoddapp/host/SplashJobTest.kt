/*
 * Launches the main activity through a plain compose rule, without JobTestBase or any sign-in, so
 * the app starts as a new user. The splash view and the navigation choice are checked before any
 * time passes. Then the compose clock is advanced and the test waits for idle, so the login
 * options can be seen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.UserProgramNavigation
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash job: a new user launches the app, sees the splash, and is sent on to the login options. */
@RunWith(RobolectricTestRunner::class)
class SplashJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<TalvanorMainActivity>()

    @Test
    fun newUserSeesSplashThenLoginOptions() {
        compose.waitForIdle()
        // The splash shows its inflated layout before the two seconds pass.
        val splash = compose.activity.findViewById<android.view.View>(com.talvanor.uptoddapp.R.id.splash_root)
        assertEquals(android.view.View.VISIBLE, splash!!.visibility)
        // With no stored login, UserProgramNavigation names the login options screen.
        // LoginRepositoryRulesTest relies on the same outcome.
        assertEquals(NavigationList.LoginOptionScreen, UserProgramNavigation(compose.activity))
        // Then it goes on by itself to the login options.
        compose.mainClock.advanceTimeBy(3000)
        compose.waitForIdle()
        compose.onNodeWithText("Already Paid? Sign in").assertIsDisplayed()
    }
}
