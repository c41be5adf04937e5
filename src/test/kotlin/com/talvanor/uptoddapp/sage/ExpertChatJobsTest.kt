package com.talvanor.uptoddapp.sage

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.talvanor.uptoddapp.host.notification.TalvaNorFireBaseMessagingService
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * Jobs of the experts, each started from a push message: the messaging service posts the
 * notification, and tapping it starts the app, which opens the feature the message names. From
 * there the user chats with Sage or asks the experts a question about a short, and sees the
 * question's chat.
 */
@RunWith(RobolectricTestRunner::class)
class ExpertChatJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    /** The message each test's notification carries (fromSection, itemId). */
    private val pushes = mapOf(
        "pushOpensTheSageChatsAndIsMarkedViewed" to ("EXPERT_CHAT" to ""),
        "chatWithSageStoresTheQuery" to ("EXPERT_CHAT" to ""),
        "askingAQuestionAboutAShortIsStoredAndShown" to ("ASK_QUESTION_SHORT" to "s1"),
        "aQuestionsChatShowsWhatWasAsked" to ("ASK_QUESTION_SHORT" to "s2"),
    )

    /**
     * JobTestBase calls this after sign-in and before the activity starts. getValue throws for a
     * test name that is not in pushes, so every new test needs an entry there.
     */
    override fun beforeLaunch(testName: String) {
        val (section, itemId) = pushes.getValue(testName)
        val data = mapOf(
            "title" to "A reply from our experts", "text" to "Tap to see it",
            "fromSection" to section, "itemId" to itemId, "notificationId" to "ntf-0002",
        )
        // setupService creates the real service. onMessageReceived, given a data-only message,
        // builds and posts the notification through the app's own code.
        val service = Robolectric.setupService(TalvaNorFireBaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("push@example.com").setData(data).build())
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // single() also checks that exactly one notification was posted; none, or a second one,
        // fails here.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("A reply from our experts", posted.extras.getString("android.title"))
        // The tap: the notification's own intent starts the app.
        launch.putExtras(shadowOf(posted.contentIntent).savedIntent.extras!!)
        // The app's redirection is a safeNavigation, dropped within 500 ms (real time) of the last one.
        Thread.sleep(600)
    }

    /**
     * The screen the notification opened, once the home beneath it has made its first daily check
     * (its view model waits half a second on the main looper): let the looper's clock run.
     */
    private fun opened(text: String) {
        waitForText(text)
        // Idling the looper for 600 ms carries its clock past the half-second delay, which a
        // paused Robolectric looper would not reach on its own. waitForIdle then lets Compose
        // apply whatever that check changed before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        compose.waitForIdle()
    }

    private fun send(text: String) {
        // onNode expects exactly one text field on the screen and fails if there are several. The
        // share button sends what was typed.
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("Share Information").performClick()
    }

    @Test
    fun pushOpensTheSageChatsAndIsMarkedViewed() {
        opened("Previous Chats")
        waitForText("How long should tummy time last at four months?")
        // Declared as a local function so that each call looks the row up again. first throws if
        // no row for ntf-0002 exists.
        fun notification() = BackendStandIn.rows("notifications").first { it.get("notificationId").asString == "ntf-0002" }
        // The report waits half a second on the main looper first: let the looper's clock run.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            notification().get("isViewed").asBoolean
        }
        // This is read only after isViewed has turned true, so the report has been stored by then.
        assertTrue(notification().get("viaNotification").asBoolean)
    }

    @Test
    fun chatWithSageStoresTheQuery() {
        opened("Start a New Chat")
        // tapToNavigate sleeps 600 ms first, so safeNavigation does not drop this tap just after
        // the screen opened.
        tapToNavigate("Start a New Chat")
        waitForText("Ask Leela Your Query")
        // A new chat first shows the tips for a quick answer.
        waitForText("Tips for a quick answer")
        // Dismisses the tips sheet a new chat opens with, before anything is typed.
        compose.onNodeWithText("Got it").performClick()
        send("How much should my baby sleep at eight months?")
        // Passes once any chat of user 1001 holds a message whose formattedContent equals the sent
        // text. The screen check that follows comes after the stored row is confirmed.
        compose.waitUntil(10_000) {
            BackendStandIn.rows("expertChats").any { chat ->
                chat.get("userId").asString == "1001" && chat.getAsJsonArray("messages").any {
                    it.asJsonObject.get("formattedContent").asString == "How much should my baby sleep at eight months?"
                }
            }
        }
        waitForText("How much should my baby sleep at eight months?")
    }

    @Test
    fun askingAQuestionAboutAShortIsStoredAndShown() {
        opened("Why naps matter")
        // Too short a question is refused before any call.
        send("Naps?")
        compose.waitForIdle()
        // No row for session s1 means the five-character question never reached the backend.
        assertTrue(BackendStandIn.rows("askQuestions").none { it.get("session").asString == "s1" })
        // The refused text stays in the field, so this appends to it. The leading space makes the
        // stored question "Naps? How long should they be?".
        compose.onNode(hasSetTextAction()).performTextInput(" How long should they be?")
        compose.onNodeWithContentDescription("Share Information").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("askQuestions").any { it.get("session").asString == "s1" } }
        // single also fails if the question was stored twice.
        val thread = BackendStandIn.rows("askQuestions").single { it.get("session").asString == "s1" }
        assertEquals("s1", thread.get("session").asString)
        assertEquals("SHORT", thread.get("feature").asString)
        assertEquals("Naps? How long should they be?", thread.getAsJsonArray("messages")[0].asJsonObject.get("content").asString)
        waitForText("Naps? How long should they be?")
    }

    @Test
    fun aQuestionsChatShowsWhatWasAsked() {
        opened("A calm bedtime")
        waitForText("What if my baby wakes up an hour after bedtime?")
    }
}
