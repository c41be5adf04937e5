package com.talvanor.uptoddapp.superdaily

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs of the Super Daily program (a paid program): the user is marked paid for it at the backend
 * stand-in and signed in, so TalvanorMainActivity goes from the splash to the Super Daily home,
 * and each job starts there.
 */
@RunWith(RobolectricTestRunner::class)
class SuperDailyJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true, paidProgram = "SUPER_DAILY_PROGRAM") {

    @Test
    fun homeShowsBottomNavigationStreakAndTodaysTip() {
        waitForText("Talk through your day")
        listOf("Home", "Community", "Music", "Food Plan", "Shorts").forEach { compose.onNode(hasText(it) and isSelectable()).assertExists() }
        compose.onNodeWithText("Hi, Asha Verma").assertExists()
        compose.onNodeWithText("Day 1 Plan").assertExists()
    }
}
