package com.talvanor.uptoddapp.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.BuildConfig
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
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
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

/**
 * Account jobs of a signed-in free user, from the free home's account button: the account page,
 * editing the parent's profile and photo, editing a baby's profile, editing the address, and deleting
 * the account.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    /** The address test's user has saved an address before (as the payment's address step does). */
    override fun beforeLaunch(testName: String) {
        // Only the three address tests match this prefix. Every other test skips the request.
        if (!testName.startsWith("editingTheAddress")) return
        // The POST is sent as the signed-in user, with the API token the app keeps in its shared
        // preferences.
        val token = TalvanorSharedPreferences.getInstance(app).getApiToken()
        // It goes to the app's own base URL, so the stored row is the one `address()` later reads
        // (its "12 Lake View Road" is what the address test waits for).
        val connection = URL(BuildConfig.BASE_URL + "users/user-address").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // `doOutput` must be set before `outputStream` is requested, or `HttpURLConnection` throws
        // a `ProtocolException`.
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer $token")
        // `use` closes the stream, which finishes the request body before the response is read.
        connection.outputStream.use {
            it.write(
                """{"streetAddress":"12 Lake View Road","country":"India","stateProvince":"Karnataka","city":"Bengaluru",
                "postalCode":"560001","mobileCode":"91","phone":"9876543210"}""".toByteArray()
            )
        }
        // Reading `responseCode` sends the request and waits for the answer. Anything but 200
        // fails the test before the app runs. The seeded postal code 560001 and mobile code 91 are
        // later checked to survive edits.
        assertEquals(200, connection.responseCode)
    }

    private fun user() = BackendStandIn.rows("users").first { it.get("id").asLong == 1001L }

    /** The baby Kabir, as the stand-in holds it. */
    private fun kabir() = BackendStandIn.rows("babies").first { it.get("id").asString == "5001" }

    /** From the account, Kabir's profile with its details loaded. */
    private fun openKabir() {
        openAccount()
        compose.onNodeWithText("Kabir").performClick()
        waitForText("2026-04-10")
    }

    /** The user's stored address, as the stand-in holds it. */
    private fun address() = BackendStandIn.rows("userAddresses").first { it.get("userId").asString == "1001" }

    /** From the account, the address page with its country's detail loaded, made editable. */
    private fun editAddress() {
        openAccount()
        tapToNavigate("Address")
        // The country detail must arrive before the edit icon is tapped, so edits start from
        // loaded values.
        waitForText("India(IN)+91")
        // The content description is "Edit " with a trailing space, and it must be matched
        // exactly.
        compose.onNodeWithContentDescription("Edit ").performClick()
    }

    private fun openAccount() {
        // The account button beside the bell also reads "profile"; it is the button.
        val account = hasContentDescription("profile") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        // The test clock is moved on 2,500 ms before polling for the button.
        compose.mainClock.advanceTimeBy(2_500)
        // This polls up to 10,000 ms for at least one match. `onNode` below fails unless exactly
        // one node matches.
        compose.waitUntil(10_000) { compose.onAllNodes(account).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(account).performClick()
        // The account page is known to be open once the user's email shows.
        waitForText("asha.verma@example.com")
    }

    private fun openParentProfile() {
        openAccount()
        compose.onNodeWithText("Asha Verma").performClick()
        // "Food Preference" only appears once the parent profile has loaded.
        waitForText("Food Preference")
    }

    @Test
    fun accountShowsTheParentAndTheBabies() {
        openAccount()
        compose.onNodeWithText("Asha Verma").assertExists()
        // The signed-in free user starts with no coins.
        compose.onNodeWithText("0 Toddy Coins").assertExists()
        compose.onNodeWithText("Kabir").assertExists()
        compose.onNodeWithText("Logout").assertExists()
    }

    @Test
    fun editingTheParentsNameAndPhotoIsSaved() {
        openParentProfile()
        compose.onNodeWithContentDescription("Edit Name").performClick()
        // The field is cleared first, so the typed name replaces the old one rather than appending
        // to it.
        compose.onNodeWithContentDescription("Name field").performTextClearance()
        compose.onNodeWithContentDescription("Name field").performTextInput("Asha V. Verma")
        compose.onNodeWithText("Save Changes").performClick()
        compose.waitUntil(10_000) { user().get("name").asString == "Asha V. Verma" }
        // The title follows the saved name, and the field is read-only again.
        waitForText("Asha V. Verma")
        // The edit icon shows again once the field is read-only.
        compose.onNodeWithContentDescription("Edit Name").assertExists()

        // A photo picked from the gallery is uploaded on Save Changes.
        val photo = File(app.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        compose.onNodeWithContentDescription("Change Photo").performClick()
        // `waitForIdle` lets the click start the picker before the request is read below.
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        // This takes the recorded picker request off Robolectric's queue. It must be a GET_CONTENT
        // intent.
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        compose.runOnUiThread {
            // The result hands back a file URI for the 2,048-byte photo written above.
            activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        compose.onNodeWithText("Save Changes").performClick()
        // The copy of the picked file resumes on the main looper from a worker thread: let that
        // looper run while waiting (Robolectric only runs it when asked).
        compose.waitUntil(10_000) {
            // Each poll runs the main looper's pending tasks.
            shadowOf(Looper.getMainLooper()).idle()
            BackendStandIn.rows("uploads").any { it.get("kind").asString == "PROFILE" }
        }
        // `single` also proves that saving the name earlier uploaded nothing.
        val upload = BackendStandIn.rows("uploads").single()
        // The stored size equals the bytes written, so the whole file went up.
        assertEquals(2048, upload.get("size").asInt)
        // The user's image path ends with the uploaded file's name.
        assertTrue(user().get("image").asString.endsWith(upload.get("fileName").asString))
    }

    @Test
    fun editingTheBabysWeightIsSaved() {
        openKabir()
        waitForText("Date of Birth")
        // The weight field lies below the fold, so it is scrolled to before its edit icon is
        // tapped.
        compose.onNodeWithContentDescription("Edit Weight (kg)").performScrollTo().performClick()
        compose.onNodeWithContentDescription("Weight (kg) field").performTextInput("8.4")
        compose.onNodeWithText("Save Changes").performClick()
        compose.waitUntil(10_000) {
            // `?.` copes with a baby row that has no weight yet.
            kabir().get("weight")?.asDouble == 8.4
        }
        val baby = kabir()
        // Only what was edited changes.
        assertEquals("Kabir", baby.get("name").asString)
        assertEquals("MALE", baby.get("gender").asString)
    }

    @Test
    fun aSavedMedicalConditionShowsWhenTheBabysProfileIsOpenedAgain() {
        openKabir()
        compose.onNodeWithContentDescription("Edit Medical Condition").performScrollTo().performClick()
        compose.onNodeWithContentDescription("Medical Condition field").performTextInput("Mild eczema")
        compose.onNodeWithText("Save Changes").performClick()
        compose.waitUntil(10_000) {
            kabir().get("medicalCondition")?.asString == "Mild eczema"
        }
        // The saved answer closes the field.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Done")).fetchSemanticsNodes().isEmpty() }
        // Back leaves Kabir's profile for the account page.
        Espresso.pressBack()
        waitForText("asha.verma@example.com")
        tapToNavigate("Kabir")
        waitForText("Mild eczema")
    }

    @Test
    @Config(qualifiers = PHONE)
    fun aPickedDateOfBirthIsSavedAsThatDayWestOfUtc() {
        // A phone west of UTC, on a screen tall enough for the whole date picker.
        val zone = TimeZone.getDefault()
        // Compose's date picker reports the chosen day as UTC midnight. In a zone behind UTC, that
        // instant falls on the previous local day. The test checks that the saved date is still
        // the picked day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        // The default time zone is JVM-wide, and `finally` restores it so later tests are
        // unaffected.
        try {
            openKabir()
            compose.onNodeWithText("Change").performClick()
            // The first day of the month the picker opens on.
            val day = LocalDate.now().withDayOfMonth(1)
            // This matches the day's text in US format (month name, day, year) as a substring of
            // the node's label.
            compose.onNode(hasText(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), substring = true)).performClick()
            compose.onNodeWithText("OK").performClick()
            waitForText(day.toString())
            compose.onNodeWithText("Save Changes").performClick()
            compose.waitUntil(10_000) {
                kabir().get("dob")?.asString == day.toString()
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun deletingTheAccountSignsOutToTheLoginOptions() {
        openParentProfile()
        compose.onNodeWithText("Delete Account").performScrollTo().performClick()
        waitForText("Do you want to delete your account?")
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(10_000) { user().get("deleteRequested")?.asBoolean == true }
        // After deletion the app shows the login options.
        waitForText("Already Paid? Sign in")
        // No session remains for the deleted user.
        assertTrue(BackendStandIn.rows("sessions").none { it.get("userId").asLong == 1001L })
    }

    @Test
    fun editingTheAddressRefusesAnEmptyStreetAndSavesTheNewOne() {
        openAccount()
        tapToNavigate("Address")
        waitForText("12 Lake View Road")
        // The stored country's dial code comes with its detail.
        waitForText("India(IN)+91")
        compose.onNodeWithContentDescription("Edit ").performClick()
        // The street is the first text field. The interaction re-resolves its matcher on each use,
        // so it still works after Back.
        val street = compose.onAllNodes(hasSetTextAction())[0]
        street.performTextClearance()
        compose.onNodeWithText("Save Changes").performScrollTo().performClick()
        // An empty street is refused with this message, and the stored street stays as seeded.
        waitForText("Please Enter Street Address")
        assertEquals("12 Lake View Road", address().get("streetAddress").asString)
        // Back dismisses the error, and the test waits for it to disappear before typing.
        Espresso.pressBack()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Please Enter Street Address")).fetchSemanticsNodes().isEmpty() }
        street.performTextInput("7 Hill Street")
        compose.onNodeWithText("Save Changes").performScrollTo().performClick()
        compose.waitUntil(10_000) { address().get("streetAddress").asString == "7 Hill Street" }
        // The fields that were not edited keep the seeded values.
        assertEquals("560001", address().get("postalCode").asString)
        assertEquals("91", address().get("mobileCode").asString)
    }

    @Test
    fun editingTheAddressDialCodeSetsThePhoneCodeNotTheCountry() {
        editAddress()
        compose.onNodeWithContentDescription("Open dropdown").performScrollTo().performClick()
        // The dial-code list shows each country's code beside its name.
        waitForText("+44")
        // Picking a country in the dial-code list changes the dial code only. The country field
        // still reads India.
        compose.onNodeWithText("United Kingdom").performClick()
        waitForText("United Kingdom(GB)+44")
        compose.onNodeWithText("India").assertExists()
        // The pin code and the phone number are checked against the dial code's country.
        compose.onNode(hasSetTextAction() and hasText("560001")).performTextClearance()
        // A UK postcode, valid for the dial code's country.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("SW1A 1AA")
        compose.onNode(hasSetTextAction() and hasText("9876543210")).performScrollTo().performTextClearance()
        // The phone number is the third text field.
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("7911123456")
        compose.onNodeWithText("Save Changes").performScrollTo().performClick()
        compose.waitUntil(10_000) { address().get("mobileCode").asString == "44" }
        // The country stays India while the mobile code becomes 44.
        assertEquals("India", address().get("country").asString)
        assertEquals("7911123456", address().get("phone").asString)
    }

    @Test
    fun editingTheAddressListsThePickedStatesCities() {
        editAddress()
        // The state field is the clickable node showing "Karnataka".
        compose.onNode(hasText("Karnataka") and hasClickAction()).performScrollTo().performClick()
        waitForText("Maharashtra")
        compose.onNodeWithText("Maharashtra").performClick()
        // The City field, emptied by the new state.
        compose.onNode(hasText("") and hasClickAction()).performScrollTo().performClick()
        // Pune is only listed once Maharashtra's cities have loaded.
        waitForText("Pune")
        compose.onNodeWithText("Pune").performClick()
        compose.onNodeWithText("Save Changes").performScrollTo().performClick()
        compose.waitUntil(10_000) { address().get("city").asString == "Pune" }
        // The new state is stored along with the city.
        assertEquals("Maharashtra", address().get("stateProvince").asString)
    }

    @Test
    fun savingTheParentsNameWithoutANetworkShowsTheError() {
        openParentProfile()
        compose.onNodeWithContentDescription("Edit Name").performClick()
        // " V." is appended to the current name, so there is a change to save.
        compose.onNodeWithContentDescription("Name field").performTextInput(" V.")
        BackendStandIn.stop()
        compose.onNodeWithText("Save Changes").performClick()
        waitForText("Network error occurred. Please check your connection.")
    }
}
