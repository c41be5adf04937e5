/*
 * Runs paid-user content jobs, with the base told paid = true. It opens tiles reached from the
 * home by scrolling, requests a grandma's tip translation, and uses the parenting tools list,
 * which hands off to a browser. assertGone waits for a list item to vanish, which is how a detail
 * screen is told apart from the list it replaced. Results are read from the screen, from
 * translationRequests rows and from the intent the app starts.
 */
package com.talvanor.uptoddapp.content

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvanor.uptoddapp.login.PHONE
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The content a paid (premium) user reaches: toy ideas and colours from the home's tiles, a
 * grandma's tip translated, and the parenting tools hub. The user is marked paid at the stand-in
 * and signed in; each job starts from the splash.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen, so that a sheet shows its list and its button together.
@Config(qualifiers = PHONE)
class PaidContentJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    private fun openTile(title: String) {
        waitForText("Hi Asha Verma")
        // The tile is scrolled into view first, since one below the visible area would not take
        // the tap.
        compose.onNodeWithText(title).performScrollTo()
        tapToNavigate(title)
    }

    private fun assertGone(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun toyIdeasListAndDetail() {
        openTile("Toy Ideas")
        waitForText("Stacking Cups")
        compose.onNodeWithText("Shape Sorter").assertExists()
        tapToNavigate("Stacking Cups")
        // The detail holds the one toy: its name as the title and its whole description.
        assertGone("Shape Sorter")
        compose.onNodeWithText("Stacking Cups").assertExists()
        compose.onNodeWithText("Nesting cups build hand-eye coordination and teach big and small.").assertExists()
    }

    @Test
    fun coloursListAndDetail() {
        openTile("Color Impact")
        waitForText("Yellow")
        compose.onNodeWithText("Blue").assertExists()
        tapToNavigate("Red")
        assertGone("Yellow")
        compose.onNodeWithText("Red is the first colour babies see clearly. Point at red toys and name them.").assertExists()
    }

    @Test
    @FromNotification("GRANDMAA_TIP")
    fun grandmaTipIsTranslatedIntoAChosenLanguage() {
        waitForText("Blocked nose")
        tapToNavigate("Blocked nose")
        waitForText("Translate")
        compose.onNodeWithText("Translate").performClick()
        waitForText("Select Your Preferred Language")
        // A language row only marks the choice; the button under the list sends it.
        compose.onNodeWithText("Hindi").performClick()
        waitForText("Translate to Hindi")
        // Matched as a substring, so the button still matches when its label holds more than this
        // phrase.
        compose.onNodeWithText("Translate to Hindi", substring = true).performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("translationRequests").isNotEmpty() }
        val request = BackendStandIn.rows("translationRequests").single()
        assertEquals("GRANDMAA_TIP", request.get("feature").asString)
        assertEquals(1L, request.get("itemId").asLong)
        // The request must name the feature, item 1 and the language picked in the sheet.
        assertEquals("Hindi", request.get("language").asString)
        // Translate again shows the answer's message, as the whole text.
        compose.onNodeWithText("Translate").performClick()
        // hasText without substring must match the whole text, including the quotes around the
        // tip's title.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("\"Blocked nose\" will be shared with you in Hindi")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    @FromNotification("PARENTING_TOOL")
    fun parentingToolsOpenTheChosenToolInTheBrowser() {
        waitForText("Parenting Tools")
        compose.onNodeWithText("Baby Blood Type Calculator").performClick()
        // The tool opens outside the app. The next activity started on the application is a VIEW
        // intent whose data ends with the tool's path and the utmSource query.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("/baby-blood-type-calculator?utmSource=android"))
    }
}
