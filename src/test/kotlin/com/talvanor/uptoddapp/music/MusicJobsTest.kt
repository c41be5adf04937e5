package com.talvanor.uptoddapp.music

import android.app.AlarmManager
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvanor.uptoddapp.host.domain.network.receivers.MediaStopReceiver
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.domain.repository.music.MusicServiceRepository
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * Premium music: a paid user opens Neural Music from the premium home's Music tab, sees the
 * stand-in's tracks, plays one (NeuralMusicService gets it, shows it in its notification and reports
 * the listening), closes the player (playback pauses), sets a play-time timer whose alarm pauses
 * the music (MediaStopReceiver), and marks a track favourite (stored at the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class MusicJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    private lateinit var service: NeuralMusicService

    @Before
    fun servicesBind() {
        service = app.connectBoundServices(NeuralMusicService::class.java).single() as NeuralMusicService
    }

    // The player is one per process; a new start of the app binds its service again.
    @After
    fun release() = MusicServiceRepository.getInstance().release()

    private fun openMusicTab() {
        waitForText("Hi Asha Verma")
        Thread.sleep(600)
        compose.onNode(hasText("Music") and isSelectable()).performClick()
        waitForText("Moonlit Lullaby")
    }

    private fun play(title: String) {
        compose.onNodeWithText(title).performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // The player gets a tapped track after a short wait (taps in quick succession pick the last).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitUntil(10_000) { MusicServiceRepository.getInstance().musicIsPoemIsPlaying() }
        waitForText("Now playing")
    }

    /** Plays Starry Cradle and picks a play time option, which the player confirms in a toast. */
    private fun playAndPickPlayTime(option: String, toast: String) {
        openMusicTab()
        play("Starry Cradle")
        compose.onNodeWithText("Set Play time").performClick()
        compose.onNodeWithText(option).performClick()
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == toast }
    }

    private fun scheduledAlarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Test
    fun musicTabListsTracksAndPlaysOneThroughTheService() {
        openMusicTab()
        compose.onNodeWithText("Starry Cradle").assertExists()
        compose.onNodeWithText("Morning Brook").assertExists()
        play("Moonlit Lullaby")
        // The service shows the track in its notification.
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals("Moonlit Lullaby", shadowOf(notification).contentTitle)
        // The service reports the day's listening to the backend.
        compose.waitUntil(10_000) { BackendStandIn.rows("featureUsage").any { it.get("feature").asString == "MUSIC" } }
        // Closing the player bar pauses the track.
        compose.onNodeWithContentDescription("Close player").performClick()
        compose.waitUntil(10_000) { !MusicServiceRepository.getInstance().musicIsPoemIsPlaying() }
    }

    @Test
    fun aPlayTimeTimerStopsTheMusicLater() {
        playAndPickPlayTime("45 min", "We will play music for 45 min")
        // The stop alarm is set 45 minutes ahead; when it goes off, the music pauses.
        val stop = scheduledAlarms().maxBy { it.triggerAtTime }
        assertTrue(stop.triggerAtTime - System.currentTimeMillis() > 40 * 60 * 1000L)
        MediaStopReceiver().onReceive(app, shadowOf(stop.operation).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(MusicServiceRepository.getInstance().musicIsPoemIsPlaying())
    }

    @Test
    fun cancellingThePlayTimeTimerDropsTheStopAlarm() {
        playAndPickPlayTime("Cancel Timer", "Timer Cancelled")
        assertTrue(scheduledAlarms().none { shadowOf(it.operation).savedIntent.action == "MusicStopAlarm" })
    }

    @Test
    fun aFavouriteTrackIsStoredAtTheStandIn() {
        openMusicTab()
        compose.onNodeWithContentDescription("Mark Morning Brook favourite").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("favorites").isNotEmpty() }
        val favourite = BackendStandIn.rows("favorites").single()
        assertEquals("MUSIC", favourite.get("feature").asString)
        assertEquals(3L, favourite.get("itemId").asLong)
        compose.onNodeWithContentDescription("Favourite Morning Brook").assertExists()
    }

    @Test
    @FromNotification("MUSIC")
    fun aMusicNotificationOpensTheListWithABackArrow() {
        waitForText("Tiny Steps")
        compose.onNodeWithContentDescription("Back Arrow").assertExists()
    }
}
