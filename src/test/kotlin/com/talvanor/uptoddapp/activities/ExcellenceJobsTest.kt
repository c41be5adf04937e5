/*
 * Signs in as a paid user of SUPER_DAILY_PROGRAM. It registers ShadowGifViewUtils and instruments
 * the pl.droidsonroids.gif package so Robolectric can apply that shadow to the library's classes.
 * The single test goes from the home card to the list and sets the first item's status. It then
 * checks the record BackendStandIn stored and opens the item to confirm the status carried over.
 */
package com.talvanor.uptoddapp.activities

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvanor.uptoddapp.support.ShadowGifViewUtils
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * Must for excellence, from the Super Daily home's card: the list of the program's items, the
 * status the user sets for one (what the stand-in keeps, and the list's status line), and the
 * item's detail with that status and its steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGifViewUtils::class], instrumentedPackages = ["pl.droidsonroids.gif"])
class ExcellenceJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true, paidProgram = "SUPER_DAILY_PROGRAM") {

    /**
     * Looks up the id by email on each read, so it matches whatever id BackendStandIn assigned.
     */
    private val userId get() = BackendStandIn.user("asha.verma@example.com").get("id").asLong

    @Test
    fun anItemsStatusIsSetAndItsDetailShowsIt() {
        waitForText("Must for Excellence")
        // A short real-time pause before scrolling to the card and tapping it.
        Thread.sleep(600)
        compose.onNodeWithText("Must for Excellence").performScrollTo().performClick()
        waitForText("Does your baby sleep at the same time every night?")
        compose.onNodeWithText("Is your baby kept away from screens?").assertExists()

        // The first Update button belongs to the first listed item, the one checked as id 601
        // below.
        compose.onAllNodesWithText("Update")[0].performClick()
        waitForText("Handled")
        compose.onNodeWithText("Handled").performClick()
        // Submit sends the chosen status, and the wait polls BackendStandIn for up to 10,000 ms.
        compose.onNodeWithText("Submit").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("excellenceResponses").isNotEmpty() }
        val record = BackendStandIn.rows("excellenceResponses").single()
        assertEquals(601L, record.get("itemId").asLong)
        // The chosen "Handled" status is stored as 1.
        assertEquals(1L, record.get("status").asLong)
        assertEquals(userId, record.get("userId").asLong)
        // A congratulation sheet appears after the save.
        waitForText("Great Parenting!")
        // The list under the congratulation sheet shows the item's new status.
        waitForText("Handled")
        // Tapping the question opens the item's detail page with its reason text and steps.
        tapToNavigate("Does your baby sleep at the same time every night?")
        waitForText("A fixed bedtime sets your baby's body clock.")
        compose.onNodeWithText("Dim the lights an hour before bed").assertExists()
        compose.onNodeWithText("Handled").assertExists()
    }
}
