package com.talvanor.uptoddapp.onboarding

import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import com.talvanor.uptoddapp.login.PHONE
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import stubs.backend.arr
import stubs.backend.obj
import stubs.backend.str

/**
 * Onboarding of a born baby from the start: email login of a user who has not onboarded, the
 * mother stage (baby born) and its confirmation, the baby's details, the milestone questions, and the
 * final onboarding screen. Logout from the baby details' menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class BabyOnboardingJobTest : JobTestBase() {

    private val email = "daniel.brooks@example.com"

    private fun openBabyDetails() {
        waitForText("Already Paid? Sign in")
        tapToNavigate("Already Paid? Sign in")
        waitForText("Login to your account")
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Password").performTextInput("Maple&Leaf9")
        compose.onNodeWithText("Login").performClick()
        waitForText("Which stage of Life is your Baby in?")
        compose.onNodeWithText("Baby is Born").performClick()
        tapToNavigate("Continue")
        waitForText("already born.")
        compose.onNodeWithText("Continue").performClick()
        waitForText("Please fill your Baby’s Details")
        // The form first loads the babies already stored (none yet, after the view model's half
        // second), which fills the fields again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        compose.waitForIdle()
    }

    private fun fillBabyDetails(name: String) {
        if (name.isNotEmpty()) compose.onNodeWithText("Please type your baby’s name").performTextInput(name)
        compose.onNodeWithText("Select date").performClick()
        waitForText("Please Select Baby Date of Birth")
        // Today: the picker takes past or present dates.
        compose.onNode(hasText("Today, ", substring = true) and hasClickAction()).performClick()
        compose.onNodeWithText("Select").performClick()
        compose.onNodeWithText("Male").performScrollTo().performClick()
        compose.onNodeWithText("Veg").performScrollTo().performClick()
        compose.onNodeWithText("Continue").performScrollTo().performClick()
    }

    private fun answerEveryMilestone(list: SemanticsNodeInteraction) {
        for (section in 1..5) {
            list.performScrollToIndex(section)
            val yes = compose.onAllNodes(hasText("Yes") and hasClickAction())
            yes.fetchSemanticsNodes().indices.forEach { yes[it].performScrollTo().performClick() }
        }
        compose.onNodeWithText("Motor skills").performScrollTo().performClick()
    }

    /**
     * The questions end with an "Others" section, which the app answers with the parent's comment;
     * every other question is answered, and the list is scrolled to the comment and Submit.
     */
    private fun answerTheMilestonesUpToTheComment() {
        synchronized(BackendStandIn.store) {
            BackendStandIn.store.table("milestoneQuestions")
                .add(obj("id" to "mq-10", "type" to "Others", "question" to "Anything else we should know?", "options" to arr(emptyList<String>())))
        }
        openBabyDetails()
        fillBabyDetails("Ira")
        waitForText("Milestone Questions")
        val list = compose.onNode(hasScrollToIndexAction())
        answerEveryMilestone(list)
        list.performScrollToIndex(7)
    }

    /** Runs [submit] while the stand-in has lost the baby, so that the submit fails, and closes the error. */
    private fun failedSubmit(submit: () -> Unit) {
        val babies = BackendStandIn.store.table("babies")
        val baby = synchronized(BackendStandIn.store) { babies.single { it.str("userId") == "1002" }.also { babies.remove(it) } }
        submit()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Error Message")).fetchSemanticsNodes().isNotEmpty() }
        synchronized(BackendStandIn.store) { babies.add(baby) }
        Espresso.pressBack()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Error Message")).fetchSemanticsNodes().isEmpty() }
    }

    private fun savedComments() = BackendStandIn.rows("milestoneResponses").count { it.get("answer").asString == "Loves music" }

    @Test
    fun anIntroUsersCommentIsSentOnceWhenAFailedSubmitIsRetried() {
        answerTheMilestonesUpToTheComment()
        compose.onNode(hasSetTextAction()).performTextInput("Loves music")
        failedSubmit { compose.onNodeWithText("Submit").performClick() }
        // The retry is taken, and sends the comment once.
        compose.onNodeWithText("Submit").performClick()
        compose.waitUntil(10_000) { BackendStandIn.user(email).get("isOnboardingCompleted").asBoolean }
        assertEquals(10, BackendStandIn.rows("milestoneResponses").count { it.get("userId").asString == "1002" })
        assertEquals(1, savedComments())
    }

    @Test
    fun aFailedSubmitFromTheCommentSheetCanBeSentAgainWithTheCommentOnce() {
        BackendStandIn.markPaid(email)
        answerTheMilestonesUpToTheComment()
        // A paid user's Submit opens the comment sheet, whose own Submit (the second) sends.
        compose.onNodeWithText("Submit").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Loves music")
        failedSubmit { compose.onAllNodes(hasText("Submit"))[1].performClick() }
        // Submit opens the sheet again, and its Submit sends the comment once.
        compose.onNodeWithText("Submit").performClick()
        compose.onAllNodes(hasText("Submit"))[1].performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("milestoneResponses").isNotEmpty() }
        assertEquals(10, BackendStandIn.rows("milestoneResponses").count { it.get("userId").asString == "1002" })
        assertEquals(1, savedComments())
    }

    @Test
    fun aBornBabysDetailsAndMilestonesCompleteTheOnboarding() {
        openBabyDetails()
        assertEquals("POSTNATAL", BackendStandIn.user(email).get("motherStage").asString)
        fillBabyDetails("Ira")
        waitForText("Milestone Questions")
        val baby = BackendStandIn.rows("babies").single { it.get("userId").asString == "1002" }
        assertEquals("Ira", baby.get("name").asString)
        assertEquals("MALE", baby.get("gender").asString)
        assertEquals("VEG", BackendStandIn.user(email).get("foodType").asString)
        compose.onNodeWithText("---- Ira ----").assertExists()
        // Submit before every question is answered is refused.
        val list = compose.onNode(hasScrollToIndexAction())
        list.performScrollToIndex(6)
        compose.onNodeWithText("Submit").performClick()
        assertEquals("Please answer all the questions", ShadowToast.getTextOfLatestToast())
        assertTrue(BackendStandIn.rows("milestoneResponses").none { it.get("userId").asString == "1002" })
        // Every question answered with its first option, section by section, then Submit.
        answerEveryMilestone(list)
        list.performScrollToIndex(6)
        compose.onNodeWithText("Submit").performClick()
        compose.waitUntil(10_000) { BackendStandIn.user(email).get("isOnboardingCompleted").asBoolean }
        assertEquals(9, BackendStandIn.rows("milestoneResponses").count { it.get("userId").asString == "1002" })
        // Onboarding done: the notification permission comes before the final onboarding screen.
        // (Its Continue plays a GIF, whose native decoder does not load on this host.)
        waitForText("Allow notifications")
        tapToNavigate("Not now")
        waitForText("Your Personalized Program is ready")
    }

    @Test
    fun anEmptyBabyNameIsRefused() {
        openBabyDetails()
        fillBabyDetails("")
        waitForText("Please Add Baby Name")
        assertTrue(BackendStandIn.rows("babies").none { it.get("userId").asString == "1002" })
    }

    @Test
    fun logoutFromTheBabyDetailsEndsTheSessionAndReturnsToTheLoginOptions() {
        openBabyDetails()
        assertEquals(1, BackendStandIn.rows("sessions").size)
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Logout").performClick()
        waitForText("Already Paid? Sign in")
        assertTrue(BackendStandIn.rows("sessions").isEmpty())
    }
}
