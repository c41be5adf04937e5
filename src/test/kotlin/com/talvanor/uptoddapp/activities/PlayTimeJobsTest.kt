package com.talvanor.uptoddapp.activities

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * The premium program's play-time activities, from the home's PlayTime Engagement tile: the list
 * with its progress, an activity's detail, customising it (the request the stand-in keeps, after
 * which the activity waits for its customised form), and marking one done with a rating.
 */
@RunWith(RobolectricTestRunner::class)
class PlayTimeJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    private val userId get() = BackendStandIn.user("asha.verma@example.com").get("id").asLong

    /** Opens the list from the home and scrolls to its last activity. */
    private fun openPlayTime() {
        waitForText("PlayTime Engagement")
        // A 600 ms real-time pause before the navigating tap.
        Thread.sleep(600)
        compose.onNodeWithText("PlayTime Engagement").performScrollTo().performClick()
        waitForText("Peekaboo and object permanence")
        // Scrolling to the last activity brings the whole list into composition before the tests
        // look for items.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Tummy time rolls"))
    }

    @Test
    fun listShowsTheStagesActivitiesAndADetailIsCustomised() {
        openPlayTime()
        // "0/2" means two activities, with none done yet.
        compose.onNodeWithText("0/2 Completed").assertExists()
        tapToNavigate("Tummy time rolls")
        waitForText("rolled towel")
        tapToNavigate("Customize")
        waitForText("How should we change this activity")
        // The translate option is not offered among the customise choices.
        compose.onNodeWithText("Translate this activity").assertDoesNotExist()
        compose.onNodeWithText("Make it easier for my baby").performClick()
        compose.onNodeWithText("Customized Now").performScrollTo().performClick()
        waitForText("We are customising")
        // Exactly one request is stored, for activity 402 and this user, with the "easier" query
        // type.
        val request = BackendStandIn.rows("personalisationRequests").single()
        assertEquals(402L, request.get("itemId").asLong)
        assertEquals("EASIER_ACTIVITY", request.get("queryType").asString)
        assertEquals(userId, request.get("userId").asLong)
    }

    @Test
    fun theProgressHeaderIsShownOverTheList() {
        openPlayTime()
        // `useUnmergedTree` finds the text inside its merged parent. `assertIsDisplayed` checks
        // that it is actually on screen, not covered by the list.
        compose.onNodeWithText("0/2 Completed", useUnmergedTree = true).assertIsDisplayed()
    }

    /** From the play time list, Mark as done on its first activity, which asks for a rating. */
    private fun openFirstActivityRating() {
        openPlayTime()
        // The list is scrolled back to the first activity before its button is pressed.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Peekaboo and object permanence"))
        Thread.sleep(600)
        compose.onAllNodes(hasText("Mark as done"))[0].performClick()
        waitForText("Please Rate the Activity")
    }

    @Test
    fun anActivityIsMarkedDoneWithItsRatingAndDifficulty() {
        openFirstActivityRating()
        // The fourth of the nodes is tapped. The stored rating of 4 matches it.
        compose.onAllNodesWithContentDescription("image description")[3].performScrollTo().performClick()
        compose.onNodeWithText("Easy").performScrollTo().performClick()
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        // The header counts the new completion as 1/2.
        waitForText("1/2 Completed")
        val done = BackendStandIn.rows("featureCompletions").single()
        assertEquals("ACTIVITY_PODCAST", done.get("feature").asString)
        assertEquals(401L, done.get("itemId").asLong)
        assertEquals(4L, done.get("rating").asLong)
        assertEquals("EASY", done.get("difficulty").asString)
        compose.onNodeWithText("Completed").assertExists()
    }

    @Test
    fun submittingADifficultyWithoutAStarAsksForTheRating() {
        openFirstActivityRating()
        // Only a difficulty is picked, with no star.
        compose.onNodeWithText("Easy").performScrollTo().performClick()
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        waitForText("Please Select the Difficulty Level")
        // Without a rating, nothing is stored.
        assertTrue(BackendStandIn.rows("featureCompletions").isEmpty())
    }
}
