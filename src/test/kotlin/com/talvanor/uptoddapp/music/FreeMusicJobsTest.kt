/*
 * Checks free music from two entry points: the home's Music tab and a Free_MUSIC notification.
 * Before each test NeuralMusicService is built and bound through connectBoundServices. After each
 * the shared MusicServiceRepository is released, so no test inherits the last one's player.
 * Playback is awaited in three steps: the compose clock, the main looper, then polling the
 * repository and the service's foreground notification.
 */
package com.talvanor.uptoddapp.music

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.domain.repository.music.MusicServiceRepository
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Free music: a free user opens Neural Music from the free home's Music tab, sees only the free
 * tracks, and plays one through NeuralMusicService; from a music notification the list has a back
 * arrow and a locked View All that leads to the plans.
 */
@RunWith(RobolectricTestRunner::class)
class FreeMusicJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    private lateinit var service: NeuralMusicService

    @Before
    fun servicesBind() {
        // single fails unless exactly one service comes back.
        service = app.connectBoundServices(NeuralMusicService::class.java).single() as NeuralMusicService
    }

    @After
    fun release() = MusicServiceRepository.getInstance().release()

    @Test
    fun musicTabListsTheFreeTracksAndPlaysOne() {
        waitForText("Hi Asha Verma")
        // A real-time pause before the tab tap, which the compose clock's waits do not cover.
        Thread.sleep(600)
        compose.onNode(hasText("Music") and isSelectable()).performClick()
        waitForText("Moonlit Lullaby")
        compose.onNodeWithText("Morning Brook").assertExists()
        // Only the free tracks.
        assertTrue(compose.onAllNodes(hasText("Starry Cradle")).fetchSemanticsNodes().isEmpty())
        // Index 0 is the first Play button, which the title assertion below expects to be Moonlit
        // Lullaby's.
        compose.onAllNodesWithContentDescription("Play")[0].performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // The player gets a tapped track after a short wait (taps in quick succession pick the last).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitUntil(10_000) { MusicServiceRepository.getInstance().musicIsPoemIsPlaying() }
        // The notification is set when the service goes to the foreground, which can trail the
        // playing flag, so it is awaited separately.
        compose.waitUntil(10_000) { shadowOf(service).lastForegroundNotification != null }
        assertEquals("Moonlit Lullaby", shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)
    }

    @Test
    @FromNotification("Free_MUSIC")
    fun aFreeMusicNotificationOpensTheListWithItsLockedViewAll() {
        // The list opens straight from the notification, with no wait for the home's greeting.
        waitForText("Moonlit Lullaby")
        compose.onNodeWithContentDescription("Back Arrow").assertExists()
        tapToNavigate("View All")
        waitForText("Choose Your Plan")
    }
}
