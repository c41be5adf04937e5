package com.talvanor.uptoddapp.development

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.io.File

/**
 * Baby growth timeline (free program): Baby Progress on the free home asks the milestone questions
 * first; once they are answered (and stored), the timeline shows the awards babies won up to
 * Kabir's 8 months.
 */
@RunWith(RobolectricTestRunner::class)
class BabyTimelineJobsTest : JobTestBase(ASHA) {

    @Test
    fun answeringTheMilestoneQuestionsOpensTheTimeline() {
        openFromHome("Baby Progress")
        waitForText("Milestone Questions")
        val list = compose.onNode(hasScrollToIndexAction())
        // Sections 1 to 5 are scrolled to in turn. After each scroll, every clickable Yes then in
        // the tree is scrolled into view and tapped; the indices are read once per pass.
        for (section in 1..5) {
            list.performScrollToIndex(section)
            val yes = compose.onAllNodes(hasText("Yes") and hasClickAction())
            yes.fetchSemanticsNodes().indices.forEach { yes[it].performScrollTo().performClick() }
        }
        // This choice is found by its own text; it is not one of the Yes answers.
        compose.onNodeWithText("Motor skills").performScrollTo().performClick()
        // Index 6, one past the answered sections, is scrolled to before the tap on Submit.
        list.performScrollToIndex(6)
        Thread.sleep(600) // the answers' reply navigates with safeNavigation
        compose.onNodeWithText("Submit").performClick()
        waitForText("Kabir's journey")
        // Only rows for this user id are counted, and exactly 9 must have been stored by the
        // submit.
        assertEquals(9, BackendStandIn.rows("milestoneResponses").count { it.get("userId").asString == "1001" })
        compose.onNodeWithText("3 Months").assertExists()
        compose.onNodeWithText("Anaya,").assertExists()
        compose.onNodeWithText("Social Smiler", substring = true).assertExists()
        compose.onNodeWithText("7 Months").assertExists()
        compose.onNodeWithText("Early Sitter", substring = true).assertExists()
        // The timeline stops at the baby's age named above, so an 11-month entry must be absent.
        assertTrue(compose.onAllNodesWithText("11 Months").fetchSemanticsNodes().isEmpty())
    }
}

/** Earn a certificate (paid): upload a screenshot, track the uploads, withdraw a pending video. */
@RunWith(RobolectricTestRunner::class)
class EarnCertificateJobsTest : JobTestBase(ASHA, paid = true) {

    @Test
    fun trackShowsEachUploadAndAPendingVideoCanBeWithdrawn() {
        openFromHome("Earn Certificate")
        waitForText("Track Your Certificate")
        tapToNavigate("Track Your Certificate")
        // Each upload is listed with its id and status.
        waitForText("Video #9101: PENDING")
        compose.onNodeWithText("Video #9102: APPROVED").assertExists()
        // onNodeWithText fails when several nodes match, so exactly one upload, the pending one,
        // may offer Withdraw.
        compose.onNodeWithText("Withdraw").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("certificateVideos").none { it.get("id").asString == "9101" } }
        assertTrue(compose.onAllNodesWithText("Video #9101: PENDING").fetchSemanticsNodes().isEmpty())
    }

    /** From the home's Earn Certificate to Upload Screenshot, where a screenshot named [fileName] is picked. */
    private fun pickScreenshot(fileName: String) {
        openFromHome("Earn Certificate")
        waitForText("Upload Screenshot")
        tapToNavigate("Upload Screenshot")
        waitForText("Choose Screenshot")
        compose.onNodeWithText("Choose Screenshot").performClick()
        // The file is written into the activity's cache dir with 2048 bytes of fixed content, so
        // the returned URI points at a real, non-empty file.
        val picked = File(compose.activity.cacheDir, fileName).apply { writeBytes(ByteArray(2048) { 7 }) }
        // The Choose Screenshot tap must have started an activity for result; this takes that
        // request, and the result is sent back with the same intent so Robolectric can match it to
        // its request code.
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        // RESULT_OK with the file's URI as data stands for the user's pick.
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    @Test
    fun anUploadedScreenshotIsStoredAndTracked() {
        pickScreenshot("kabir-sits.png")
        compose.onNodeWithText("Submit").performClick()
        // The first screenshot of an empty share table is numbered 1, and it starts out PENDING.
        waitForText("Screenshot #1: PENDING")
        val share = BackendStandIn.rows("certificateShares").single()
        assertEquals("1001", share.get("userId").asString)
        assertEquals("PENDING", share.get("status").asString)
    }

    @Test
    fun theLinkGivenWithAScreenshotIsSent() {
        pickScreenshot("kabir-stands.png")
        // The optional link is typed after the pick; it must reach the stored row's link field
        // unchanged.
        compose.onNodeWithText("Link (optional)").performTextInput("https://example.com/kabir-stands")
        compose.onNodeWithText("Submit").performClick()
        waitForText("Screenshot #1: PENDING")
        assertEquals("https://example.com/kabir-stands", BackendStandIn.rows("certificateShares").single().get("link").asString)
    }
}
