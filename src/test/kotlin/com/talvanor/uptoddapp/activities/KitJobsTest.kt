/*
 * One test goes from the home's Kit Delivery tile to the kit screen, then to its delivery status,
 * and back with a back press. From that same kit screen it then opens the kit's details. Every
 * step waits for a text of the next screen before asserting or tapping, so each screen has drawn
 * before it is used.
 */
package com.talvanor.uptoddapp.activities

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The premium program's kits, from the home's Kit Delivery tile: the kit info with the step the
 * first kit has reached, its delivery progress, and (once it is out for delivery) its toys by kind.
 */
@RunWith(RobolectricTestRunner::class)
class KitJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    @Test
    fun theFirstKitsDeliveryAndToysAreShown() {
        waitForText("Kit Delivery")
        // A short pause before a tap that navigates, as these tests do elsewhere before such taps.
        Thread.sleep(600)
        compose.onNodeWithText("Kit Delivery").performScrollTo().performClick()
        waitForText("Your first kit: toys for months 7 to 9.")
        // The last step reached so far.
        compose.onNodeWithText("Out for Delivery").assertExists()

        tapToNavigate("Kit Delivery Status")
        waitForText("Order Placed")
        compose.onNodeWithText("Shipped").assertExists()
        compose.onNodeWithText("Delivered").assertExists()
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        waitForText("Kit Details")
        // After the back press, Kit Details may sit below the visible area. The scrollable
        // container brings it into view first, so the tap can reach it.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Kit Details"))
        tapToNavigate("Kit Details")
        waitForText("Rattle Set")
        // A substring match, because the toy's label joins its number and name across a line
        // break.
        compose.onNodeWithText("Toy 1 :\nStacking Rings", substring = true).assertExists()
        compose.onNodeWithText("Sensory FlashCard").assertExists()
    }
}
