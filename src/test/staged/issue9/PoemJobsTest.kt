package com.talvanor.uptoddapp.music

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.google.gson.Gson
import com.talvanor.uptoddapp.BuildConfig
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
import com.talvanor.uptoddapp.host.domain.network.receivers.CallReceiver
import com.talvanor.uptoddapp.host.domain.network.service.PoemService
import com.talvanor.uptoddapp.host.domain.repository.poem.PoemMusicRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * Poem jobs: a premium user opens the app from a notification for poems (fromSection=POEM, the
 * app's own redirection after the program home), sees the stand-in's poems, opens one (the poem
 * plays through PoemService), pauses it from the music bar, likes it (stored at the stand-in), and
 * an incoming call (CallReceiver) pauses playback. The login is stored the way the app's login
 * does (TalvanorSharedPreferences.saveLoginInfo) after the test marks the user paid.
 */
@Ignore("Waits on the base (ApiService, FavouriteViewModel, LikeDislikedViewModel, MixPanelAnalyzed, HelperUtils, SafeNavigation), the premium home (issue 5) and poem routes being in the build: see issue 9's report")
@RunWith(RobolectricTestRunner::class)
class PoemJobsTest {

    private val email = "asha.verma@example.com"

    private val signedIn = TestRule { base: Statement, _ ->
        object : Statement() {
            override fun evaluate() {
                BackendStandIn.start()
                BackendStandIn.markPaid(email)
                storeLogin(email, "Sunrise#2024")
                base.evaluate()
            }
        }
    }

    // A tap on a poem notification: the activity starts with the notification's extras.
    private val compose = AndroidComposeTestRule(
        ActivityScenarioRule<TalvanorMainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), TalvanorMainActivity::class.java)
                .putExtra(TalvanorMainActivity.FCM_NAVIGATION, "POEM")
        )
    ) { rule -> var activity: TalvanorMainActivity? = null; rule.scenario.onActivity { activity = it }; activity!! }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signedIn).around(compose)

    @After
    fun stopStandIn() = BackendStandIn.stop()

    private fun storeLogin(email: String, password: String) {
        val connection = URL(BuildConfig.BASE_URL + "users/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        val login = Gson().fromJson(connection.inputStream.bufferedReader().readText(), LoginApiResponseX::class.java)
        TalvanorSharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).saveLoginInfo(login)
    }

    private fun waitForText(text: String) {
        compose.mainClock.advanceTimeBy(3_000)
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openPoem(title: String) {
        waitForText(title)
        compose.onNodeWithText(title).performClick()
        waitForText("Lyrics")
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitUntil(10_000) { PoemMusicRepository.getInstance().musicIsPoemIsPlaying() }
    }

    @Test
    fun listDetailPlaysThroughPoemServiceAndPauses() {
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
    fun likeIsStoredAtTheStandIn() {
        openPoem("Rainy Window")
        // The thumbs beside the title: up first, then down.
        compose.onAllNodesWithContentDescription("image description")[1].performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("likes").isNotEmpty() }
        val like = BackendStandIn.rows("likes").single()
        assertEquals("POEM", like.get("feature").asString)
        assertEquals(2L, like.get("itemId").asLong)
        assertTrue(like.get("isLiked").asBoolean)
    }

    @Test
    fun incomingCallPausesThePoem() {
        openPoem("Little Red Kite")
        CallReceiver().onReceive(compose.activity, Intent("android.intent.action.PHONE_STATE"))
        compose.waitUntil(10_000) { !PoemMusicRepository.getInstance().musicIsPoemIsPlaying() }
        assertFalse(PoemMusicRepository.getInstance().musicIsPoemIsPlaying())
    }
}
