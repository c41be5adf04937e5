package com.talvanor.uptoddapp.activities

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.login.PHONE
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The premium program's kit tutorials, from the home's feature search: the toy categories and the
 * month the baby has reached with its kit activities by category (a later month stays locked); a
 * kit activity's detail, marked done with its rating; a toy category's stories builder: its toys,
 * a toy's stories (searched) and a story's description.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class KitTutorialsJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    /** Searches the home's features for the kit tutorials and opens them on the baby's month. */
    private fun openKitTutorials() {
        waitForText("Search features")
        compose.onNodeWithText("Search features").performScrollTo().performClick()
        // Matching the set-text action together with the placeholder text picks the editable field
        // itself. Text alone could also match a node that takes no input.
        compose.onNode(hasSetTextAction() and hasText("Search features")).performTextInput("Tutorial")
        waitForText("Kit Tutorial")
        tapToNavigate("Kit Tutorial")
        waitForText("Kit Activity Tutorials")
        // The baby is 8 months old: month 8 of months 7 to 9.
        waitForText("Crinkle Paper Hunt")
    }

    @Test
    fun theBabysMonthShowsItsActivitiesAndALaterMonthIsLocked() {
        openKitTutorials()
        compose.onNodeWithText("Water Bottle Shaker").assertExists()
        compose.onNodeWithText("Motor Skills").assertExists()
        // This activity must not show on the baby's month. The test therefore checks that the list
        // is limited to that month, not merely that it contains the expected names.
        compose.onNodeWithText("Texture Touch Walk").assertDoesNotExist()
        compose.onNodeWithContentDescription("Story Builder").assertExists()

        // Month 9 lies past the baby's month. A substring match finds its label, and tapping it
        // shows the locked message instead of activities.
        compose.onNodeWithText("Month 9", substring = true).performClick()
        waitForText("These activities will be available once your baby reaches this age.")
    }

    @Test
    fun kitUsageOpensTheKitsUsageGuide() {
        openKitTutorials()
        compose.onNodeWithText("Kit Usage").performClick()
        // Kit Usage starts another activity rather than a screen in this one. Robolectric records
        // that start, and the guide's address is read from its PdfUrl extra.
        val viewer = shadowOf(compose.activity).nextStartedActivity
        assertEquals("https://media.example.com/kit/usage-guide.pdf", viewer.getStringExtra("PdfUrl"))
    }

    @Test
    fun aKitActivityIsOpenedAndMarkedDoneWithItsRating() {
        openKitTutorials()
        tapToNavigate("Crinkle Paper Hunt")
        waitForText("Baby Age 8 (Month)")
        compose.onNodeWithText("Rattle Set").assertExists()
        compose.onNodeWithText("Material Required").assertExists()

        tapToNavigate("Mark as Done", substring = true)
        waitForText("Please Rate the Activity")
        // The star icons share the description "image description", so index 3 is the fourth star.
        // That is why the stored rating below is 4.
        compose.onAllNodesWithContentDescription("image description")[3].performScrollTo().performClick()
        compose.onNodeWithText("Easy").performScrollTo().performClick()
        // Submit is tapped only after both a star and a difficulty are chosen. With the difficulty
        // alone, the prompt stays; the play-time tests check that case.
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        // Back on the activity, now done: its rating card.
        waitForText("Share your progress on Community")
        val done = BackendStandIn.rows("featureCompletions").single()
        // A kit activity's completion is stored under its own feature value, apart from the
        // play-time activities and sessions, which share the same table.
        assertEquals("KIT_ACTIVITY", done.get("feature").asString)
        assertEquals(7201L, done.get("itemId").asLong)
        assertEquals(4L, done.get("rating").asLong)
    }

    @Test
    fun aToyCategoryShowsItsToysAndAToysStories() {
        openKitTutorials()
        // A pause before the Story Builder tap, which navigates.
        Thread.sleep(600)
        compose.onNodeWithContentDescription("Story Builder").performClick()
        waitForText("Farm Friends Story Set")
        tapToNavigate("Farm Friends Story Set")
        waitForText("The Sleepy Cow")
        compose.onNodeWithText("How to Use Story Builder?").assertExists()
        // Typing into the story search filters the toy's stories: the matching story appears and
        // the others, such as The Sleepy Cow, drop out.
        compose.onNode(hasSetTextAction()).performTextInput("Duck")
        waitForText("Duck Finds a Puddle")
        compose.onNodeWithText("The Sleepy Cow").assertDoesNotExist()

        tapToNavigate("Duck Finds a Puddle")
        // The story's own screen; its description text is checked in full below.
        waitForText("Description")
        compose.onNodeWithText("A little duck splashes through the farm looking for the biggest puddle.").assertExists()
    }
}
