/*
 * Walks the Stories flow as a paid user in one ordered test: scrolling to the home tile, listing,
 * searching, opening a story, then liking and favouriting it. Each screen is reached from the
 * previous one, so the steps cannot be reordered. Results are checked both on screen and in the
 * likes and favorites rows of BackendStandIn. Each backend check polls until a row appears,
 * because the saves complete asynchronously.
 */
package com.talvanor.uptoddapp.music

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * Stories: a premium user opens Stories from the home's tiles, sees the stand-in's stories, searches
 * them, opens one (its text to read along), likes it and marks it a favourite, both stored at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    @Test
    fun listAndDetailWithLikeAndFavourite() {
        waitForText("Stories")
        // The tile may start off screen, so it is scrolled into view before the tap.
        compose.onNodeWithText("Stories").performScrollTo()
        tapToNavigate("Stories")
        waitForText("Owl Who Could Not Sleep")
        compose.onNodeWithText("The Brave Little Boat").assertExists()
        // Typing in the search narrows the list to the stories whose title holds the text.
        compose.onNode(hasSetTextAction()).performTextInput("owl")
        // Waits for the other title to disappear rather than asserting at once, since the filter
        // applies after the input.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("The Brave Little Boat")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Owl Who Could Not Sleep").assertExists()
        tapToNavigate("Owl Who Could Not Sleep")
        waitForText("Read Along")
        compose.onNodeWithText("An owl finds out why nights are for the moon.").assertExists()

        // The thumbs beside the title: up first, then down.
        compose.onAllNodesWithContentDescription("image description")[0].performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("likes").isNotEmpty() }
        val like = BackendStandIn.rows("likes").single()
        assertEquals("STORY", like.get("feature").asString)
        assertEquals(2L, like.get("itemId").asLong)
        assertTrue(like.get("isLiked").asBoolean)

        // A substring match finds the button whatever else its text holds.
        compose.onNodeWithText("Mark as Favorite", substring = true).performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("favorites").isNotEmpty() }
        assertEquals(2L, BackendStandIn.rows("favorites").single().get("itemId").asLong)
        // The label changing confirms the app took the backend's answer, not only that the request
        // was sent.
        waitForText("Marked as Favorite")
    }
}
