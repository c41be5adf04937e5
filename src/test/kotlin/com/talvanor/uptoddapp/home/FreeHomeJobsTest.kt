/*
 * Runs the free user's home screens end to end under Robolectric. Each test starts from the splash
 * of the session JobTestBase is given, and waits for the greeting or a card before acting.
 * Assertions read the UI through the compose rule and the backend's state through
 * BackendStandIn.rows, whose rows are read field by field with get. The three tour tests share
 * openTheProgramTour. It must run first, because the tour is reached only through the unlock card
 * and then the View App button. Real-time sleeps sit before taps that follow a navigation.
 */
package com.talvanor.uptoddapp.home

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * The free program's home: a signed-in free user goes from the splash to it, with its bottom bar
 * and feature cards, and rates the app from its rating prompt (once).
 */
@RunWith(RobolectricTestRunner::class)
class FreeHomeJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    @Test
    fun freeUserLandsOnFreeHomeWithBottomBarAndCards() {
        waitForText("Hi Asha Verma")
        // Tab labels are matched only among selectable nodes, so the same words shown as plain
        // text elsewhere on the home cannot satisfy the check.
        listOf("Home", "Community", "Music", "Food Plan", "Shorts").forEach { compose.onNode(hasText(it) and isSelectable()).assertExists() }
        compose.onNodeWithText("Today's Plan").assertExists()
        compose.onNodeWithText("Expert Tip: Tummy time builds strong shoulders").assertExists()
        compose.onNodeWithText("Kabir, 8 months").assertExists()
        // The unread notifications of this user at the stand-in are counted on the bell's badge.
        val unread = BackendStandIn.rows("notifications").count { it.get("userId").asString == "1001" && !it.get("isViewed").asBoolean }
        // The badge is found by the count rendered as text. With three unread rows it looks for a
        // node reading "3", and with none it looks for "0". onNodeWithText fails when the text
        // matches more than one node, so the count must be unique on the screen.
        compose.onNodeWithText("$unread").assertExists()
    }

    @Test
    fun ratingFromTheHomePromptIsStoredAndThanked() {
        waitForText("Enjoying the App?")
        // Index 4 picks the fifth node carrying this content description. The stored rating of 4
        // checked below is the value that tap has to produce.
        compose.onAllNodesWithContentDescription("image description")[4].performClick()
        // The review field is found by its placeholder text.
        compose.onNode(hasText("Write a review..")).performTextInput("Lovely daily tips")
        compose.onNodeWithContentDescription("store").performClick()
        waitForText("Thank you for rating Us")
        // single() also proves that exactly one rating row was stored, so a repeated submit fails
        // here.
        val rating = BackendStandIn.rows("appRatings").single()
        assertEquals("1001", rating.get("userId").asString)
        assertEquals(4, rating.get("rating").asInt)
        assertEquals("Lovely daily tips", rating.get("comment").asString)
        // The rating is tied to the user and to the free program's type.
        assertEquals("INTRO_PROGRAM", rating.get("programType").asString)
        // Back on the home, a user who has rated is not asked again.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Hi Asha Verma")
        // onAllNodes with fetchSemanticsNodes returns an empty list instead of failing. Both the
        // prompt text and its store button must be gone.
        assertTrue(compose.onAllNodes(hasText("Enjoying the App?")).fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodes(hasContentDescription("store")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theExpertTipCardPlaysItsVideoOnTheHowToUseScreen() {
        waitForText("Expert Tip: Tummy time builds strong shoulders")
        compose.onNodeWithText("Expert Tip: Tummy time builds strong shoulders").performClick()
        // The how-to-use screen titles the tip without the card's "Expert Tip: " prefix, so that
        // shorter text is awaited.
        waitForText("Tummy time builds strong shoulders")
        compose.onNodeWithText("Tummy time builds strong shoulders").assertExists()
        // The tip's video reached the player: no "no video" notice.
        assertTrue(compose.onAllNodes(hasText("No Video Found To Play!!")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun anAppOlderThanTheSupportedVersionIsSentToTheUpdateScreen() {
        // The stand-in supports Android 1.0 and later; this install is 0.9.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9"
        waitForText("App Update Required")
        // The update screen is recognised by its button as well as its heading.
        compose.onNodeWithText("Update").assertExists()
    }

    @Test
    fun todaysPlanIsLockedOnTheFreeProgramAndLeadsToThePlans() {
        waitForText("Today's Plan")
        tapToNavigate("Today's Plan")
        waitForText("To do List for Today")
        compose.onNodeWithText("Memory Booster").assertExists()
        // Real time passes before the tap, as the purchase test does after a navigation.
        Thread.sleep(600)
        // Index 1 takes the second "Fill Kit Form" node. On the free home's plan it opens the plan
        // picker, which is then confirmed by the one-month plan title.
        compose.onAllNodesWithText("Fill Kit Form")[1].performClick()
        waitForText("Choose Your Plan")
        waitForText("Premium Parenting - 1 Month")
    }

    /**
     * Walks from the home to the tour through the unlock card and then View App. Each is scrolled
     * into view before it is tapped, with a real-time pause before each tap. Callers rely on the
     * helper ending with "Program Tour" shown.
     */
    private fun openTheProgramTour() {
        waitForText("Unlock the full program")
        Thread.sleep(600)
        compose.onNodeWithText("Unlock the full program").performScrollTo().performClick()
        waitForText("View App")
        Thread.sleep(600)
        compose.onNodeWithText("View App").performScrollTo().performClick()
        waitForText("Program Tour")
    }

    @Test
    fun theProgramTourShowsAPaidFeatureLocked() {
        openTheProgramTour()
        // The tour's scrollable container is found by its scroll action. It is scrolled until the
        // Music item is present, so an item not yet composed can still be reached.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasContentDescription("Music"))
        compose.onNodeWithContentDescription("Music").performClick()
        waitForText("Unlock 30+ music tracks")
        compose.onNodeWithText("Book a session").assertExists()
    }

    @Test
    fun theTourListsItsSessionsAndAnItemsDetailKeepsItsVideoLocked() {
        openTheProgramTour()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Recorded sessions with our experts"))
        Thread.sleep(600)
        // [0] is the first View All after the scroll, the one that opens the sessions list. For
        // this free user that list's header reads 0/0 Completed.
        compose.onAllNodesWithText("View All")[0].performClick()
        waitForText("0/0 Completed")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Handling Baby with Premature Birth"))
        tapToNavigate("Handling Baby with Premature Birth")
        waitForText("SESSION")
        compose.onNodeWithText("Handling Baby with Premature Birth").assertExists()
        // The content description ends with a space, and the match is exact.
        compose.onNodeWithContentDescription("play icons ").performClick()
        waitForText("This feature is locked")
        compose.onNodeWithText("Book a session").assertExists()
    }

    @Test
    fun todaysPlanFromTheTourShowsALockedItemInPlaceInsteadOfThePlans() {
        openTheProgramTour()
        tapToNavigate("Start Now")
        waitForText("To do List for Today")
        Thread.sleep(600)
        // This is the same second "Fill Kit Form" tap as on the home's plan. Reached from the
        // tour, it must show the lock in place, and the absence of the plan picker is what tells
        // the two paths apart.
        compose.onAllNodesWithText("Fill Kit Form")[1].performClick()
        waitForText("Book a session")
        assertTrue(compose.onAllNodes(hasText("Choose Your Plan")).fetchSemanticsNodes().isEmpty())
    }
}
