package com.talvanor.uptoddapp.community

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import android.os.Looper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn

/**
 * The community feed, from the free home's Community tab: its stories row and posts, liking a
 * post, commenting on it, voting in a poll and seeing its votes, reporting a post and sharing one.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityFeedJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    private fun openFeed() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Community") and isSelectable()).performClick()
        waitForText("Rohan Mehta")
    }

    /**
     * rows keeps the rows of a table whose given fields all equal the given strings. A missing
     * field or a JSON null never matches, and with no pairs every row is kept. For example,
     * rows("communityReactions", "itemId" to "post-3") keeps only the reactions on that post.
     */
    private fun rows(table: String, vararg match: Pair<String, String>) =
        BackendStandIn.rows(table).filter { row -> match.all { (k, v) -> row.get(k)?.takeUnless { it.isJsonNull }?.asString == v } }

    @Test
    fun feedShowsStoriesAndPostsAndLikesAPost() {
        openFeed()
        // The stories row: the user's own circle, then the members with stories.
        compose.onNodeWithText("My Profile").assertExists()
        // Leena Das has a story and the newest post.
        assertEquals(2, compose.onAllNodes(hasText("Leena Das")).fetchSemanticsNodes().size)
        // Newest post first: Leena Das's question, then the poll, then the tip.
        compose.onNodeWithText("Favourite first food?").assertExists()
        // Index 0 is the Like of the first post in the feed, the newest one.
        compose.onAllNodesWithContentDescription("Like")[0].performClick()
        compose.waitForIdle()
        compose.waitUntil(5_000) { rows("communityReactions", "itemId" to "post-3", "userId" to "1001").isNotEmpty() }
        // The reaction on this post is stored with POST as its feature.
        assertEquals("POST", rows("communityReactions", "itemId" to "post-3").single().get("feature").asString)
        // Scrolled away to the last post and back, the post still shows its like, and its heart unlikes.
        val feed = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        feed.performScrollToIndex(5)
        compose.waitForIdle()
        feed.performScrollToIndex(0)
        compose.waitForIdle()
        // Once liked, the heart carries the Unlike description. Tapping it must remove the
        // reaction row.
        compose.onNodeWithContentDescription("Unlike").performClick()
        compose.waitForIdle()
        compose.waitUntil(5_000) { rows("communityReactions", "itemId" to "post-3").isEmpty() }
    }

    @Test
    fun commentOnAPostShowsInItsCommentsAndIsStored() {
        openFeed()
        // The first post's comment button opens its comments.
        compose.onAllNodesWithContentDescription("Comment")[0].performClick()
        waitForText("Write a comment")
        compose.onNode(hasSetTextAction()).performTextInput("Half a cup spread over the day")
        // The send icon, found by its content description.
        compose.onNodeWithContentDescription("Share Information").performClick()
        waitForText("Half a cup spread over the day")
        compose.waitUntil(5_000) { rows("communityComments", "itemId" to "post-3", "userId" to "1001").isNotEmpty() }
        val comment = rows("communityComments", "itemId" to "post-3", "userId" to "1001").single()
        assertEquals("Half a cup spread over the day", comment.get("content").asString)
        // A top-level comment has a parentId that is present but JSON null. If the field were
        // missing, get would return null and this line would fail.
        assertTrue(comment.get("parentId").isJsonNull)
    }

    @Test
    fun voteInAPollThenSeeItsVotes() {
        openFeed()
        // Choosing a poll option records the vote at once; no submit step follows.
        compose.onNodeWithText("Mashed banana").performScrollTo().performClick()
        compose.waitUntil(5_000) { rows("communityPollVotes", "userId" to "1001").isNotEmpty() }
        // The vote holds the chosen option's id for that poll.
        assertEquals("poll-post-2-1", rows("communityPollVotes", "pollId" to "poll-post-2").single().get("optionId").asString)
        compose.onNodeWithText("View Votes").performScrollTo().performClick()
        waitForText("Poll Votes")
        // After the vote, one option shows the single vote and another shows none.
        waitForText("1 Votes")
        compose.onNodeWithText("0 Votes").assertExists()
    }

    @Test
    fun reportSomeoneElsesPost() {
        openFeed()
        // The menu of the first post, which is not the user's own.
        compose.onAllNodesWithContentDescription("Post Options")[0].performClick()
        waitForText("Report")
        compose.onNodeWithText("Report").performClick()
        compose.waitUntil(5_000) { rows("communityReports", "itemId" to "post-3").isNotEmpty() }
        val report = rows("communityReports", "itemId" to "post-3").single()
        assertEquals("1001", report.get("userId").asString)
        assertEquals("POST", report.get("feature").asString)
        // The toast is posted to the main looper. Idling the looper inside the wait lets it be
        // shown before its text is read.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "This Post is Reported" }
    }

    @Test
    fun shareAPostOpensTheShareSheetWithItsLink() {
        openFeed()
        compose.onAllNodesWithContentDescription("Share")[0].performClick()
        compose.waitUntil(5_000) { rows("featureShares", "userId" to "1001").isNotEmpty() }
        assertEquals("post-3", rows("featureShares", "feature" to "COMMUNITY").single().get("itemId").asString)
        var chooser: Intent? = null
        // nextStartedActivity consumes the intent it returns, so the first non-null result is kept
        // in chooser.
        compose.waitUntil(5_000) { shadowOf(compose.activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the actual send intent in its EXTRA_INTENT extra.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text carries a link that names the feature and the post's id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("COMMUNITY_POST?itemId=post-3"))
    }
}
