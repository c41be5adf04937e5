package com.talvanor.uptoddapp.diets

import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The premium program's diet chart and recipes, each opened from the start by a push of its
 * feature (the app's own redirection after the splash) for a paid user.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumDietJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    @Test
    @FromNotification("DIET")
    fun theDietChartShowsTheDaysMeals() {
        waitForText("Mashed banana")
        waitForText("Vegetable soup")
        waitForText("7:00 PM")
    }

    @Test
    @FromNotification("RECIPE")
    fun recipeSectionsOpenARecipesDetail() {
        waitForText("Pear and Oat Porridge")
        tapToNavigate("Pear and Oat Porridge")
        waitForText("Oats keep babies full for longer.")
    }
}
