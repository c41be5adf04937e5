package com.talvanor.uptoddapp.content

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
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
 * Issue 10's content jobs, each from the start: a signed-in user (login stored the way the app's
 * login stores it) opens the app from a notification for the feature (fromSection, the app's own
 * redirection after the program home, AppFeatureNavigation) or taps the feature's icon on the
 * premium home, then acts on the screen; the checks read the screen and the stand-in's store.
 * Each test names the feature it opens with; the premium ones mark the user paid first.
 */
@Ignore("Waits on presentation/common of the base (MixPanelAnalyzed, SearchViewModel, FilterViewModel, FavouriteViewModel, LikeDislikedViewModel, TranslationViewModel, FeatureSearchAndFilter, FilterQuestionBottomSheet, OptionSelectionBottomSheet, GotToVideoScreen ...), the program homes (issue 5) and this area's routes being in the build: see issue 10's report")
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {

    private val email = "asha.verma@example.com"

    /** The feature the test opens with, and whether the user is paid (set per test before start). */
    private var fromSection = ""
    private var paid = true

    private val signedIn = TestRule { base: Statement, description ->
        object : Statement() {
            override fun evaluate() {
                val feature = description.getAnnotation(Opens::class.java)
                fromSection = feature?.fromSection ?: ""
                paid = feature?.paid ?: true
                if (fromSection.isNotEmpty()) launch.putExtra(TalvanorMainActivity.FCM_NAVIGATION, fromSection)
                BackendStandIn.start()
                if (paid) BackendStandIn.markPaid(email)
                storeLogin(email, "Sunrise#2024")
                base.evaluate()
            }
        }
    }

    /** The start: a plain launch, or a tap on a notification of the test's feature (its extras are added before launch). */
    private val launch = Intent(ApplicationProvider.getApplicationContext(), TalvanorMainActivity::class.java)

    private val compose = AndroidComposeTestRule(ActivityScenarioRule<TalvanorMainActivity>(launch)) { rule ->
        var activity: TalvanorMainActivity? = null
        rule.scenario.onActivity { activity = it }
        activity!!
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signedIn).around(compose)

    @After
    fun stopStandIn() = BackendStandIn.stop()

    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Opens(val fromSection: String, val paid: Boolean = true)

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
        compose.mainClock.advanceTimeBy(3_000)
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    @Opens("DAILY_TIP")
    fun dailyTipsListAndFavouriteOne() {
        waitForText("Talk to your baby during feeds")
        compose.onNodeWithText("Read one picture book a day").assertExists()
        // The newest tip carries the "New" badge.
        compose.onNodeWithText("New").assertExists()
        compose.onAllNodesWithContentDescription("Not favourite")[0].performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("favorites").isNotEmpty() }
        val favourite = BackendStandIn.rows("favorites").single()
        assertEquals("DAILY_TIP", favourite.get("feature").asString)
        assertEquals(1L, favourite.get("itemId").asLong)
    }

    @Test
    @Opens("YOGA")
    fun yogaListDetailAndLike() {
        waitForText("Butterfly Pose")
        compose.onNodeWithText("Cat Cow Stretch").assertExists()
        compose.onNodeWithText("Butterfly Pose").performClick()
        waitForText("Sit tall")
        compose.onNodeWithText("Flap").assertExists()
        compose.onAllNodesWithContentDescription("Like")[0].performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("likes").isNotEmpty() }
        val like = BackendStandIn.rows("likes").single()
        assertEquals("YOGA", like.get("feature").asString)
        assertEquals(1L, like.get("itemId").asLong)
        assertTrue(like.get("isLiked").asBoolean)
    }

    @Test
    @Opens("")
    fun coloursListAndDetail() {
        waitForText("Color Impact")
        compose.onNodeWithText("Color Impact").performClick()
        waitForText("Red")
        compose.onNodeWithText("Blue").assertExists()
        compose.onNodeWithText("Blue").performClick()
        waitForText("Show the sky and water and say blue.")
    }

    @Test
    @Opens("")
    fun toyIdeasListAndDetail() {
        waitForText("Toy Ideas")
        compose.onNodeWithText("Toy Ideas").performClick()
        waitForText("Stacking Cups")
        compose.onNodeWithText("Shape Sorter").performClick()
        waitForText("Posting shapes through holes trains problem solving.")
    }

    @Test
    @Opens("PARENTING_TOOL")
    fun parentalToolsHub() {
        waitForText("Parenting Tools")
        compose.onNodeWithText("Baby Blood Type Calculator").assertExists()
        compose.onNodeWithText("Baby Name Finder").assertExists()
    }

    @Test
    @Opens("WEBINAR")
    fun webinarListShowsRecordedWebinarsAndProgress() {
        waitForText("First foods without fuss")
        compose.onNodeWithText("Play that builds language").assertExists()
        // One of the two recorded webinars is done.
        compose.onNodeWithText("1/2 Completed").assertExists()
        compose.onNodeWithText("Completed").assertExists()
    }

    /** The subscription check of the webinar list: a free user's "Mark as done" leads to the purchase screen. */
    @Test
    @Opens("WEBINAR", paid = false)
    fun freeUserIsSentToPurchaseFromAWebinar() {
        waitForText("First foods without fuss")
        compose.onNodeWithText("View All").assertExists()
        compose.onNodeWithText("Mark as done").performClick()
        compose.waitForIdle()
        assertTrue(BackendStandIn.rows("webinarRegistrations").isEmpty())
        assertTrue(compose.onAllNodes(hasText("Mark as done")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    @Opens("ROUTINE")
    fun routinesDailyWeeklyMonthlyAndDetail() {
        waitForText("Morning cuddle")
        compose.onNodeWithText("Screens before bed").assertExists()
        compose.onNodeWithText("Weekly").performClick()
        waitForText("Park outing")
        compose.onNodeWithText("Monthly").performClick()
        waitForText("Growth check")
        compose.onNodeWithText("Daily").performClick()
        waitForText("Morning cuddle")
        compose.onNodeWithText("Morning cuddle").performClick()
        waitForText("Start the day with five minutes of skin-to-skin time.")
    }

    @Test
    @Opens("ROUTINE")
    fun markARoutineDoneIsStoredAndCounted() {
        waitForText("Morning cuddle")
        compose.onNodeWithText("0/2 Completed").assertExists()
        // The tick beside the first routine selects it and asks for confirmation.
        compose.onAllNodesWithContentDescription("Tick Picker")[0].performClick()
        waitForText("Do you want to mark these Routines as Done?")
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("routineCompletions").isNotEmpty() }
        val done = BackendStandIn.rows("routineCompletions").single()
        assertEquals(1001L, done.get("userId").asLong)
        assertEquals(1L, done.get("routineId").asLong)
        waitForText("1/2 Completed")
    }

    @Test
    @Opens("GRANDMAA_TIP")
    fun grandmaTipsListDetailAndTranslate() {
        waitForText("Blocked nose")
        compose.onNodeWithText("Teething pain").assertExists()
        compose.onNodeWithText("Blocked nose").performClick()
        waitForText("Symptoms")
        compose.onNodeWithText("Remedies").assertExists()
        // Translation is for premium users: pick a language, then confirm it.
        compose.onNodeWithText("Translate").performClick()
        waitForText("Select Your Preferred Language")
        compose.onNodeWithText("Tamil").performClick()
        compose.onNodeWithText(" Translate to Tamil").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("translationRequests").isNotEmpty() }
        val request = BackendStandIn.rows("translationRequests").single()
        assertEquals("GRANDMAA_TIP", request.get("feature").asString)
        assertEquals(1L, request.get("itemId").asLong)
        assertEquals("Tamil", request.get("language").asString)
    }

    /** The free program has no translation: a free user's tip shows no Translate entry. */
    @Test
    @Opens("GRANDMAA_TIP", paid = false)
    fun freeUserCannotTranslateATip() {
        waitForText("Blocked nose")
        compose.onNodeWithText("Blocked nose").performClick()
        waitForText("Symptoms")
        assertTrue(compose.onAllNodes(hasText("Translate")).fetchSemanticsNodes().isEmpty())
    }
}
