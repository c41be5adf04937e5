package com.talvanor.uptoddapp.support

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the job tests share: the device is online, the backend stand-in runs, and, when a test class
 * names a user, that user is signed in the way the app's login stores it (paid first, for
 * paidProgram, only when the class says so); then TalvanorMainActivity starts from the splash.
 */
abstract class JobTestBase(
    private val signedInAs: Pair<String, String>? = null,
    private val paid: Boolean = false,
    private val paidProgram: String = "PREMIUM_PROGRAM",
) {

    /**
     * A getter, so each use asks ApplicationProvider for the running test's application.
     */
    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * A test marked with this starts the app the way a tap on a push notification of the feature
     * does: the launch intent carries the notification's fromSection (an AppFeature name).
     */
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class FromNotification(val fromSection: String)

    /** The intent the activity starts with (a test may add a tapped notification's extras in [beforeLaunch]). */
    protected val launch = Intent(ApplicationProvider.getApplicationContext(), TalvanorMainActivity::class.java)

    private val setUp = TestRule { base: Statement, description ->
        object : Statement() {
            override fun evaluate() {
                // A new process starts with no notification item; a previous test's would stay.
                TalvanorMainActivity.Nav_item = null
                // Nor has it worked out the FileProvider's roots; a previous test's point into that
                // test's own directories.
                (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
                // Only tests annotated with FromNotification put FCM_NAVIGATION into the launch
                // intent. The others start with a plain intent unless beforeLaunch adds extras.
                description.getAnnotation(FromNotification::class.java)?.let {
                    launch.putExtra(TalvanorMainActivity.FCM_NAVIGATION, it.fromSection)
                    // The app reads its launch intent once a process; each test is a new start.
                    TalvanorMainActivity.isNavigationDone = false
                    // Its redirection is a safeNavigation, which the app drops within 500 ms (real
                    // time) of the last one, such as the previous test's last tap.
                    Thread.sleep(600)
                }
                // Runs before any screen exists, so the app's first connectivity check already
                // finds INTERNET.
                goOnline()
                BackendStandIn.start()
                // A test class with no user skips all of this, and the app starts signed out.
                signedInAs?.let { (email, password) ->
                    if (paid) BackendStandIn.markPaid(email, paidProgram)
                    // markPaid has already run, so the login reply saved here reflects the paid
                    // program.
                    storeLogin(email, password)
                    // A returning user who has seen the walkthrough.
                    TalvanorSharedPreferences.getInstance(app).setToolTipsFreeProgram(true)
                    TalvanorSharedPreferences.getInstance(app).setToolTipsSuperDaily(true)
                }
                // methodName is the bare test method name, which subclasses use as a key
                // (ExpertChatJobsTest's pushes, for one).
                beforeLaunch(description.methodName)
                try {
                    // Runs the Compose rule, and with it the activity and the test body.
                    base.evaluate()
                } finally {
                    // The preferences object is one per process, so a stored login would outlive this
                    // test. Cleared once the activity has closed: a screen's view model still alive
                    // would read the cleared token (the free home's delayed daily check throws on it).
                    TalvanorSharedPreferences.getInstance(app).logout()
                }
            }
        }
    }

    /** Runs once the stand-in runs and the user is signed in, just before the activity starts. */
    protected open fun beforeLaunch(testName: String) {}

    /**
     * The rule holds the same launch object, so extras that setUp or beforeLaunch add before this
     * rule starts still reach the activity. onActivity runs its block before it returns, so
     * activity is set when it is read.
     */
    protected val compose = AndroidComposeTestRule(ActivityScenarioRule<TalvanorMainActivity>(launch)) { rule ->
        var activity: TalvanorMainActivity? = null
        rule.scenario.onActivity { activity = it }
        activity!!
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(setUp).around(compose)

    @After
    fun stopStandIn() {
        BackendStandIn.stop()
    }

    /** Robolectric's default networks advertise no capability; a device on the internet has INTERNET. */
    private fun goOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaches to the active network a capabilities object whose only capability is INTERNET.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun storeLogin(email: String, password: String) {
        // Logs in with a plain HttpURLConnection rather than the app's screens. The reply is
        // parsed into LoginApiResponseX and saved, so the app starts with a token and a user.
        val connection = URL(BuildConfig.BASE_URL + "users/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        val login = Gson().fromJson(connection.inputStream.bufferedReader().readText(), LoginApiResponseX::class.java)
        TalvanorSharedPreferences.getInstance(app).saveLoginInfo(login)
    }

    /** Posts [json] to the stand-in at [url] as the signed-in user (as another of their devices would); returns the reply. */
    protected fun postAsUser(url: String, json: String): String {
        // Sends the bearer token that storeLogin saved, so it needs a signed-in test class.
        // inputStream throws on an error status, so a rejected request fails the test.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer " + TalvanorSharedPreferences.getInstance(app).apiToken)
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    protected fun waitForText(text: String) {
        // Advances Compose's test clock 2.5 s so that animations and delays on that clock finish.
        // waitUntil then polls for up to 10 s for any node containing the text.
        compose.mainClock.advanceTimeBy(2_500)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        waitOutNavigationWindow()
    }

    /**
     * safeNavigation drops a navigation that comes within 500 ms (real time) of the last one, such as
     * the one that showed this screen; a user reads the screen before tapping.
     */
    private fun waitOutNavigationWindow() {
        // lastNavigationTime is a top-level property of SafeNavigation.kt, held as a static field
        // of its file class, so it is read by reflection with a null receiver.
        val last = Class.forName("com.talvanor.uptoddapp.host.navigation.SafeNavigationKt")
            .getDeclaredField("lastNavigationTime").apply { isAccessible = true }.getLong(null)
        // 600 leaves 100 ms over the 500 ms window. For example, last = 1000 and now = 1300 gives
        // left = 300 and a 300 ms sleep; at now = 1700, left is -100 and nothing waits.
        val left = last + 600 - System.currentTimeMillis()
        if (left > 0) Thread.sleep(left)
    }

    /**
     * Taps a control that navigates with safeNavigation, which drops a navigation that comes within
     * 500 ms (of real time) of the one before, as a user's second tap would.
     */
    protected fun tapToNavigate(text: String, substring: Boolean = false) {
        // Sleeps the full 600 ms without reading lastNavigationTime, so it holds even when the
        // last navigation was just now.
        Thread.sleep(600)
        // substring is passed positionally as onNodeWithText's second parameter.
        compose.onNodeWithText(text, substring).performClick()
    }

    /** Waits for a screen's entry to a feature, scrolls to it and taps it (a safeNavigation, as in tapToNavigate). */
    protected fun openFromHome(entry: String) {
        // Unlike tapToNavigate, this waits for the entry and scrolls it into view first. Its final
        // lookup matches the whole text only.
        waitForText(entry)
        Thread.sleep(600)
        compose.onNodeWithText(entry).performScrollTo().performClick()
    }
}
