package com.talvanor.uptoddapp.superdaily

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import android.content.ComponentName
import android.content.Intent
import android.telephony.TelephonyManager
import com.talvanor.uptoddapp.host.domain.network.service.MemoryBoosterService
import com.talvanor.uptoddapp.host.domain.repository.booster.MemoryBoosterMusicPlayRepository
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.talvanor.uptoddapp.support.JobTestBase
import com.talvanor.uptoddapp.support.ShadowGifViewUtils
import org.robolectric.annotation.Config
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.withText
import org.hamcrest.Matchers.containsString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * Jobs of the Super Daily program (a paid program): the user is marked paid for it at the backend
 * stand-in and signed in, so TalvanorMainActivity goes from the splash to the Super Daily home,
 * and each job starts there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGifViewUtils::class], instrumentedPackages = ["pl.droidsonroids.gif"])
class SuperDailyJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true, paidProgram = "SUPER_DAILY_PROGRAM") {

    /**
     * Waits for a text (or a part of one) and taps it, as a user would: not within the half second
     * after the previous navigation, in which the app's safeNavigation drops taps.
     */
    private fun tap(text: String) {
        waitForText(text)
        Thread.sleep(600)
        // substring = true lets callers pass part of a label, such as "Super Daily Plan for" or a
        // slot's time. onNodeWithText still fails if more than one node matches.
        val node = compose.onNodeWithText(text, substring = true)
        // Scrolled into view first where it sits in a scrolling list.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** From the home's plan card to the day plan, on the user's day (day 1). */
    private fun openDayPlan() {
        tap("Super Daily Plan for")
        waitForText("Tummy Time Reach")
    }

    @Test
    fun homeShowsItsTabsStreakAndTodaysTip() {
        waitForText("Talk through your day")
        // Each tab is matched as a selectable node, so the same word elsewhere on the home, such
        // as a heading, does not satisfy the check.
        listOf("Home", "Community", "Music", "Food Plan", "Shorts").forEach { compose.onNode(hasText(it) and isSelectable()).assertExists() }
        compose.onNodeWithText("Hi, Asha Verma").assertExists()
        compose.onNodeWithText("Day 1 Plan").assertExists()
        // The tabs open the program's diet plan, the community feed and the short articles.
        compose.onNode(hasText("Food Plan") and isSelectable()).performClick()
        waitForText("Diet Plan")
        compose.onNode(hasText("Community") and isSelectable()).performClick()
        waitForText("Rohan Mehta")
        compose.onNode(hasText("Shorts") and isSelectable()).performClick()
        waitForText("Why naps matter")
    }

    @Test
    fun masterclassSlotIsBookedFromTheHome() {
        tap("Book Now")
        waitForText("Select your Slot")
        // The slot's label contains its raw ISO time, which tap finds as a substring.
        tap("2027-01-10T15:30:00.000Z")
        tap("Register Now")
        waitForText("Your Masterclass has been booked")
        // single fails on zero or duplicate registrations. The booking carries the slot's
        // scheduleId 9002 and the signed-in user's id 1001.
        val registration = BackendStandIn.rows("masterclassRegistrations").single()
        assertEquals(9002L, registration.get("scheduleId").asLong)
        assertEquals(1001L, registration.get("userId").asLong)
    }

    @Test
    fun callIsBookedWithNamePhoneAndCountryCode() {
        // A phone with an Indian SIM: the screen starts on that country's code.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("in")
        tap("Super Daily Streak")
        waitForText("Parenting Counselling Discussion")
        // The preselected code comes from the SIM country set above, before the screen opened.
        waitForText("India(IN) +91")
        // Without a name, Submit gives the code's error.
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        waitForText("Please enter name")
        // Closes the error that Submit raised, so the form can be filled.
        Espresso.pressBack()
        // Name, email and phone (the program type is fixed).
        val fields = compose.onAllNodes(hasSetTextAction() and isEnabled())
        fields[0].performTextInput("Asha Verma")
        fields[1].performTextInput("asha.verma@example.com")
        fields[2].performTextInput("9876543210")
        // The country code comes from the phone-code picker.
        compose.onNodeWithContentDescription("Open dropdown").performClick()
        waitForText("Select Phone Code")
        compose.onNodeWithText("India").performClick()
        // Picks the call language; the booking stores it under language.
        compose.onNodeWithText("English").performScrollTo().performClick()
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("callBookings").isNotEmpty() }
        val booking = BackendStandIn.rows("callBookings").single()
        assertEquals("Asha Verma", booking.get("name").asString)
        assertEquals("asha.verma@example.com", booking.get("email").asString)
        // mobileCode keeps the plus sign: "+91", not "91".
        assertEquals("+91", booking.get("mobileCode").asString)
        assertEquals("9876543210", booking.get("phone").asString)
        assertEquals("English", booking.get("language").asString)
    }

