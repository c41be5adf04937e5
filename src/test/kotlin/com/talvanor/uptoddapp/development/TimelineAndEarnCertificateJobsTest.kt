package com.talvanor.uptoddapp.development

import com.talvanor.uptoddapp.support.JobTestBase
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.io.File

/** Baby growth timeline (free program): the awards babies won up to Kabir's 8 months. */
@Ignore("Waits on the free home (issue 5) being in the build and its daily check reporting isBabyProgressVisible: see issue 12's report")
@RunWith(RobolectricTestRunner::class)
class BabyTimelineJobsTest : JobTestBase(ASHA) {

    @Test
    fun timelineShowsAwardsUpToTheBabysAge() {
        openFromHome("Baby Progress")
        waitForText("Kabir's journey")
        compose.onNodeWithText("3 months: Social Smiler").assertExists()
        compose.onNodeWithText("7 months: Early Sitter").assertExists()
        assertTrue(compose.onAllNodesWithText("11 months: First Steps").fetchSemanticsNodes().isEmpty())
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
        waitForText("Video #9101: PENDING")
        compose.onNodeWithText("Video #9102: APPROVED").assertExists()
        compose.onNodeWithText("Withdraw").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("certificateVideos").none { it.get("id").asString == "9101" } }
        assertTrue(compose.onAllNodesWithText("Video #9101: PENDING").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun anUploadedScreenshotIsStoredAndTracked() {
        openFromHome("Earn Certificate")
        waitForText("Upload Screenshot")
        tapToNavigate("Upload Screenshot")
        waitForText("Choose Screenshot")
        compose.onNodeWithText("Choose Screenshot").performClick()
        val picked = File(compose.activity.cacheDir, "kabir-sits.png").apply { writeBytes(ByteArray(2048) { 7 }) }
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        compose.onNodeWithText("Submit").performClick()
        waitForText("Screenshot #1: PENDING")
        val share = BackendStandIn.rows("certificateShares").single()
        assertEquals("1001", share.get("userId").asString)
        assertEquals("PENDING", share.get("status").asString)
    }
}
