package com.talvanor.uptoddapp.diets

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.google.gson.Gson
import com.talvanor.uptoddapp.BuildConfig
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.data.db.MainTalvanorDataBase
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * Issue 8's diet jobs, each from the start: a signed-in user (login stored the way the app's login
 * stores it) opens the app from a notification for the feature (fromSection, the app's own
 * redirection after the program home, AppFeatureNavigation: DIET opens the premium diet chart,
 * NEW_DIET the free diet plan), then acts on the screen; the checks read the screen and the
 * stand-in's store (or the app's own Room database for the grocery lists).
 */
@Ignore("Waits on the base (the repositories, MainTalvanorDataBase, SafeNavigation, MixPanelAnalyzed, HelperUtils, the common view models), the program homes (issue 5) and, for the free diet jobs, EveryDayDietPlan: see issue 8's report")
@RunWith(RobolectricTestRunner::class)
class DietJobsTest {

    private val email = "asha.verma@example.com"

    private val signedIn = TestRule { base: Statement, description ->
        object : Statement() {
            override fun evaluate() {
                val feature = description.getAnnotation(Opens::class.java)
                if (feature != null) launch.putExtra(TalvanorMainActivity.FCM_NAVIGATION, feature.fromSection)
                BackendStandIn.start()
                if (feature?.paid == true) BackendStandIn.markPaid(email)
                storeLogin(email, "Sunrise#2024")
                base.evaluate()
            }
        }
    }

    private val launch = Intent(ApplicationProvider.getApplicationContext(), TalvanorMainActivity::class.java)

    private val compose = AndroidComposeTestRule(ActivityScenarioRule<TalvanorMainActivity>(launch)) { rule ->
        var activity: TalvanorMainActivity? = null
        rule.scenario.onActivity { activity = it }
        activity!!
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signedIn).around(compose)

    @After
    fun stopStandIn() = BackendStandIn.stop()

    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Opens(val fromSection: String, val paid: Boolean = false)

    private fun storeLogin(email: String, password: String) {
        val connection = URL(BuildConfig.BASE_URL + "users/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        val login = Gson().fromJson(connection.inputStream.bufferedReader().readText(), LoginApiResponseX::class.java)
        TalvanorSharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).saveLoginInfo(login)
    }

