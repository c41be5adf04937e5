/*
 * Runs as a Robolectric test with native graphics, so the Compose root can be rendered into a real
 * bitmap. The class hooks start BackendStandIn before any test and stop it after all of them.
 * start moves the Compose test clock, waits for idle, and saves a PNG capture. It then walks the
 * unmerged semantics tree depth first, writing every Text and EditableText value one per line.
 */
package com.talvanor.uptoddapp

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import java.io.File

/**
 * The README's start command (not part of the test run): launches TalvanorMainActivity under
 * Robolectric with the backend stand-in running, lets it settle (-Dstart.settleMs, default 3000 ms of the app clock),
 * writes the window to target/start-screen.png and the text on the screen to target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createAndroidComposeRule<TalvanorMainActivity>()

    @Test
    fun start() {
        // advanceTimeBy moves the virtual Compose clock rather than real time, so delayed effects
        // and animations run without the test sleeping.
        compose.mainClock.advanceTimeBy(System.getProperty("start.settleMs", "3000").toLong())
        compose.waitForIdle()
        // -Dstart.out changes the output folder; mkdirs leaves an existing folder as it is.
        val out = File(System.getProperty("start.out", "target"))
        out.mkdirs()
        File(out, "start-screen.png").outputStream().use {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val lines = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            // A node can hold several Text values, and each becomes its own line. A parent's lines
            // come before its children's.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += it.text }
            node.children.forEach(::collect)
        }
        // In the unmerged tree each child keeps its own text, so every text appears once, on its
        // own node.
        collect(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        File(out, "start-screen.txt").writeText(lines.joinToString("\n", postfix = "\n"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
