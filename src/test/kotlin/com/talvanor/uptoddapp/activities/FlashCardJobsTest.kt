/*
 * Runs on the PHONE screen qualifiers as a paid user and reaches the kit tutorials through the
 * home search box. It follows the category, a card set and one card down to the suggestion form,
 * then answers it. Finally it checks both the cards returned on screen and the single request
 * BackendStandIn recorded, including the toy id and the number of activities.
 */
package com.talvanor.uptoddapp.activities

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.login.PHONE
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * A kit toy's flash cards, from the kit tutorials' flashcard category: the card's story, then the
 * toys activity form (difficulty, number of activities, medical condition), whose answer shows back
 * on the flash cards with the activities made for the child.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class FlashCardJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024", paid = true) {

    @Test
    fun aToysFlashCardGetsActivitiesMadeForTheChild() {
        waitForText("Search features")
        compose.onNodeWithText("Search features").performScrollTo().performClick()
        // The search field is found as the editable node whose text reads the placeholder.
        compose.onNode(hasSetTextAction() and hasText("Search features")).performTextInput("Tutorial")
        waitForText("Kit Tutorial")
        tapToNavigate("Kit Tutorial")
        waitForText("Crinkle Paper Hunt")
        Thread.sleep(600)
        // The category is an icon, so it is found by its content description rather than by text.
        compose.onNodeWithContentDescription("Sensory Flashcards").performClick()
        waitForText("Texture Cards")
        tapToNavigate("Texture Cards")
        waitForText("Soft and Rough")
        tapToNavigate("Soft and Rough")

        waitForText("Suggested Activity")
        compose.onNodeWithText("Show the soft card, then the rough one, and say each word slowly.").assertExists()
        tapToNavigate("Suggested Activity")
        waitForText("Toys Activity")
        // This option is stored as difficulty "normal".
        compose.onNodeWithText("I want a normal activity for my child with the toy").performClick()
        // Tapping "2" sets the number of activities, and the stored request later holds two.
        compose.onNodeWithText("2").performClick()
        // onNode needs exactly one match, so this is the form's only text field, the medical
        // condition.
        compose.onNode(hasSetTextAction()).performTextInput("Mild eczema on the hands")
        // The button is scrolled into view below the form before the tap.
        compose.onNodeWithText("Suggest Now").performScrollTo().performClick()

        // Back on the flash cards: the activities made for the child, two of the normal ones.
        waitForText("Customized Activities")
        // The heading repeats the count chosen on the form.
        compose.onNodeWithText("As per your request, here are 2 Suggested Activities").assertExists()
        compose.onNodeWithText("Soft or Rough?").assertExists()
        // single() also proves that exactly one request was made.
        val asked = BackendStandIn.rows("kitActivitySuggestions").single()
        // The toy id comes from the card that was opened; the form never asks for it.
        assertEquals("kt-3", asked.get("toyId").asString)
        assertEquals("normal", asked.get("difficultyLevel").asString)
        assertEquals("Mild eczema on the hands", asked.get("medicalCondition").asString)
        assertEquals(2, asked.getAsJsonArray("activities").size())
    }
}