    private fun waitForText(text: String) {
        compose.mainClock.advanceTimeBy(3_000)
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    // ---- The premium diet chart (DIET_SCREEN): the paid user's chart from the stand-in.

    @Test
    @Opens("DIET", paid = true)
    fun premiumDietChartShowsTheStandInsMeals() {
        waitForText("Diet Plan")
        waitForText("Mashed banana")
        compose.onNodeWithText("Dal rice").assertExists()
        compose.onNodeWithText("7:00 PM").assertExists()
        // A meal opens to show its details.
        compose.onNodeWithText("Vegetable soup").performClick()
        waitForText("Vegetable soup at 7:00 PM")
    }

    // ---- Grocery lists (free diet plan -> Grocery List): made from the plan, kept in Room.

    private fun openGroceryLists() {
        waitForText("Grocery List")
        compose.onNodeWithText("Grocery List").performClick()
        waitForText("Grocery Lists")
    }

    private fun groceryRows() = runBlocking {
        MainTalvanorDataBase.getInstance(ApplicationProvider.getApplicationContext()).groceryAndIngredientDao().getAllGroceryLists()
    }

    @Test
    @Opens("NEW_DIET")
    fun groceryListIsGeneratedFromThePlanAndKeptInRoom() {
        openGroceryLists()
        compose.onNodeWithText("Generate List").performClick()
        // The 7-day list holds the plan's ingredients as the stand-in totals them.
        waitForText("7 day grocery list")
        waitForText("Ragi flour")
        compose.onNodeWithText("Moong dal").assertExists()
        val list = groceryRows().single()
        assertEquals("7 day grocery list", list.groceryTittle)
        val ingredients = runBlocking {
            MainTalvanorDataBase.getInstance(ApplicationProvider.getApplicationContext())
                .groceryAndIngredientDao().getIngredientsForGroceryItem(list.groceryId)
        }
        // 30 g a day in the plan, times the days of the list.
        val ragi = ingredients.first { it.name == "Ragi flour" }.quantity!!
        assertTrue(ragi >= 30.0 && ragi % 30.0 == 0.0)
    }

    @Test
    @Opens("NEW_DIET")
    fun groceryListSurvivesARestart() {
        openGroceryLists()
        compose.onNodeWithText("Generate List").performClick()
        waitForText("Ragi flour")
        compose.activityRule.scenario.recreate()
        openGroceryLists()
        waitForText("7 day grocery list")
        assertEquals(1, groceryRows().size)
    }

    @Test
    @Opens("NEW_DIET")
    fun shareSendsTheListToWhatsApp() {
        openGroceryLists()
        compose.onNodeWithText("Generate List").performClick()
        waitForText("Ragi flour")
        compose.onNodeWithText("Share List").performClick()
        val sent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Ragi flour"))
    }

    // ---- Did-you-know facts (free diet home -> diet facts).

    @Test
    @Opens("NEW_DIET")
    fun dietFactsShowTheStandInsDosAndDonts() {
        waitForText("Did you know")
        compose.onNodeWithText("Did you know", substring = true).performClick()
        waitForText("Diet Facts")
        waitForText("Offer one new food at a time")
        compose.onNodeWithText("No honey before the first birthday").assertExists()
    }

    // ---- Premium recipes (RECIPE): sections, a recipe's detail, favourite, customise.

    @Test
    @Opens("RECIPE", paid = true)
    fun recipeSectionsOpenARecipesDetail() {
        waitForText("Pear and Oat Porridge")
        compose.onNodeWithText("Sweet Potato Puree").performClick()
        waitForText("Sweet potatoes are gentle on the tummy.")
        compose.onNodeWithText("Customize Recipe", substring = true).assertExists()
    }

    @Test
    @Opens("RECIPE", paid = true)
    fun favouriteARecipeIsStoredAtTheStandIn() {
        waitForText("Sweet Potato Puree")
        compose.onAllNodesWithContentDescription("Add to favourites")[0].performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("favorites").isNotEmpty() }
        val favourite = BackendStandIn.rows("favorites").single()
        assertEquals("RECIPE", favourite.get("feature").asString)
        assertEquals(602L, favourite.get("itemId").asLong)
    }

    @Test
    @Opens("RECIPE", paid = true)
    fun customisingWithoutACountryIsRefused() {
        waitForText("Sweet Potato Puree")
        compose.onNodeWithText("Sweet Potato Puree").performClick()
        waitForText("Customize Recipe")
        compose.onNodeWithText("Customize Recipe", substring = true).performClick()
        waitForText("Does your baby have a food allergy?")
        compose.onNodeWithText("Customize Now").performClick()
        waitForText("Please Select Country")
        assertTrue(BackendStandIn.rows("recipePersonalisations").isEmpty())
    }

    // ---- Free recipes (NEW_RECIPE): the list, a recipe's detail, mark it tried with a rating.

    @Test
    @Opens("NEW_RECIPE")
    fun freeRecipeListOpensARecipesDetail() {
        waitForText("Ragi Banana Porridge")
        compose.onNodeWithText("Moong Dal Khichdi").assertExists()
        compose.onNodeWithText("Ragi Banana Porridge").performClick()
        waitForText("Ingredients Needed")
        compose.onNodeWithText("Ingredients Needed").performClick()
        waitForText("Ragi flour")
    }

    @Test
    @Opens("NEW_RECIPE")
    fun markingAFreeRecipeFedStoresTheRating() {
        waitForText("Ragi Banana Porridge")
        compose.onNodeWithText("Ragi Banana Porridge").performClick()
        waitForText("Mark as Fed")
        compose.onNodeWithText("Mark as Fed", substring = true).performClick()
        waitForText("Loved it")
        compose.onNodeWithText("Loved it").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("recipeCompletions").isNotEmpty() }
        val done = BackendStandIn.rows("recipeCompletions").single()
        assertEquals(501L, done.get("itemId").asLong)
        assertEquals("Loved it", done.get("rating").asString)
    }
}
