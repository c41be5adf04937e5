/*
 * One test uses the composer twice from the feed. It first posts an empty draft and then a written
 * one, and then asks an anonymous question. myPosts reads only the communityPosts rows with userId
 * 1001, so other members' posts in the table do not count. The question is picked out by its
 * caption, because by then two rows match.
 */
package com.talvanor.uptoddapp.community

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * Writing to the community from the feed's ask button: an empty post is not sent; a post and a
 * question asked secretly go to the stand-in and show in the feed after. (One test: the composer
 * hands the camera a file through the app's FileProvider, whose roots Android works out once per
 * process.)
 */
@RunWith(RobolectricTestRunner::class)
class CommunityPostJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    /**
     * openComposer taps the ask button, waits for the chosen menu entry, and taps it; Create Post
     * and Ask Anything lead to different composers.
     */
    private fun openComposer(choice: String) {
        compose.onNodeWithContentDescription("Ask Query Icon").performClick()
        waitForText(choice)
        compose.onNodeWithText(choice).performClick()
    }

    /**
     * Only rows whose userId is 1001 count.
     */
    private fun myPosts() = BackendStandIn.rows("communityPosts").filter { it.get("userId").asString == "1001" }

    @Test
    fun writeAPostAndAskAQuestionThenSeeThemInTheFeed() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Community") and isSelectable()).performClick()
        waitForText("Rohan Mehta")

        openComposer("Create Post")
        waitForText("New Post")
        // Nothing written: the post is not sent and the composer stays.
        compose.onNodeWithText("Post").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("New Post").assertExists()
        // No row may be written for the empty attempt.
        assertTrue(myPosts().isEmpty())

        compose.onNode(hasSetTextAction()).performTextInput("Our first walk in the park today")
        compose.onNodeWithText("Post").performClick()
        // Back on the feed, which loads again with the new post first.
        waitForText("Asha Verma")
        val post = myPosts().single()
        assertEquals("Our first walk in the park today", post.get("caption").asString)
        // A plain post is stored with a JSON null category, while the question below is stored as
        // Query.
        assertTrue(post.get("category").isJsonNull)
        assertEquals(0, post.get("isAnonymous").asInt)
        // The post counts as the community feature done.
        compose.waitUntil(5_000) { BackendStandIn.rows("communityCompletions").any { it.get("postId").asString == post.get("id").asString } }

        openComposer("Ask Anything")
        waitForText("Post Query")
        compose.onNode(hasSetTextAction()).performTextInput("Is it fine to skip the evening nap?")
        compose.onNodeWithText("Ask Secretly (Hide my name)").performClick()
        compose.onNodeWithText("Post").performClick()
        // The feed shows the question under Anonymous instead of the user's name.
        waitForText("Anonymous")
        val question = myPosts().single { it.get("caption").asString == "Is it fine to skip the evening nap?" }
        assertEquals("Query", question.get("category").asString)
        // Asking secretly stores isAnonymous as 1; the plain post above stored 0.
        assertEquals(1, question.get("isAnonymous").asInt)
    }
}
