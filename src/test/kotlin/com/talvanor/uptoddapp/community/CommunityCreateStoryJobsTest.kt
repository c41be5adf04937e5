package com.talvanor.uptoddapp.community

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.core.content.FileProvider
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
 * Creating a story from the feed's stories row: the user picks a photo, writes a caption and shares
 * it; the photo is uploaded and the story stored, and the feed shows again.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityCreateStoryJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    @Test
    fun createAStoryWithAPhoto() {
        openCommunity()

        // The photo the picker hands back, through the app's FileProvider.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val photo = File(app.cacheDir, "beach.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(app, "com.talvanor.uptoddapp.provider", photo)
        // Read off the main thread, the provider's stream does not come (Robolectric): serve it directly.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { photo.inputStream() }

        answerStoryPicker(Intent().setData(uri))

        waitForText("Share Story")
        compose.onNode(hasSetTextAction()).performTextInput("Our first beach day")
        compose.onNodeWithText("Share Story").performClick()
        // The view model's coroutine comes back to the main looper after each upload: let it run.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            BackendStandIn.rows("communityStories").any { it.get("caption")?.takeUnless { c -> c.isJsonNull }?.asString == "Our first beach day" }
        }
        val story = BackendStandIn.rows("communityStories").single { it.get("caption")?.takeUnless { c -> c.isJsonNull }?.asString == "Our first beach day" }
        assertEquals("1001", story.get("userId").asString)
        // Its photo was uploaded to the key the story names.
        compose.waitUntil(5_000) { BackendStandIn.rows("uploads").isNotEmpty() }
        val key = BackendStandIn.rows("uploads").single().get("key").asString
        assertTrue(story.get("mediaUrl").asString.endsWith("uploads/$key"))
        waitForText("Rohan Mehta")
    }

    @Test
    fun aSwipeBetweenTwoPickedMediaShowsTheNextOneBeside() {
        openCommunity()

        // A photo and then a video, picked together.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        val uris = listOf("beach.png", "waves.mp4").map {
            FileProvider.getUriForFile(app, "com.talvanor.uptoddapp.provider", File(app.cacheDir, it).apply { writeBytes(ByteArray(16)) })
        }
        val picked = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])) }
        answerStoryPicker(Intent().apply { clipData = picked })
        waitForText("Share Story")

        // A third of the way into a swipe off the photo, the video's page is drawn beside it.
        compose.onRoot().performTouchInput {
            down(center)
            moveBy(Offset(-width / 6f, 0f))
            moveBy(Offset(-width / 6f, 0f))
        }
        compose.onNodeWithContentDescription("Play Video").assertExists()
    }

    private fun openCommunity() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Community") and isSelectable()).performClick()
        waitForText("Rohan Mehta")
    }

    /** The story's add button starts the content picker, which hands back [result]. */
    private fun answerStoryPicker(result: Intent) {
        compose.onNodeWithContentDescription("Content_add").performClick()
        compose.waitForIdle()
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        Thread.sleep(600)
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
    }
}
