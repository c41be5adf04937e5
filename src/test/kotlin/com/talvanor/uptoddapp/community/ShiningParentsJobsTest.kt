/*
 * Tests video submissions for two features, each entered through @FromNotification, and both share
 * pickAndSubmitVideo. In that flow, the Upload Video tap starts an activity for result, the test
 * answers it with a file it writes, then submits and waits for a submission row. The assertions
 * read shineTogethers and uploads to check the user, the feature type, the baby id and the stored
 * upload size.
 */
package com.talvanor.uptoddapp.community

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvanor.uptoddapp.support.JobTestBase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * Shining Parents and baby achievers submissions, opened the way a tap on the feature's push
 * notification opens them (the home goes on to the feature): pick a video, submit it; the stand-in
 * keeps the upload and the submission, and the screen thanks the user and shows it pending.
 */
@RunWith(RobolectricTestRunner::class)
class ShiningParentsJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    private fun pickAndSubmitVideo() {
        // The button shows once the status of earlier submissions has loaded.
        waitForText("Upload Video")
        compose.onNodeWithText("Upload Video").performScrollTo().performClick()
        // 4,096 bytes, each set to 3, so the upload's stored size can be checked exactly. The file
        // sits in the activity's cache dir so that a file Uri can point at it.
        val video = File(compose.activity.cacheDir, "first-steps.mp4").apply { writeBytes(ByteArray(4096) { 3 }) }
        // The picker's intent is taken from the activity's shadow and answered with RESULT_OK and
        // the file's Uri, as if a video were chosen.
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        waitForText("Submit")
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        // The upload resumes on the main thread, which runs while the test waits for the screen to idle.
        compose.waitUntil(15_000) { compose.waitForIdle(); BackendStandIn.rows("shineTogethers").isNotEmpty() }
    }

    @Test
    @FromNotification("SHINING_PARENT")
    fun aReviewVideoIsUploadedSubmittedAndPending() {
        waitForText("Share a 30 Seconds Review Video & Earn all")
        pickAndSubmitVideo()
        val submission = BackendStandIn.rows("shineTogethers").single()
        assertEquals("1001", submission.get("userId").asString)
        assertEquals("SHINING_PARENT", submission.get("type").asString)
        // Passes when babyId is absent or JSON null, so a parent's review names no baby.
        assertTrue(submission.get("babyId")?.isJsonNull ?: true)
        // The upload is found by the submission's key, and its size must be the 4,096 bytes
        // written.
        assertEquals(4096, BackendStandIn.rows("uploads").single { it.get("key").asString == submission.get("key").asString }.get("size").asInt)
        waitForText("We’ll review it shortly.")
    }

    @Test
    @FromNotification("BABY_ACHIEVER")
    fun aBabyVideoNamesTheBaby() {
        waitForText("Share a 30 seconds baby video achieving amazing milestones & Earn")
        pickAndSubmitVideo()
        val submission = BackendStandIn.rows("shineTogethers").single()
        assertEquals("BABY_ACHIEVER", submission.get("type").asString)
        // Asha's one baby, Kabir, from her account.
        assertEquals("5001", submission.get("babyId").asString)
    }
}
