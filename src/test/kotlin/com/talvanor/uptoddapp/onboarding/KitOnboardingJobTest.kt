/*
 * Covers a paid user's kit steps of onboarding on a phone configuration. confirmToys sets a SIM
 * country, picks one toy, confirms it and waits for the address form to be ready. fillAddress
 * fills the street, the three pickers, the pin code and the phone number, then continues. One test
 * checks the stored owned toys and address in BackendStandIn and that the program details screen
 * follows. The other enters a four-digit pin code and checks that the refusal leaves no address
 * row.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * A paid user's kit steps of onboarding from the start: the toys the baby already has and their
 * confirmation, then the delivery address (country, state and city picked from their lists), on to
 * the program details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class KitOnboardingJobTest : JobTestBase("rohan.mehta@example.com" to "Harbor&Kite5", paid = true) {

    private val email = "rohan.mehta@example.com"

    private fun confirmToys() {
        // A phone with an Indian SIM: the form's phone code follows the SIM's country.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("in")
        waitForText("Please select the toys that you")
        waitForText("Soft Blocks")
        // Each toy is its picture (the tap target) over its name; the second is Soft Blocks.
        compose.onAllNodes(hasClickAction() and hasContentDescription("image description"))[1]
            .performScrollTo().performClick()
        // The count label confirms the tap registered before Continue is pressed; the double space
        // is part of the shown text.
        waitForText("No. of Toys you already have:  1")
        Thread.sleep(600)
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        waitForText("Please confirm your Selections")
        compose.onNodeWithText("Confirm").performClick()
        waitForText("Please fill your Address Details")
        // The screen loads the stored address (none yet, so it clears the fields) and then the
        // SIM country's phone code; a user waits for it before filling the form.
        waitForText("(IN) +91")
    }

    /** Opens the list behind a field and picks [item] from it. */
    private fun pick(field: String, item: String) {
        // The field is scrolled into view first. The wait then polls until the chosen entry
        // appears as a clickable list item.
        compose.onNodeWithText(field).performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(item) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // hasClickAction limits the match to the list entry, not to other text nodes holding the
        // same words.
        compose.onNode(hasText(item) and hasClickAction()).performClick()
        // Lets the pick settle before the next picker is opened.
        compose.waitForIdle()
    }

    /**
     * Only the pin code varies, so each test chooses whether the form is valid.
     */
    private fun fillAddress(pinCode: String) {
        compose.onNodeWithText("Enter your Street Address").performTextInput("12 Palm Grove Road")
        pick("Enter your Country", "India")
        pick("Enter your State", "Maharashtra")
        pick("Enter your City", "Pune")
        compose.onNodeWithText("Enter your PinCode").performScrollTo().performTextInput(pinCode)
        // More than one node carries this text, and the first match is taken as the input.
        compose.onAllNodes(hasText("Enter your Phone Number"))[0].performScrollTo().performTextInput("9876543210")
        compose.onNodeWithText("Continue").performScrollTo().performClick()
    }

    @Test
    fun theToysAndTheDeliveryAddressLeadToTheProgramDetails() {
        confirmToys()
        // Only the second toy, the one tapped in confirmToys, is stored.
        assertEquals(listOf("toy-02"), BackendStandIn.user(email).getAsJsonArray("ownedToys").map { it.asString })
        fillAddress("411001")
        // Polls for the row because the save happens asynchronously after Continue. single() then
        // rejects duplicates.
        compose.waitUntil(10_000) { BackendStandIn.rows("userAddresses").isNotEmpty() }
        val address = BackendStandIn.rows("userAddresses").single()
        assertEquals("1005", address.get("userId").asString)
        assertEquals("Pune", address.get("city").asString)
        assertEquals("Maharashtra", address.get("stateProvince").asString)
        assertEquals("India", address.get("country").asString)
        assertEquals("411001", address.get("postalCode").asString)
        waitForText("Program Details")
    }

    @Test
    fun aWrongPinCodeIsRefusedAndNothingIsSaved() {
        confirmToys()
        fillAddress("0110")
        waitForText("Please Correct Pin Code")
        // No address row means the refused form was not saved.
        assertTrue(BackendStandIn.rows("userAddresses").isEmpty())
    }
}
