/*
 * Checks the premium diet chart and recipes for a paid account. Each test starts on the screen set
 * by its FromNotification annotation rather than navigating from the home. The chart test only
 * waits for three texts of the day's plan. The recipe tests open a recipe by tapping its title,
 * and the last one fills the customisation form and compares the stored recipePersonalisations row
 * with what was entered.
 */
package com.talvanor.uptoddapp.diets

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * The premium program's diet chart and recipes, each opened from the start by a push of its
 * feature (the app's own redirection after the splash) for a paid user.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumDietJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    @Test
    @FromNotification("DIET")
    fun theDietChartShowsTheDaysMeals() {
        // Each wait must find its text for the test to pass; the meal's time is matched exactly as
        // written.
        waitForText("Mashed banana")
        waitForText("Vegetable soup")
        waitForText("7:00 PM")
    }

    @Test
    @FromNotification("RECIPE")
    fun recipeSectionsOpenARecipesDetail() {
        waitForText("Pear and Oat Porridge")
        // tapToNavigate opens the recipe's detail, whose tip text is awaited next.
        tapToNavigate("Pear and Oat Porridge")
        waitForText("Oats keep babies full for longer.")
    }

    @Test
    @FromNotification("RECIPE")
    fun recipeIsCustomisedWithACountryASeasonAndIngredients() {
        waitForText("Pear and Oat Porridge")
        tapToNavigate("Pear and Oat Porridge")
        waitForText("Oats keep babies full for longer.")
        // A substring match finds any label that contains this phrase.
        tapToNavigate("Customize Recipe", substring = true)
        waitForText("How should we change this recipe")
        compose.onNodeWithText("I don't have the listed ingredients", substring = true).performClick()
        // The choice's fields: country and season (picked from a sheet), then the ingredients.
        val fields = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
        fields[0].performClick()
        waitForText("United Kingdom")
        compose.onNodeWithText("United Kingdom").performClick()
        // The sheet's closing shows as another country leaving the tree; only then is the next
        // field tapped, so the tap reaches the form and not the sheet.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("United Arab Emirates")).fetchSemanticsNodes().isEmpty() }
        fields[1].performClick()
        waitForText("Monsoon")
        compose.onNodeWithText("Monsoon").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Spring")).fetchSemanticsNodes().isEmpty() }
        fields[2].performTextInput("Apple, millet")
        compose.onNodeWithText("Customize Now").performScrollTo().performClick()
        compose.waitUntil(10_000) { BackendStandIn.rows("recipePersonalisations").isNotEmpty() }
        val asked = BackendStandIn.rows("recipePersonalisations").single()
        // 602 is the id of the recipe opened above; this row must also carry the RECIPE feature.
        assertEquals(602L, asked.get("itemId").asLong)
        assertEquals("RECIPE", asked.get("feature").asString)
        assertEquals("United Kingdom", asked.get("location").asString)
        assertEquals("Monsoon", asked.get("season").asString)
        assertEquals("ALTERNATE_RECIPE", asked.get("queryType").asString)
        assertEquals("Apple, millet", asked.get("ingredients").asString)
        // Once sent, the form closes on the recipe.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("How should we change this recipe", substring = true)).fetchSemanticsNodes().isEmpty() }
        // The recipe's tip text showing again confirms the detail screen is back on top.
        waitForText("Oats keep babies full for longer.")
    }
}