    @Test
    fun dayPlanOpensTodaysActivityAndLocksLaterDays() {
        openDayPlan()
        tap("Tummy Time Reach")
        waitForText("Take a Quiz")
        compose.onNodeWithText("Attend Quiz").assertExists()
        // The activity's text is HTML in a text view.
        onView(withText(containsString("Place a bright toy"))).check(matches(isDisplayed()))
        // Goes back through the activity's own back dispatcher to the day plan, where tap then
        // finds the Day 2 tab.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Day 2 has not started: its tab only raises the lock sheet.
        tap("Day 2")
        waitForText("You are currently on Day 1")
    }

    @Test
    fun activityIsMarkedDoneWithItsRating() {
        openDayPlan()
        tap("Tummy Time Reach")
        tap("Mark as Done")
        waitForText("Please Rate the Activity")
        // The five stars come first; the fourth gives a rating of 4.
        compose.onAllNodesWithContentDescription("image description")[3].performClick()
        tap("Submit")
        compose.waitUntil(10_000) { BackendStandIn.rows("superDailyMarks").isNotEmpty() }
        val mark = BackendStandIn.rows("superDailyMarks").single()
        // The mark is stored against the activity's day-plan row, 501, with the rating of the
        // fourth star.
        assertEquals(501L, mark.get("dayWisePlanId").asLong)
        assertEquals(4L, mark.get("rating").asLong)
        // Back on the activity, its rating shows in place of Mark as Done.
        waitForText("You rated this activity")
    }

    @Test
    fun quizIsAnsweredScoredRewardedAndThenLocked() {
        openDayPlan()
        tap("Tummy Time Reach")
        tap("Attend Quiz")
        waitForText("How long should a first tummy time session last?")
        compose.onNodeWithText("1-2 minutes").performClick()
        compose.onNodeWithText("Just out of reach").performClick()
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        // Both chosen answers are right, so 2 of 2. The attempt row then holds score 2 and 10
        // rewarded coins, and the user's toddyCoins balance reads 10.
        waitForText("Your Score is 2 out of 2")
        val attempt = BackendStandIn.rows("quizAttempts").single()
        assertEquals(2L, attempt.get("score").asLong)
        assertEquals(10L, attempt.get("rewardedCoins").asLong)
        assertEquals(10L, BackendStandIn.user("asha.verma@example.com").get("toddyCoins").asLong)
        // Back on the quiz, the attended quiz is locked.
        tap("View Answer")
        tap("1-2 minutes")
        waitForText("You have already attended this quiz")
        assertEquals(1, BackendStandIn.rows("quizAttempts").size)
    }

    @Test
    fun poemOfTheDayPlaysAndPauses() {
        // The poem player binds to its service; Robolectric hands a binding the service's binder
        // only when it is told which one.
        val service = Robolectric.buildService(MemoryBoosterService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MemoryBoosterService::class.java), service.onBind(Intent(app, MemoryBoosterService::class.java))
        )
        openDayPlan()
        tap("Twinkle Twinkle Little Star")
        waitForText("Play Poem")
        // The test reads the playing state from this repository's musicIsPoemIsPlaying before and
        // after each press.
        val poems = MemoryBoosterMusicPlayRepository.getInstance()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Play and Pos").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(poems.musicIsPoemIsPlaying())
        // Index 1 is the second Play and Pos node. The same node is pressed to play and then to
        // pause.
        compose.onAllNodesWithContentDescription("Play and Pos")[1].performClick()
        compose.waitUntil(10_000) { poems.musicIsPoemIsPlaying() }
        compose.onAllNodesWithContentDescription("Play and Pos")[1].performClick()
        compose.waitUntil(10_000) { !poems.musicIsPoemIsPlaying() }
        // Playing and pausing the poem stores no superDailyMarks row, so it does not mark the
        // activity done.
        assertTrue(BackendStandIn.rows("superDailyMarks").isEmpty())
    }
}
