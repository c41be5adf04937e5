/*
 * Opens a single community post the way a push does, by putting its id in the launch intent, and
 * then likes it, comments on it, edits and deletes the comment, replies to a comment and deletes a
 * post. beforeLaunch picks the id for each test: seeded post-1, or a post created through the API
 * so that it belongs to the user. Each action is confirmed by polling BackendStandIn's tables
 * through rows and stored, which also drain the main looper while waiting.
 */
package com.talvanor.uptoddapp.community

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.JsonParser
import com.talvanor.uptoddapp.BuildConfig
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * One post, opened from its push (the app's link to a post): it shows with its comments; the user
 * likes it, comments, edits and deletes the comment, replies to a comment, and deletes a post of
 * their own.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityViewPostJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    override fun beforeLaunch(testName: String) {
        // deleteOwnPost gets a post the user wrote just before launch; every other test opens
        // post-1.
        val postId = if (testName == "deleteOwnPost") writeOwnPost() else "post-1"
        launch.putExtra(TalvanorMainActivity.FCM_ITEM_ID, postId)
    }

    /** A post the user wrote earlier (from another device), straight to the stand-in. */
    private fun writeOwnPost(): String {
        val reply = postAsUser(BuildConfig.BASE_URL_V2 + "users/community/posts", """{"caption":"Our garden walk today"}""")
        // The new id is read from data.id in the JSON reply. A reply of another shape throws here
        // and fails the test before launch.
        return JsonParser.parseString(reply).asJsonObject.getAsJsonObject("data").get("id").asString
    }

    /**
     * Keeps rows whose every named field equals the given string. A missing or JSON-null field
     * reads as null and never matches, and with no pairs every row is kept. For example, "itemId"
     * to "post-1" keeps only rows on that post.
     */
    private fun rows(table: String, vararg match: Pair<String, String>) =
        BackendStandIn.rows(table).filter { row -> match.all { (k, v) -> row.get(k)?.takeUnless { it.isJsonNull }?.asString == v } }

    /** Waits for what the app sends to be stored; its view models go on on the main looper. */
    private fun stored(condition: () -> Boolean) {
        // waitForIdle lets Compose settle first. Each poll then idles the Robolectric main looper,
        // so work queued there runs before the condition is read.
        compose.waitForIdle()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()
        }
    }

    private fun send(text: String) {
        // Replacement clears what the field held, so the edited text wholly replaces the old one.
        // onNode needs exactly one editable node on screen, or it throws.
        compose.onNode(hasSetTextAction()).performTextReplacement(text)
        compose.onNodeWithContentDescription("Add Comment").performClick()
    }

    @Test
    @FromNotification("COMMUNITY_POST")
    fun viewAPostLikeItThenCommentEditAndDelete() {
        // The post (its caption is a TextView) by its writer, and its comment.
        waitForText("Dr. Kavya Rao")
        waitForText("This worked for us too, thank you!")

        // Like and then Unlike check both ways: the reaction row must appear and then be removed
        // from the store.
        compose.onNodeWithContentDescription("Like").performClick()
        stored { rows("communityReactions", "itemId" to "post-1", "userId" to "1001").isNotEmpty() }
        compose.onNodeWithContentDescription("Unlike").performClick()
        stored { rows("communityReactions", "itemId" to "post-1", "userId" to "1001").isEmpty() }

        send("We tried it tonight")
        waitForText("We tried it tonight")
        stored { rows("communityComments", "itemId" to "post-1", "userId" to "1001").isNotEmpty() }

        compose.onNodeWithContentDescription("Comment Options").performClick()
        compose.onNodeWithText("Edit").performClick()
        send("We tried it tonight: asleep by eight")
        // Matching on the new content proves the stored comment was updated, not only the screen.
        stored { rows("communityComments", "content" to "We tried it tonight: asleep by eight").isNotEmpty() }

        compose.onNodeWithContentDescription("Comment Options").performClick()
        compose.onNodeWithText("Delete").performClick()
        stored { rows("communityComments", "itemId" to "post-1", "userId" to "1001").isEmpty() }
    }

    @Test
    @FromNotification("COMMUNITY_POST")
    fun replyToAComment() {
        waitForText("This worked for us too, thank you!")
        compose.onNodeWithText("Reply").performClick()
        waitForText("Replies")
        waitForText("Glad it helped.")
        // The reply is typed into the thread's field, and its send control is labelled Share
        // Information, not Add Comment.
        compose.onNode(hasSetTextAction()).performTextInput("Same here!")
        compose.onNodeWithContentDescription("Share Information").performClick()
        // A reply is stored as a comment whose parentId is the comment replied to. single below
        // also proves it was stored once.
        stored { rows("communityComments", "parentId" to "comment-1", "userId" to "1001").isNotEmpty() }
        assertEquals("Same here!", rows("communityComments", "parentId" to "comment-1", "userId" to "1001").single().get("content").asString)
    }

    @Test
    @FromNotification("COMMUNITY_POST")
    fun deleteOwnPost() {
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Post Options").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Post Options").performClick()
        waitForText("Delete")
        compose.onNodeWithText("Delete").performClick()
        // The post is found by its caption because its id was only known inside beforeLaunch.
        stored { rows("communityPosts", "caption" to "Our garden walk today").isEmpty() }
    }
}
