/*
 * Calls AuthRepository directly with the application context, outside any activity, and collects
 * every state its flow emits. BackendStandIn is started only in the tests that want a server, and
 * the last test leaves it down. After each test the backend is stopped and the shared preferences
 * are logged out. That way UserProgramNavigation in the next test again sees no login.
 */
package com.talvanor.uptoddapp.host.base

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginCredentials
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.AuthRepository
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.UserProgramNavigation
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The states ApiResponseWrapper carries out of the base's login repository, and what a login stores. */
@RunWith(RobolectricTestRunner::class)
class LoginRepositoryRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Builds the request with LoginCredentials, passing null as the third argument, for the paid,
     * non-free path. runBlocking with toList runs the flow to completion, so the list holds the
     * whole sequence of states, Loading first.
     */
    private fun login(email: String, password: String): List<ApiResponseWrapper<*>> = runBlocking {
        AuthRepository(ApiService.loginApi, app)
            .getLoginRepository(LoginCredentials.getLoginRequestBody(email, password, null, app), isFreeProgram = false, isFreeEmail = false)
            .toList()
    }

    @After
    fun stop() {
        BackendStandIn.stop()
        // The preferences object is one per process, so a stored login would outlive this test.
        TalvanorSharedPreferences.getInstance(app).logout()
    }

    @Test
    fun rightPasswordSucceedsAndStoresTheLoginSoTheSplashSkipsLoginOptions() {
        BackendStandIn.start()
        val states = login("asha.verma@example.com", "Sunrise#2024")
        assertTrue(states.first() is ApiResponseWrapper.Loading)
        assertTrue(states.last() is ApiResponseWrapper.Success)
        val prefs = TalvanorSharedPreferences.getInstance(app)
        assertEquals("asha.verma@example.com", prefs.email)
        // The stored program type is the one the backend holds for this account.
        assertEquals("INTRO_PROGRAM", prefs.subscriptionType)
        // With the login stored, the first screen is no longer the login options.
        assertNotEquals(NavigationList.LoginOptionScreen, UserProgramNavigation(app))
    }

    @Test
    fun wrongPasswordIsAnErrorWithTheServersMessage() {
        BackendStandIn.start()
        val last = login("asha.verma@example.com", "wrong").last()
        assertTrue(last is ApiResponseWrapper.Error)
        // The Error state still carries data, the server's reply to the wrong password.
        assertNotNull(last.data)
        assertEquals(NavigationList.LoginOptionScreen, UserProgramNavigation(app))
    }

    @Test
    fun unreachableBackendIsAnErrorAndNothingThrows() {
        // The stand-in is down: the call fails, the error path logs to Crashlytics, and the
        // repository hands the failure on as a state.
        val last = login("asha.verma@example.com", "Sunrise#2024").last()
        assertTrue(last is ApiResponseWrapper.Error)
        // A failed login stores nothing, so navigation still starts at the login options.
        assertEquals(NavigationList.LoginOptionScreen, UserProgramNavigation(app))
    }
}
