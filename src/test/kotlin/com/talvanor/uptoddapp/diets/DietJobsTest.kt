package com.talvanor.uptoddapp.diets

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import com.talvanor.uptoddapp.host.utils.constant.unitOfMeasurement
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.login.PHONE
import kotlin.math.abs
import com.talvanor.uptoddapp.host.data.db.MainTalvanorDataBase
import com.talvanor.uptoddapp.support.JobTestBase
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The free program's diets and recipes, each from the start: a signed-in free user reaches them
 * from the free home (its Food Plan tab, its recipe card) and acts as a user would; the checks read
 * the screen, the stand-in's store, and the app's own Room database for the grocery lists.
 */
// A phone's screen: the grocery list's empty state lays its button out below Robolectric's default
// 470dp height.
@Config(qualifiers = PHONE)
@RunWith(RobolectricTestRunner::class)
class DietJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    private val userId = 1001L

    /** The Food Plan tab of the free home, scrolled down to the plan's breakfast. */
    private fun openDietPlan() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Food Plan") and isSelectable()).performClick()
        waitForText("Diet Plan")
        // The plan's groups lie below the header: scroll the list until the breakfast group's header
        // has come to the top (its meal follows it; scrolling to the meal would put the header off).
        compose.waitUntil(10_000) {
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Breakfast Meals", substring = true)) }.isSuccess
        }
    }

    /**
     * The home's recipe card, once the rating prompt of a new user is closed. The stand-in suggests
     * the recipe of the daytime at the call's hour, so the card's recipe depends on the time of day:
     * its row in the stand-in is returned.
     */
    private fun openHomeCard(): JsonObject {
        waitForText("Enjoying the App?")
        compose.onNode(hasContentDescription("Close")).performClick()
        waitGone("Enjoying the App?")
        pause()
        val card = compose.onNode(hasText("Recipe: ", substring = true))
        val title = card.fetchSemanticsNode().config[SemanticsProperties.Text].first { it.startsWith("Recipe: ") }.text.removePrefix("Recipe: ")
        card.performScrollTo().performClick()
        return BackendStandIn.rows("dietRecipes").first { it.get("title").asString == title }
    }

    /**
     * A person's pause between two taps: the app's safeNavigation drops a navigation that comes
     * within half a second (of real time) of the one before.
     */
    private fun pause() = Thread.sleep(600)

    private fun waitGone(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun dietPlanShowsTheDaysMealsAndMarksAMealFed() {
        openDietPlan()
        compose.onNodeWithText("Breakfast Meals", substring = true).assertExists()
        compose.onNodeWithText("0 of 1").assertExists()
        compose.onNode(isToggleable()).performClick()
        waitForText("mark today’s")
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("dietCompletions").any { it.get("recipeId").asLong == 501L } }
        assertEquals(userId, BackendStandIn.rows("dietCompletions").single().get("userId").asLong)
        // The breakfast group counts the meal fed.
        waitForText("1 of 1")
        // Pulled down at its top, the plan is fetched again: its Diet Streak row marks the morning
        // (the breakfast's daytime) fed, with the 26dp tick (a missed daytime's cross is 32dp).
        compose.onNode(hasScrollToNodeAction()).performScrollToIndex(0)
        compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeDown() }
        compose.waitUntil(10_000) { streakMarkerWidth("Morning") == with(compose.density) { 26.dp.toPx() } }
    }

    @Test
    fun aMealSelectedAgainAfterUntickingIsMarkedFedOnce() {
        openDietPlan()
        // The breakfast's Select All, ticked, unticked and ticked again before the meal is marked.
        repeat(3) { compose.onAllNodes(isToggleable())[0].performClick(); compose.waitForIdle() }
        waitForText("mark today’s")
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("dietCompletions").any { it.get("recipeId").asLong == 501L } }
        waitForText("1 of 1")
    }

    /** The width (px) of the marker drawn under a label of the Diet Streak row; null without one. */
    private fun streakMarkerWidth(label: String): Float? {
        val text = compose.onAllNodes(hasText(label), useUnmergedTree = true).fetchSemanticsNodes().firstOrNull()?.boundsInRoot ?: return null
        return compose.onAllNodes(hasContentDescription("image description"), useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.boundsInRoot }
            .firstOrNull { abs(it.center.x - text.center.x) < 2f && it.top >= text.bottom && it.top - text.bottom < text.height }
            ?.width
    }

    @Test
    fun dietDetailReplacesTheMealInThePlan() {
        openDietPlan()
        pause()
        compose.onNodeWithText("Ragi Banana Porridge", substring = true).performClick()
        waitForText("Nutritional Information")
        compose.onNodeWithText("Serve warm").assertExists()
        compose.onNodeWithText("Replace").performClick()
        // The sheet offers the stand-in's other recipes.
        waitForText("Apple Oats Mash")
        compose.onNodeWithText("Apple Oats Mash").performClick()
        compose.onAllNodes(hasText("Replace"))[1].performClick()
        compose.waitUntil(10_000) {
            BackendStandIn.rows("dietPlans").any { it.get("userId")?.takeUnless { u -> u.isJsonNull }?.asLong == userId && it.get("recipeId").asLong != 501L }
        }
        waitForText("Congratulations!")
    }

    @Test
    fun groceryListFromThePlanIsKeptInRoomAndShared() {
        openDietPlan()
        pause()
        compose.onNodeWithText("Grocery List").performClick()
        waitForText("Grocery Lists")
        pause()
        compose.onNodeWithText("Generate List").performClick()
        // The 7-day list holds the plan's ingredients as the stand-in totals them.
        waitForText("Ragi flour")
        val dao = MainTalvanorDataBase.getInstance(app).groceryAndIngredientDao()
        val list = runBlocking { dao.getAllGroceryLists() }.single()
        assertEquals("7 day grocery list", list.groceryTittle)
        val ragi = runBlocking { dao.getIngredientsForGroceryItem(list.groceryId) }.first { it.name == "Ragi flour" }
        // 30 g a day in the plan, for each of the list's days.
        assertTrue(ragi.quantity!! >= 30.0 && ragi.quantity!! % 30.0 == 0.0)
        // An ingredient is added with a name, a quantity and a unit; without a name nothing is added.
        compose.onNodeWithText("Ingredients").performClick()
        waitForText("Add Ingredient")
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[1].performTextInput("2")
        compose.onNodeWithText("Unit").performClick()
        compose.onNodeWithText(unitOfMeasurement.first()).performClick()
        val before = runBlocking { dao.getIngredientsForGroceryItem(list.groceryId) }.size
        compose.onNodeWithText("Add List").performClick()
        Thread.sleep(500)
        compose.waitForIdle()
        assertEquals(before, runBlocking { dao.getIngredientsForGroceryItem(list.groceryId) }.size)
        fields[0].performTextInput("Ghee")
        compose.onNodeWithText("Add List").performClick()
        compose.waitUntil(10_000) { runBlocking { dao.getIngredientsForGroceryItem(list.groceryId) }.any { it.name == "Ghee" } }
        assertEquals(before + 1, runBlocking { dao.getIngredientsForGroceryItem(list.groceryId) }.size)
        waitForText("Ghee")
        // On a list opened for editing, a tap on an ingredient's name edits it: its new quantity is
        // kept in Room, in its place.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Edit List")
        compose.onNodeWithText("Edit List").performClick()
        waitForText("Ghee")
        compose.onNodeWithText("Ghee").performClick()
        waitForText("Update Quantity")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("5")
        compose.onNodeWithText("Add List").performClick()
        compose.waitUntil(10_000) { runBlocking { dao.getIngredientsForGroceryItem(list.groceryId) }.single { it.name == "Ghee" }.quantity == 5.0 }
        assertEquals(before + 1, runBlocking { dao.getIngredientsForGroceryItem(list.groceryId) }.size)
        // A second ingredient is added the same way.
        compose.onNodeWithText("Ingredients").performClick()
        waitForText("Add Ingredient")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Jaggery")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("1")
        compose.onNodeWithText("Unit").performClick()
        compose.onNodeWithText(unitOfMeasurement.first()).performClick()
        compose.onNodeWithText("Add List").performClick()
        compose.waitUntil(10_000) { runBlocking { dao.getIngredientsForGroceryItem(list.groceryId) }.any { it.name == "Jaggery" } }
        // The lists show each list's description, which now names both added ingredients.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Ghee,Jaggery")
        compose.onNodeWithText("Share List").performClick()
        // The list goes to WhatsApp as text: the baby's name and every ingredient of the list.
        val sent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Kabir’s meal plan"))
        runBlocking { dao.getIngredientsForGroceryItem(list.groceryId) }.forEach { assertTrue(text, text.contains(". ${it.name}\n")) }
        // After a restart the list is still there, read back from Room.
        compose.activityRule.scenario.recreate()
        waitForText("Ghee,Jaggery")
    }

    @Test
    fun recipeFromTheHomeIsMarkedFedWithARatingAndFavourited() {
        val recipe = openHomeCard()
        waitForText("Ingredients Needed")
        compose.onNodeWithText(recipe.getAsJsonArray("ingredients")[0].asJsonObject.get("name").asString).assertExists()
        compose.onNode(hasContentDescription("fav_icon")).performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("favorites").isNotEmpty() }
        val favourite = BackendStandIn.rows("favorites").single()
        assertEquals("NEW_RECIPE", favourite.get("feature").asString)
        assertEquals(recipe.get("id").asLong, favourite.get("itemId").asLong)
        compose.onNodeWithText("Mark as Fed", substring = true).performClick()
        waitForText("How did")
        val rating = BackendStandIn.rows("ratingValues").first().get("value").asString
        compose.onNodeWithText(rating).performClick()
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("recipeCompletions").isNotEmpty() }
        val done = BackendStandIn.rows("recipeCompletions").single()
        assertEquals(recipe.get("id").asLong, done.get("itemId").asLong)
        assertEquals(rating, done.get("rating").asString)
    }

    @Test
    fun recipeIsCustomisedThroughItsQuestionnaire() {
        val recipe = openHomeCard()
        waitForText("Ingredients Needed")
        pause()
        compose.onNodeWithText("Customize").performClick()
        waitForText("How may we help you?")
        // Without a country the request is refused, as the form checks.
        compose.onNodeWithText("Customize Now").performClick()
        waitForText("Please Select Country")
        assertTrue(BackendStandIn.rows("recipePersonalisations").isEmpty())
        // Back closes the message's sheet.
        Espresso.pressBack()
        waitGone("Please Select Country")
        compose.onNodeWithText("I don't have the listed ingredients", substring = true).performClick()
        // The form's fields: country and season (picked from a sheet), ingredients, allergies.
        val fields = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
        fields[0].performClick()
        waitForText("United Kingdom")
        compose.onNodeWithText("United Kingdom").performClick()
        waitGone("United Arab Emirates")
        fields[1].performClick()
        waitForText("Monsoon")
        compose.onNodeWithText("Monsoon").performClick()
        waitGone("Spring")
        fields[2].performTextInput("Rice, jaggery")
        compose.onNodeWithText("Customize Now").performScrollTo().performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("recipePersonalisations").isNotEmpty() }
        val asked = BackendStandIn.rows("recipePersonalisations").single()
        assertEquals(recipe.get("id").asLong, asked.get("itemId").asLong)
        assertEquals("United Kingdom", asked.get("location").asString)
        assertEquals("Monsoon", asked.get("season").asString)
        assertEquals("ALTERNATE_RECIPE", asked.get("queryType").asString)
        assertEquals("Rice, jaggery", asked.get("ingredients").asString)
        // Once sent, the questionnaire closes on the recipe.
        waitGone("How may we help you?")
        waitForText("Ingredients Needed")
    }

    @Test
    fun recipeListOpensARecipesDetail() {
        waitForText("Enjoying the App?")
        compose.onNode(hasContentDescription("Close")).performClick()
        waitGone("Enjoying the App?")
        pause()
        compose.onAllNodes(hasText("View All", substring = true))[1].performScrollTo().performClick()
        waitForText("Recipes for Kabir")
        pause()
        compose.onNodeWithText("Moong Dal Khichdi", substring = true).performClick()
        waitForText("Ingredients Needed")
        compose.onNodeWithText("Moong Dal Khichdi").assertExists()
    }

    /** The food-and-nutrition push opens the screen (the app's only way there); its tabs list the stand-in's foods, then its nutrients. */
    @Test
    @FromNotification("FOOD_NUTRITION")
    fun foodAndNutritionValuesListTheStandInsFoodsThenItsNutrients() {
        compose.waitUntil(10_000) {
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Spinach")) }.isSuccess
        }
        compose.onNodeWithText("Banana").assertExists()
        compose.onNodeWithText("Nutrition").performClick()
        compose.waitUntil(10_000) {
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Calcium")) }.isSuccess
        }
        compose.onNodeWithText("Iron").assertExists()
    }
}
