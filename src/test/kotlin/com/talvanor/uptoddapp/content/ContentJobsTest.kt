package com.talvanor.uptoddapp.content

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import com.talvanor.uptoddapp.login.PHONE
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The content jobs (tips, yoga, routines, webinars ...), each from the start: a signed-in free user
 * opens the app from a notification for the feature (the free home then goes on to it, the app's
 * own redirection), or taps the feature's entry on the free home, then acts on the screen; the
 * checks read the screen and the stand-in's store.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen, tall enough for a list below the routines' header.
@Config(qualifiers = PHONE)
class ContentJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    @Test
    @FromNotification("DAILY_TIP")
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
    @FromNotification("YOGA")
    fun yogaListDetailAndLike() {
        waitForText("Butterfly Pose")
        compose.onNodeWithText("Cat Cow Stretch").assertExists()
        tapToNavigate("Butterfly Pose")
        waitForText("Sit tall")
        compose.onAllNodesWithContentDescription("Like")[0].performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("likes").isNotEmpty() }
        val like = BackendStandIn.rows("likes").single()
        assertEquals("YOGA", like.get("feature").asString)
        assertEquals(1L, like.get("itemId").asLong)
        assertTrue(like.get("isLiked").asBoolean)
    }

    @Test
    @FromNotification("ROUTINE")
    fun routinesDailyWeeklyMonthlyAndDetail() {
        waitForText("Morning cuddle")
        compose.onNodeWithText("Screens before bed").assertExists()
        compose.onNodeWithText("Weekly").performClick()
        waitForText("Park outing")
        compose.onNodeWithText("Monthly").performClick()
        waitForText("Growth check")
        compose.onNodeWithText("Daily").performClick()
        waitForText("Morning cuddle")
        tapToNavigate("Morning cuddle")
        waitForText("Start the day with five minutes of skin-to-skin time.")
    }

    @Test
    @FromNotification("ROUTINE")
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
        // A routine marked done is not offered for marking again.
        compose.waitForIdle()
        compose.onAllNodesWithContentDescription("Tick Picker")[0].performClick()
        compose.mainClock.advanceTimeBy(1_000)
        assertTrue(compose.onAllNodes(hasText("Do you want to mark these Routines as Done?")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    @FromNotification("ROUTINE")
    fun aMonthlyRoutineMarkedWithoutANetworkShowsTheError() = markFirstRoutineWithoutANetworkShowsTheError("Monthly", "Growth check")

    @Test
    @FromNotification("ROUTINE")
    fun aWeeklyRoutineMarkedWithoutANetworkShowsTheError() = markFirstRoutineWithoutANetworkShowsTheError("Weekly", "Park outing")

    /** On the routines' [tab] (showing [routine]), the first routine is marked with the stand-in stopped. */
    private fun markFirstRoutineWithoutANetworkShowsTheError(tab: String, routine: String) {
        waitForText("Morning cuddle")
        compose.onNodeWithText(tab).performClick()
        waitForText(routine)
        compose.onAllNodesWithContentDescription("Tick Picker")[0].performClick()
        waitForText("Do you want to mark these Routines as Done?")
        BackendStandIn.stop()
        compose.onNodeWithText("Yes").performClick()
        waitForText("Network error occurred. Please check your connection.")
    }

    @Test
    @FromNotification("WEBINAR")
    fun webinarListShowsRecordedWebinarsAndProgress() {
        waitForText("First foods without fuss")
        compose.onNodeWithText("Play that builds language").assertExists()
        // One of the two recorded webinars is done.
        compose.onNodeWithText("1/2 Completed").assertExists()
        // A tap on the upcoming webinar's banner (below the search header) offers its slots.
        compose.onNodeWithContentDescription("Stories FullScreen").performClick()
        waitForText("Select your Slot")
        waitForText("2027-01-10 18:00")
    }

    @Test
    @FromNotification("LIVE_WEBINAR")
    fun liveWebinarPushOffersTheSlotsAndRegisters() {
        waitForText("Select your Slot")
        waitForText("2027-01-11 11:00")
        compose.onNodeWithText("Raising a curious toddler").assertExists()
        // The last slot scrolls up from under the Register Now button.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Select your Slot"))).performScrollToIndex(3)
        compose.onNodeWithText("2027-01-11 11:00").performClick()
        compose.onNodeWithText("Register Now").performClick()
        waitForText("You are successfully registered to upcoming live webinar")
        val registration = BackendStandIn.rows("webinarRegistrations").single()
        assertEquals(1001L, registration.get("userId").asLong)
        assertEquals(502L, registration.get("scheduleId").asLong)
        assertEquals(1L, registration.get("webinarId").asLong)
    }

    @Test
    @FromNotification("LIVE_WEBINAR")
    fun liveWebinarSlotsSheetShowsTheWebinarsTitle() {
        waitForText("Select your Slot")
        // The title is drawn at a size one can read, not at zero.
        val layout = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText("Raising a curious toddler").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
        assertTrue(layout.single().layoutInput.style.fontSize.value > 0f)
    }

    @Test
    @FromNotification("GRANDMAA_TIP")
    fun grandmaTipsListAndDetail() {
        waitForText("Blocked nose")
        compose.onNodeWithText("Teething pain").assertExists()
        tapToNavigate("Blocked nose")
        waitForText("Symptoms")
        compose.onNodeWithText("Remedies").assertExists()
        // The free program has no translation.
        assertTrue(compose.onAllNodes(hasText("Translate")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun shortsPageThroughAndMarkRead() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Shorts") and isSelectable()).performClick()
        waitForText("Why naps matter")
        compose.onRoot().performTouchInput { swipeUp(startY = height * 0.7f, endY = height * 0.2f) }
        waitForText("A calm bedtime")
        // Another category: the article paged to is sent as read before its list loads.
        compose.onNodeWithText("Play").performClick()
        waitForText("Peekaboo and memory")
        compose.waitUntil(10_000) { BackendStandIn.rows("contentViews").any { it.get("contentId").asString == "s2" } }
        assertTrue(BackendStandIn.rows("contentViews").all { it.get("contentType").asString == "SHORT" && it.get("userId").asLong == 1001L })
    }

    @Test
    fun reelsFromTheCommunityBarAndLikeOne() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Community") and isSelectable()).performClick()
        // The community's bar has the Reels tab.
        waitForText("Reels")
        compose.onNode(hasText("Reels") and isSelectable()).performClick()
        waitForText("Three signs your baby is ready for solids")
        compose.onNodeWithText("Dr. Kavya Rao").assertExists()
        compose.onAllNodesWithContentDescription("Like")[0].performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("communityReactions").isNotEmpty() }
        val like = BackendStandIn.rows("communityReactions").single()
        assertEquals("post-reel-1", like.get("itemId").asString)
        assertEquals("POST", like.get("feature").asString)
        // A second tap takes the like back.
        compose.onNodeWithContentDescription("Unlike").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("communityReactions").isEmpty() }
    }
}
