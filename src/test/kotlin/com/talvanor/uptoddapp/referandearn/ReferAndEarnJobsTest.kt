package com.talvanor.uptoddapp.referandearn

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Refer and earn, from the free home's card, for a user who has shared two passes: the referral
 * code and board, and the status screen that lists the friends and copies the code.
 */
@RunWith(RobolectricTestRunner::class)
class ReferAndEarnJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    /**
     * Each test must call this first, because the rating dialog covers the home card until it is
     * closed. Each step's waitForText also waits out the navigation window before the next tap.
     */
    private fun openReferAndEarn() {
        // The home first asks a user who has not rated the app for a rating; they close it.
        waitForText("Enjoying the App?")
        compose.onNodeWithContentDescription("Close").performClick()
        compose.onNodeWithText("Give a Free Pass").performScrollTo().performClick()
        waitForText("Referral Code - ")
    }

    @Test
    fun showsTheCodeAndTheBoard() {
        openReferAndEarn()
        compose.onNodeWithText("ASHA1001", substring = true).assertExists()
        compose.onNodeWithText("Give a free pass and earn 400 Toddy Coins").assertExists()
    }

    @Test
    fun statusScreenListsTheFriendsAndCopiesTheCode() {
        openReferAndEarn()
        compose.onNodeWithText("View Referred Friends").performScrollTo().performClick()
        waitForText("Pass Details")
        compose.onNodeWithText("nisha.kapoor@example.com", substring = true).assertExists()
        compose.onNodeWithText("Upgraded").assertExists()
        compose.onNodeWithText("arjun.mehta@example.com", substring = true).assertExists()
        compose.onNodeWithText("Pass Used").assertExists()

        // Copy writes the code to the system clipboard, which Robolectric keeps. Reading the
        // primary clip's first item gives the copied text back. A missing clip reaches the
        // assertion as the string "null" and fails it.
        compose.onNodeWithText("Copy").performScrollTo().performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ASHA1001", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
