package com.talvanor.uptoddapp.development

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Development report (paid): the latest report, an older one from all reports, and rating one. */
@Ignore("Waits on the premium home (premiumHomeScreen, issue 5) that opens the tracker being in the build: see issue 12's report")
@RunWith(RobolectricTestRunner::class)
class DevelopmentReportJobsTest : DevelopmentAreaTestBase(paid = true) {

    @Test
    fun latestReportShowsAndARatingIsStored() {
        openFromHome("Development Tracker")
        waitForText("Kabir - Month 7 Report")
        compose.onNodeWithText("Kabir sits with support and reaches for toys across the mat.").assertExists()
        compose.onNodeWithText("Physical").assertExists()
        compose.onNodeWithText("4★").performClick()
        waitForText("Thank you!!")
        val report = BackendStandIn.rows("devReports").single { it.get("id").asString == "rep-5001-7" }
        assertEquals(4, report.get("rating").asInt)
    }

    @Test
    fun allReportsListsEachMonthAndOpensAnOlderReport() {
        openFromHome("Development Tracker")
        waitForText("Kabir - Month 7 Report")
        // Tabs of the latest report month 7: "Latest Report", "7th Report", "All Report".
        compose.onNodeWithText("7th Report").assertExists()
        compose.onNodeWithText("All Report").performClick()
        waitForText("Month 6 Report")
        compose.onNodeWithText("Month 6 Report").performClick()
        waitForText("Kabir - Month 6 Report")
        compose.onNodeWithText("Kabir is rolling over both ways and babbles with new sounds.").assertExists()
        assertTrue(BackendStandIn.rows("devReports").all { it.get("rating").isJsonNull })
    }
}

/** The free program's development tracker: the sample report with its feedback sections, and the locked paid tab. */
@Ignore("Waits on the free home (issue 5) being in the build and on src/main/assets being packed by aapt: see issue 12's report")
@RunWith(RobolectricTestRunner::class)
class FreeDevTrackerJobsTest : DevelopmentAreaTestBase(paid = false) {

    @Test
    fun sampleReportShowsItsFeedbackSectionsAndThePaidTabIsLocked() {
        openFromHome("Brain Dev. Report")
        waitForText("Sample Report")
        listOf("Physical", "Fine Motor", "Cognitive", "Social", "Emotional", "Language").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        compose.onNodeWithText("Does your baby hold the head steady? Yes").assertExists()
        compose.onNodeWithText("Your Baby's Report").performClick()
        waitForText("Your baby's own report is part of the premium program")
    }
}
