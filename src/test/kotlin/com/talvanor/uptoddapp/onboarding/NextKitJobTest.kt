/*
 * Checks ordering the next kit when the app opens from a NEXT_KIT_FORM notification, on a phone
 * configuration. The test picks the first toy, confirms it, fills the address form and submits. It
 * then reads the stored kit order and address from BackendStandIn. The steps mirror the onboarding
 * kit flow but run in one test, with the address pickers filled by a loop over field and item
 * pairs.
 */
package com.talvanor.uptoddapp.onboarding

import android.telephony.TelephonyManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.login.PHONE
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * Ordering the next kit from the start: the push notification's NEXT_KIT_FORM opens the toy list
 * for the next kit; the confirmation leads to the delivery address, whose order ends on the success
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class NextKitJobTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    @Test
    @FromNotification("NEXT_KIT_FORM")
    fun theNextKitIsOrderedToTheGivenAddress() {
        // Set first so that the address form later shows the Indian phone code awaited below.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("in")
        waitForText("Stacking Rings")
        // Index 0 is the first toy, whose id becomes the only one in the order.
        compose.onAllNodes(hasClickAction() and hasContentDescription("image description"))[0]
            .performScrollTo().performClick()
        waitForText("No. of Toys you already have:  1")
        Thread.sleep(600)
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        waitForText("Please confirm your Selections")
        tapToNavigate("Confirm")
        waitForText("Please fill your Address Details")
        // The stored address (none yet) and the SIM country's phone code have loaded.
        waitForText("(IN) +91")
        compose.onNodeWithText("Enter your Street Address").performTextInput("4 Lake View Lane")
        // Order matters: each picker is filled, with a wait for its list and then for idle, before
        // the next one is opened.
        for ((field, item) in listOf("Enter your Country" to "India", "Enter your State" to "Karnataka", "Enter your City" to "Bengaluru")) {
            compose.onNodeWithText(field).performScrollTo().performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(item) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText(item) and hasClickAction()).performClick()
            compose.waitForIdle()
        }
        compose.onNodeWithText("Enter your PinCode").performScrollTo().performTextInput("560001")
        compose.onAllNodes(hasText("Enter your Phone Number"))[0].performScrollTo().performTextInput("9876543210")
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        waitForText("Your kit has been successfully submitted.")
        // single() fails if the submit stored no order or more than one.
        val order = BackendStandIn.rows("kitOrders").single()
        assertEquals("1001", order.get("userId").asString)
        assertEquals(listOf("toy-01"), order.getAsJsonArray("toyIds").map { it.asString })
        // Exactly one address row is expected alongside the order.
        val address = BackendStandIn.rows("userAddresses").single()
        assertEquals("Bengaluru", address.get("city").asString)
        assertEquals("560001", address.get("postalCode").asString)
    }
}
