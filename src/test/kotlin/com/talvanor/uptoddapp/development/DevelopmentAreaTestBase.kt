package com.talvanor.uptoddapp.development

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.talvanor.uptoddapp.BuildConfig
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import stubs.backend.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the tests of the development tracker area share: the stand-in runs, the user (Asha, whose
 * baby Kabir is 8 months old in the seed) is signed in the way the app's login stores it, paid
 * first when the test says so, and TalvanorMainActivity starts from the splash to the user's home.
 */
abstract class DevelopmentAreaTestBase(private val paid: Boolean) {

    protected val email = "asha.verma@example.com"

    private val signedIn = TestRule { base: Statement, _ ->
        object : Statement() {
            override fun evaluate() {
                BackendStandIn.start()
                if (paid) BackendStandIn.markPaid(email)
                storeLogin(email, "Sunrise#2024")
                TalvanorSharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).setToolTipsFreeProgram(true)
                base.evaluate()
            }
        }
    }

    protected val compose = createAndroidComposeRule<TalvanorMainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signedIn).around(compose)

    @After
    fun stopStandIn() = BackendStandIn.stop()

    private fun storeLogin(email: String, password: String) {
        val connection = URL(BuildConfig.BASE_URL + "users/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        val login = Gson().fromJson(connection.inputStream.bufferedReader().readText(), LoginApiResponseX::class.java)
        TalvanorSharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).saveLoginInfo(login)
    }

    protected fun waitForText(text: String) {
        compose.mainClock.advanceTimeBy(2_500)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Waits for the home screen's entry of a feature and taps it. */
    protected fun openFromHome(entry: String) {
        waitForText(entry)
        compose.onNodeWithText(entry).performClick()
    }
}
