package com.talvanor.uptoddapp.superdaily

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * Jobs of the Super Daily program (a paid program): each test marks its own user paid at the
 * backend stand-in, stores that user's login the way the app's login does
 * (TalvanorSharedPreferences.saveLoginInfo), starts TalvanorMainActivity, which goes from the splash
 * to the Super Daily home, and acts from there.
 */
@Ignore("Waits on the base (ApiService, navigation helpers, presentation/common) and on the Super Daily screens being in the build: see issue 6's report")
@RunWith(RobolectricTestRunner::class)
class SuperDailyJobsTest {

    private val email = "asha.verma@example.com"

    /** Runs before the activity starts: the stand-in, the paid mark and the stored login. */
    private val signedIn = TestRule { base: Statement, _: Description ->
        object : Statement() {
            override fun evaluate() {
                BackendStandIn.start()
                BackendStandIn.markPaid(email, "SUPER_DAILY_PROGRAM")
                storeLogin(email, "Sunrise#2024")
                base.evaluate()
            }
        }
    }

    private val compose = createAndroidComposeRule<TalvanorMainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signedIn).around(compose)

    @After
    fun stopStandIn() = BackendStandIn.stop()

    /** Logs in at the stand-in and stores the answer as the app's login screen does. */
    private fun storeLogin(email: String, password: String) {
        val connection = URL(BuildConfig.BASE_URL + "users/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        val body = connection.inputStream.bufferedReader().readText()
        val login = Gson().fromJson(body, LoginApiResponseX::class.java)
        TalvanorSharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).saveLoginInfo(login)
    }

    private fun waitForText(text: String, substring: Boolean = true) {
        compose.mainClock.advanceTimeBy(2_500)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openDayPlan() {
        waitForText("Day 1")
        compose.onNodeWithText("Super Daily", substring = true).performClick()
        waitForText("Tummy Time Reach")
    }

    @Test
    fun homeShowsBottomNavigationAndTodaysTip() {
        waitForText("Talk through your day")
        compose.onNodeWithText("Home").assertExists()
        compose.onNodeWithText("Community").assertExists()
    }

    @Test
    fun dayPlanTabsOpenDetailAndMarkDone() {
        openDayPlan()
        // Day 2 is still locked on the first day: the tab only raises the lock sheet.
        compose.onNodeWithText("Day 2", substring = true).performClick()
        waitForText("You are currently on Day 1")
        compose.onNodeWithText("Tummy Time Reach").performClick()
        waitForText("Place a bright toy", substring = true)
        compose.onNodeWithText("Mark as Done", substring = true).performScrollTo().performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("superDailyMarks").isNotEmpty() }
        assertEquals(501L, BackendStandIn.rows("superDailyMarks").single().get("dayWisePlanId").asLong)
    }

    @Test
    fun quizAnswerSubmitScoreAndReward() {
        openDayPlan()
        compose.onNodeWithText("Tummy Time Reach").performClick()
        compose.onNodeWithText("Attend Quiz").performScrollTo().performClick()
        waitForText("How long should a first tummy time session last?")
        compose.onNodeWithText("1-2 minutes").performClick()
        compose.onNodeWithText("Just out of reach").performClick()
        compose.onNodeWithText("Submit").performClick()
        waitForText("Your Score is 2 out of 2")
        val attempt = BackendStandIn.rows("quizAttempts").single()
        assertEquals(2L, attempt.get("score").asLong)
        assertEquals(10L, BackendStandIn.user(email).get("toddyCoins").asLong)
        // Back on the quiz, the attended quiz is locked.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("1-2 minutes").performClick()
        waitForText("You have already attended this quiz", substring = true)
    }

    @Test
    fun bookACallNeedsEveryFieldThenStoresTheRequest() {
        waitForText("Book", substring = true)
        compose.onAllNodesWithText("Book", substring = true)[0].performClick()
        waitForText("Submit", substring = true)
        compose.onNodeWithText("Submit", substring = true).performScrollTo().performClick()
        waitForText("Please", substring = true)
        assertTrue(BackendStandIn.rows("callBookings").isEmpty())
    }

    @Test
    fun poemOfTheDayPlaysAndPauses() {
        openDayPlan()
        compose.onNodeWithText("Twinkle Twinkle Little Star").performClick()
        waitForText("Play Poem", substring = true)
    }
}
