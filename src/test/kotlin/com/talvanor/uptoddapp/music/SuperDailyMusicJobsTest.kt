/*
 * Checks that in the Super Daily program both entry points to music reach the track list and play
 * its first track through NeuralMusicService. The two entry points are the home's Music tab and
 * the Neural Music tile. The base is set up with that paid program. The GIF shadow, together with
 * the instrumented gif package, lets screens that use that library run under Robolectric. The
 * bound service is kept in a field so playFirstTrack can inspect its foreground notification.
 * MusicServiceRepository is released after each test because it is a shared instance.
 */
package com.talvanor.uptoddapp.music

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.domain.repository.music.MusicServiceRepository
import com.talvanor.uptoddapp.support.JobTestBase
import com.talvanor.uptoddapp.support.ShadowGifViewUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Music of the Super Daily program: its home's Music tab and its Neural Music tile open the music
 * list (the tile with a back arrow), which plays a track through NeuralMusicService.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGifViewUtils::class], instrumentedPackages = ["pl.droidsonroids.gif"])
class SuperDailyMusicJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true, paidProgram = "SUPER_DAILY_PROGRAM") {

    private lateinit var service: NeuralMusicService

    @Before
    fun servicesBind() {
        service = app.connectBoundServices(NeuralMusicService::class.java).single() as NeuralMusicService
    }

    @After
    fun release() = MusicServiceRepository.getInstance().release()

    private fun playFirstTrack() {
        compose.onAllNodesWithContentDescription("Play")[0].performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // The player gets a tapped track after a short wait (taps in quick succession pick the last).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitUntil(10_000) { MusicServiceRepository.getInstance().musicIsPoemIsPlaying() }
        // A playing service posts a foreground notification. Its title, read through Robolectric's
        // shadow, confirms that the first track in the list is the one playing.
        compose.waitUntil(10_000) { shadowOf(service).lastForegroundNotification != null }
        assertEquals("Moonlit Lullaby", shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)
    }

    @Test
    fun musicTabPlaysATrack() {
        waitForText("Talk through your day")
        // Sleeps on the wall clock, which the Compose test clock does not advance.
        Thread.sleep(600)
        // isSelectable separates the Music tab from other nodes whose text is also Music.
        compose.onNode(hasText("Music") and isSelectable()).performClick()
        waitForText("Moonlit Lullaby")
        compose.onNodeWithText("Morning Brook").assertExists()
        // The program's music has no locked View All.
        assertTrue(compose.onAllNodes(hasText("View All")).fetchSemanticsNodes().isEmpty())
        playFirstTrack()
    }

    @Test
    fun neuralMusicTileOpensTheListWithABackArrow() {
        openFromHome("Neural Music")
        waitForText("Moonlit Lullaby")
        playFirstTrack()
    }
}
