package com.talvanor.uptoddapp.home

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
import stubs.backend.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * The free program's home: a signed-in free user lands on it with its bottom bar and feature
 * cards, and rates the app from its rating prompt. Each test stores the login the way the app's
 * login does (TalvanorSharedPreferences.saveLoginInfo), then starts TalvanorMainActivity.
 */
@Ignore("Waits on the base (navigation helpers, ApiService, repositories) being in the build: see issue 5's report")
@RunWith(RobolectricTestRunner::class)
class FreeHomeJobsTest {

    private val email = "asha.verma@example.com"

    private val signedIn = TestRule { base: Statement, description ->
        object : Statement() {
            override fun evaluate() {
                BackendStandIn.start()
                storeLogin(email, "Sunrise#2024")
                // A returning user who has seen the walkthrough.
                TalvanorSharedPreferences.getInstance(ApplicationProvider.getApplicationContext())
                    .setToolTipsFreeProgram(true)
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

    @Test
    fun freeUserLandsOnFreeHomeWithBottomBarAndCards() {
        waitForText("Hi Asha Verma")
        listOf("Home", "Community", "Music", "Food Plan", "Shorts").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Today's Plan").assertExists()
        compose.onNodeWithText("Expert Tip: Tummy time builds strong shoulders").assertExists()
        compose.onNodeWithText("Kabir, 8 months").assertExists()
        // Two unread notifications of this user at the stand-in show on the bell's badge.
        compose.onNodeWithText("2").assertExists()
    }

    @Test
    fun ratingFromTheHomePromptIsStoredAndThanked() {
        waitForText("Enjoying the App?")
        compose.onAllNodesWithContentDescription("image description")[4].performClick()
        compose.onNode(hasText("Write a review..")).performTextInput("Lovely daily tips")
        compose.onNodeWithContentDescription("store").performClick()
        waitForText("Thank you for rating Us")
        val rating = BackendStandIn.rows("appRatings").single()
        assertEquals("1001", rating.get("userId").asString)
        assertEquals(4, rating.get("rating").asInt)
        assertEquals("Lovely daily tips", rating.get("comment").asString)
        assertEquals("INTRO_PROGRAM", rating.get("programType").asString)
    }

    @Test
    fun aUserWhoHasRatedIsNotAskedAgain() {
        waitForText("Enjoying the App?")
        compose.onAllNodesWithContentDescription("image description")[2].performClick()
        compose.onNodeWithContentDescription("store").performClick()
        waitForText("Thank you for rating Us")
        // The next daily check of the same user reports no rating prompt.
        compose.activity.recreate()
        waitForText("Hi Asha Verma")
        assertTrue(compose.onAllNodes(hasText("Enjoying the App?")).fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodes(hasContentDescription("store")).fetchSemanticsNodes().isEmpty())
    }
}
