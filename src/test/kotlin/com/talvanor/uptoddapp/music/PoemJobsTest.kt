/*
 * Drives the Poems feature end to end under Robolectric as a signed-in paid user. Playback state
 * is read from the PoemMusicRepository singleton, and stored likes are read from BackendStandIn
 * rows. Before each test PoemService is bound into the app. After each test it is detached again,
 * because the repository instance outlives a single test. openPoem is the shared path: it waits
 * for a title, taps it, waits for the detail screen, then polls until the repository reports
 * playing. Two tests enter from a POEM notification through their annotation rather than from the
 * home tiles.
 */
package com.talvanor.uptoddapp.music

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvanor.uptoddapp.host.domain.network.receivers.CallReceiver
import com.talvanor.uptoddapp.host.domain.network.service.PoemService
import com.talvanor.uptoddapp.host.domain.repository.poem.PoemMusicRepository
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * Poems: a premium user opens Poems from the home's tiles (or from a poem notification), sees the
 * stand-in's poems, opens one (it plays through PoemService), pauses it from the music bar, likes
 * it (stored at the stand-in), and an incoming call (CallReceiver) pauses playback.
 */
@RunWith(RobolectricTestRunner::class)
class PoemJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    @Before
    fun servicesBind() {
        // Binding runs before every test so PoemService is connected by the time a poem starts
        // playing.
        app.connectBoundServices(PoemService::class.java)
    }

    // The player is one per process; a new start of the app binds its service again.
    @After
    fun unbind() = PoemMusicRepository.getInstance().removePoemService(compose.activity)

    private fun openPoem(title: String) {
        waitForText(title)
        tapToNavigate(title)
        waitForText("Lyrics")
        // Advancing the Compose clock lets delayed work on the detail screen run before polling
        // starts. The ten-second wait then fails the test if playback never begins.
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitUntil(10_000) { PoemMusicRepository.getInstance().musicIsPoemIsPlaying() }
    }

    @Test
    fun listDetailPlaysThroughPoemServiceAndPauses() {
        waitForText("Poems")
        compose.onNodeWithText("Poems").performScrollTo()
        tapToNavigate("Poems")
        waitForText("Rainy Window")
        compose.onNodeWithText("Chanda Mama").assertExists()
        openPoem("Little Red Kite")
        compose.onNodeWithText("Dancing, dancing in the sky.", substring = true).assertExists()
        // The poem service was started for the playback.
        val started = shadowOf(compose.activity.application).nextStartedService
        assertEquals(PoemService::class.java.name, started.component?.className)
        // The music bar shows the poem; its middle button pauses.
        compose.onAllNodesWithContentDescription("Play and Pos")[1].performClick()
        compose.waitUntil(10_000) { !PoemMusicRepository.getInstance().musicIsPoemIsPlaying() }
    }

    @Test
    @FromNotification("POEM")
    fun likeIsStoredAtTheStandIn() {
        openPoem("Rainy Window")
        // The thumbs beside the title: up first, then down.
        compose.onAllNodesWithContentDescription("image description")[0].performClick()
        // Polling for any row first avoids racing the asynchronous save. single() below then also
        // fails if the tap stored the like twice.
        compose.waitUntil(10_000) { BackendStandIn.rows("likes").isNotEmpty() }
        val like = BackendStandIn.rows("likes").single()
        assertEquals("POEM", like.get("feature").asString)
        assertEquals(2L, like.get("itemId").asLong)
        assertTrue(like.get("isLiked").asBoolean)
    }

    @Test
    @FromNotification("POEM")
    fun incomingCallPausesThePoem() {
        openPoem("Little Red Kite")
        // The receiver is called directly rather than through a broadcast, with an intent that
        // carries no extras.
        CallReceiver().onReceive(compose.activity, Intent("android.intent.action.PHONE_STATE"))
        // The services pause on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // Checked once, without waiting, so the looper idle above must already have run the pause.
        assertFalse(PoemMusicRepository.getInstance().musicIsPoemIsPlaying())
    }
}
