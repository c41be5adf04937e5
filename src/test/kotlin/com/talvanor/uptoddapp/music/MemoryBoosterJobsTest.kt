/*
 * Runs one long test through a premium user's Brain Booster: list, detail, like, play and stop.
 * The booster service is bound through connectBoundServices before the home opens, since the
 * player stays with the first service it gets. The like is checked in BackendStandIn's likes rows,
 * and playback through the player repository and the service's foreground notification. The stop
 * is driven by building the notification action's receiver and calling onReceive by hand.
 */
package com.talvanor.uptoddapp.music

import android.content.BroadcastReceiver
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvanor.uptoddapp.host.domain.network.service.MemoryBoosterService
import com.talvanor.uptoddapp.host.domain.repository.booster.MemoryBoosterMusicPlayRepository
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * Memory boosters: a premium user opens Brain Booster from the home's tiles, sees the boosters by
 * category, opens one, likes it (stored at the stand-in), plays it through MemoryBoosterService
 * (its notification shows) and stops it from the notification's action (BackgroundPlayer).
 * One test: the booster player is one per process and stays bound to the first service it gets.
 */
@RunWith(RobolectricTestRunner::class)
class MemoryBoosterJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    /**
     * A getter, so each read goes back to getInstance rather than holding one reference.
     */
    private val player get() = MemoryBoosterMusicPlayRepository.getInstance()

    @Test
    fun listDetailLikePlayAndStopFromTheNotification() {
        // The detail screen starts and binds the booster service as it opens.
        val service = app.connectBoundServices(MemoryBoosterService::class.java).single()
        waitForText("Brain Booster")
        // The tile is scrolled into view before it is tapped.
        compose.onNodeWithText("Brain Booster").performScrollTo()
        tapToNavigate("Brain Booster")
        waitForText("Word Garden")
        // Language is a category heading, checked to show the list is grouped.
        compose.onNodeWithText("Language").assertExists()
        tapToNavigate("Colour Echo")
        waitForText("Red like an apple, blue like the sky")
        compose.onNodeWithText("Say a colour, then let baby point to it").assertExists()

        // Scrolled to the lyrics, the thumbs beside the title (up first) clear the player panel.
        compose.onNodeWithText("Red like an apple, blue like the sky").performScrollTo()
        // Both thumbs carry this description; index 0 is the thumbs-up.
        compose.onAllNodesWithContentDescription("image description")[0].performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("likes").isNotEmpty() }
        val like = BackendStandIn.rows("likes").single()
        assertEquals("BOOSTER", like.get("feature").asString)
        // Colour Echo is item 1 at BackendStandIn.
        assertEquals(1L, like.get("itemId").asLong)
        assertTrue(like.get("isLiked").asBoolean)

        compose.onNodeWithText("Play Booster", substring = true).performClick()
        // The player starts half a second after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        compose.waitUntil(10_000) { player.musicIsPoemIsPlaying() }
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Colour Echo", shadowOf(notification).contentTitle)

        // The notification's action is a broadcast to the receiver it names.
        val action = shadowOf(notification.actions.single().actionIntent).savedIntent
        // Creates the receiver the action names by class, through its no-argument constructor; !!
        // fails the test if the intent names no component.
        val receiver = Class.forName(action.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver
        // Calling onReceive directly does what the system would do when the action is tapped.
        receiver.onReceive(app, action)
        // Runs what the receiver posted to the main looper before playback is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.musicIsPoemIsPlaying())
    }
}
