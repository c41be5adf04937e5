/*
 * Drives the development tracker end to end through the Compose rule inherited from JobTestBase,
 * which each class sets up for a paid or a free account. Each test starts from the home, opens the
 * tracker by its label and waits for a known text before it acts. Checks read both the screen and
 * the devReports rows of BackendStandIn. Stored rows are read only after the screen shows its
 * confirmation, so the assertions come after the app has acknowledged the rating.
 */
package com.talvanor.uptoddapp.development

import com.talvanor.uptoddapp.support.JobTestBase
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Development report (paid): the latest report and rating it, an older one opened from all reports in its detail and rated there. */
@RunWith(RobolectricTestRunner::class)
class DevelopmentReportJobsTest : JobTestBase(ASHA, paid = true) {

    @Test
    fun latestReportShowsAndARatingIsStored() {
        openFromHome("Development Tracker")
        waitForText("Kabir - Month 7 Report")
        compose.onNodeWithText("Kabir sits with support and reaches for toys across the mat.").assertExists()
        compose.onNodeWithText("Physical Feedback").assertExists()
        // The star is found by its exact visible label, so any change in how the star count is
        // written breaks this lookup.
        compose.onNodeWithText("4★").performClick()
        waitForText("Thank you!!")
        val report = BackendStandIn.rows("devReports").single { it.get("id").asString == "rep-5001-7" }
        assertEquals(4, report.get("rating").asInt)
    }

    @Test
    fun anOlderReportOpensFromAllReportsInItsDetailAndIsRatedThere() {
        openFromHome("Development Tracker")
        waitForText("Kabir - Month 7 Report")
        // Tabs of the latest report month 7: "Latest Report", "7th Report", "All Report".
        compose.onNodeWithText("All Report").performClick()
        waitForText("6th Report")
        tapToNavigate("6th Report")
        waitForText("6 Months")
        compose.onNodeWithText("Kabir is rolling over both ways and babbles with new sounds.").assertExists()
        // The feedback section lies below the older report's summary, so it is scrolled into view
        // before the tap; the question awaited next belongs to that section.
        compose.onNodeWithText("Physical Feedback").performScrollTo().performClick()
        waitForText("Does your baby roll over?")
        compose.onNodeWithText("Rate Report").performClick()
        waitForText("Rate this report")
        // The fourth of the five stars.
        compose.onAllNodes(hasContentDescription("image description") and hasClickAction())[3].performClick()
        waitForText("You rated this Report")
        // associate maps each report id to its raw rating element; if an id appeared twice, the
        // later row would overwrite the earlier one.
        val ratings = BackendStandIn.rows("devReports").associate { it.get("id").asString to it.get("rating") }
        assertEquals(4, ratings.getValue("rep-5001-6").asInt)
        // The latest report's rating must still be an explicit JSON null. getValue throws if the
        // id is absent, and a missing rating field would give a Kotlin null here instead of a
        // JsonNull.
        assertTrue(ratings.getValue("rep-5001-7").isJsonNull)
    }
}

/** The free program's development tracker, from the account page: the sample report with its feedback sections, and the locked paid tab. */
@RunWith(RobolectricTestRunner::class)
class FreeDevTrackerJobsTest : JobTestBase(ASHA) {

    @Test
    fun sampleReportShowsItsFeedbackSectionsAndThePaidTabIsLocked() {
        // A free user reaches the tracker from the account page (the button beside the bell).
        val account = hasContentDescription("profile") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        compose.mainClock.advanceTimeBy(2_500)
        // Matching the Button role as well as the description keeps the tap on the account button
        // rather than on another node with the same description; the poll lasts up to 10 seconds.
        compose.waitUntil(10_000) { compose.onAllNodes(account).fetchSemanticsNodes().isNotEmpty() }
        // Sleeps 600 ms of real time, more than the half second within which, as the diet tests
        // note, safeNavigation drops a second navigation.
        Thread.sleep(600)
        compose.onNode(account).performClick()
        openFromHome("Development")
        waitForText("Sample Report")
        compose.onNodeWithText("Does your baby hold the head steady? Yes").assertExists()
        // onLast takes the last node that can scroll to an index as the report list; with several
        // such lists on screen, tree order decides which one is used.
        val report = compose.onAllNodes(hasScrollToIndexAction()).onLast()
        // Each scroll fails if no child matches the title, so all six feedback sections must be
        // present in the list.
        listOf("Physical", "Fine Motor", "Cognitive", "Social", "Emotional", "Language").forEach {
            report.performScrollToNode(hasText(it))
        }
        report.performScrollToNode(hasText("Keep playing, talking and reading together every day."))
        // A substring match lets the tab's label carry more text around this phrase.
        compose.onNodeWithText("Your Baby's Report", substring = true).performClick()
        waitForText("Your baby's own report is part of the premium program")
    }
}
