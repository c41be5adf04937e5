/*
 * Drives the community feed's story row with Compose test actions and checks each outcome in
 * BackendStandIn's rows as well as on screen. Every test reaches the feed through openFeed, opens
 * a story by its author's tile or the Your Story tile, and then waits on the UI and on stored
 * reactions, viewedBy lists or the stories table. Seen-marking and moving to the next story are
 * driven by advancing the Compose main clock, not by real waiting.
 */
package com.talvanor.uptoddapp.community

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvanor.uptoddapp.BuildConfig
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * The stories of the feed's first row: one is viewed, liked and marked seen; a video story plays
 * in the community player; the user deletes their own.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityStoriesJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    /**
     * Matches the tab as a selectable node as well as by its text, so the tap lands on the tab.
     * The last wait, on an author's name, means the feed has loaded before a test goes on.
     */
    private fun openFeed() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Community") and isSelectable()).performClick()
        waitForText("Rohan Mehta")
    }

    /**
     * Returns the stored story with that id, or null when none matches. deleteOwnStory polls for
     * that null after deleting.
     */
    private fun story(id: String) = BackendStandIn.rows("communityStories").singleOrNull { it.get("id").asString == id }

    /**
     * The seed is keyed on the test method's name. Renaming eachOfTwoStoriesShownIsMarkedSeen
     * drops the second story, and that test's later waits time out.
     */
    override fun beforeLaunch(testName: String) {
        if (testName == "eachOfTwoStoriesShownIsMarkedSeen") writeOwnStory()
    }

    /** A second story the user added earlier (from another device), straight to the stand-in. */
    private fun writeOwnStory() {
        // Posted as the signed-in user, so the story is theirs and shows under Your Story after
        // the seeded one.
        postAsUser(BuildConfig.BASE_URL_V2 + "users/community/stories", """{"stories":[{"caption":"Evening walk by the lake."}]}""")
    }

    /**
     * True when the story with that caption lists 1001 in viewedBy. single throws if the caption
     * is missing or repeated, which fails the test at once instead of letting waitUntil keep
     * polling.
     */
    private fun seenByUser(caption: String) = BackendStandIn.rows("communityStories")
        .single { it.get("caption").asString == caption }.getAsJsonArray("viewedBy").any { it.asString == "1001" }

    @Test
    fun viewAStoryLikeItAndItIsMarkedSeen() {
        openFeed()
        // The first "Leena Das" is her story in the row; the second her post.
        compose.onAllNodesWithText("Leena Das")[0].performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Colourful plates make meals fun.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("favorites_ic").performClick()
        compose.waitUntil(5_000) {
            // The reaction must carry feature STORY, the story's id and the user's id. A like
            // stored under another feature leaves this wait to time out.
            BackendStandIn.rows("communityReactions").any { it.get("feature").asString == "STORY" && it.get("itemId").asString == "story-1" && it.get("userId").asString == "1001" }
        }
        // After two seconds on screen the story counts as seen.
        compose.mainClock.advanceTimeBy(2_100)
        // The !! makes a missing story fail the test rather than keep the wait polling.
        compose.waitUntil(5_000) { story("story-1")!!.getAsJsonArray("viewedBy").any { it.asString == "1001" } }
    }

    @Test
    fun eachOfTwoStoriesShownIsMarkedSeen() {
        openFeed()
        compose.onNodeWithText("Your Story").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Sunday morning cuddles.")).fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.advanceTimeBy(2_100)
        compose.waitUntil(5_000) { seenByUser("Sunday morning cuddles.") }
        // Five seconds on a story, and the next one shows; it too counts as seen after two seconds.
        compose.mainClock.advanceTimeBy(3_000)
        // Counting from when the first story showed, 2,100 plus 3,000 is 5,100 ms, just past the
        // five seconds after which the next story shows.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Evening walk by the lake.")).fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.advanceTimeBy(2_100)
        compose.waitUntil(5_000) { seenByUser("Evening walk by the lake.") }
    }

    @Test
    fun playAVideoStory() {
        openFeed()
        compose.onAllNodesWithText("Leena Das")[0].performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Colourful plates make meals fun.")).fetchSemanticsNodes().isNotEmpty() }
        // Her story is a video: its still carries a play button that opens the community player.
        Thread.sleep(600)
        compose.onNodeWithContentDescription("play").performClick()
        compose.waitUntil(5_000) {
            // The player counts as open when the story's caption is gone and a Community title
            // shows.
            compose.onAllNodes(hasText("Colourful plates make meals fun.")).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasText("Community")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Back Arrow").assertExists()
    }

    @Test
    fun deleteOwnStory() {
        openFeed()
        compose.onNodeWithText("Your Story").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Sunday morning cuddles.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("IC_three_dot").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(5_000) { story("story-2") == null }
        // Back on the feed.
        waitForText("Rohan Mehta")
        // Of the two seeded stories, only story-1, the other author's, is left.
        assertEquals(1, BackendStandIn.rows("communityStories").size)
    }
}
