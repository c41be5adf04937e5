/*
 * Writes through one preferences instance and reads through a fresh one built by nextInstance. A
 * value therefore passes only if it reached the stored file rather than staying in the object.
 * nextInstance clears the private static instance field by reflection, and getInstance then builds
 * a new object. logout after each test empties the file, so the next test starts blank.
 */
package com.talvanor.uptoddapp.host.base

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the app's one preferences object is given stays for the next instance (the next start of the app). */
@RunWith(RobolectricTestRunner::class)
class TalvanorSharedPreferencesRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The app started again: its one instance is gone, and getInstance builds a new one over the
     * stored file. (Also how each test begins: the instance left by an earlier test holds that
     * test's application.)
     */
    private fun nextInstance(): TalvanorSharedPreferences {
        // The static field is set to null; the null receiver is what a static field takes.
        TalvanorSharedPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return TalvanorSharedPreferences.getInstance(app)
    }

    @After
    fun clear() {
        TalvanorSharedPreferences.getInstance(app).logout()
    }

    @Test
    fun loginOnboardingBabyAndChatStateReachTheNextInstance() {
        val first = nextInstance()
        // saveLoginInfo takes the parsed login response. Its token, user id, program type, step
        // and onboarding flag are read back below.
        first.saveLoginInfo(
            Gson().fromJson(
                """{"status":"success","message":"Logged in","data":{"authToken":"tok-81","userId":"u-17",
                   "programType":"PREMIUM_PROGRAM","currentOnboardingStep":"BABY_DETAIL","isOnboardingCompleted":false}}""",
                LoginApiResponseX::class.java
            )
        )
        first.updateOnBoardingStep("KIT_DELIVERY", "https://booking.example/slot")
        // Age 7 comes back as the string "7", last in the triple after name and gender.
        first.saveUserBabyNameInfo(7, "Mira", "GIRL")
        first.saveBabyNames("Mira&Kabir&")
        // The session is stored under the given key names. Reading it back with the same names
        // yields the session together with the day it was saved.
        first.setExpertChatToken("CHAT_KEY", "CHAT_EXPIRY", "session-5")
        first.setCurrentNewAddedItemDate("01-02-2026", 3, 9)
        // Only the third value changes, from 9 to 12.
        first.updateNEWActivityTotalIndex(12)

        val next = nextInstance()
        assertEquals("tok-81", next.apiToken)
        assertEquals("u-17", next.userId)
        assertEquals("PREMIUM_PROGRAM", next.subscriptionType)
        assertFalse(next.onBoardingStatus)
        // The later step replaces the one the login stored.
        assertEquals("KIT_DELIVERY", next.currentOnBoardingStep)
        assertEquals(Triple("Mira", "GIRL", "7"), next.userBabyItemInfo)
        // Names are stored joined by "&" with a trailing one, so the list ends with "".
        assertEquals(listOf("Mira", "Kabir", ""), next.babyNames)
        // Today's date is built the same way. The check holds only if the value is read back on
        // the day it was saved.
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        assertEquals("session-5" to today, next.getExpertChatToken("CHAT_KEY", "CHAT_EXPIRY"))
        // Only the total is updated; date and index stay.
        assertEquals(Triple("01-02-2026", 3, 12), next.currentNewAddedDate)
    }

    @Test
    fun logoutLeavesNothingForTheNextInstance() {
        val first = nextInstance()
        first.saveLoginInfo(
            Gson().fromJson(
                """{"status":"success","message":"Logged in","data":{"authToken":"tok-3","userId":"u-3",
                   "programType":"INTRO_PROGRAM","currentOnboardingStep":"","isOnboardingCompleted":true}}""",
                LoginApiResponseX::class.java
            )
        )
        first.saveDisplayName("Asha")
        first.setCountryDataDownloaded(true)
        // A fresh instance sees the onboarding flag true as soon as the login is saved.
        assertTrue(nextInstance().onBoardingStatus)

        // Logout runs on yet another instance, so it must clear the stored file and not just one
        // object's fields.
        nextInstance().logout()

        val next = nextInstance()
        // After logout the token reads null, the program type and display name read empty strings,
        // and both flags read false.
        assertNull(next.apiToken)
        assertEquals("", next.subscriptionType)
        assertFalse(next.onBoardingStatus)
        assertEquals("", next.displayName)
        assertFalse(next.isCountryDataDownloaded)
    }
}
