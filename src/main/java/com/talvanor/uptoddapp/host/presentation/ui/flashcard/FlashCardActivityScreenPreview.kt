/*
 * Supplies an IDE preview of FlashCardActivityScreen, drawn on a background.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

/**
 * FlashCardActivityScreen Preview composable
 */
@Preview(showBackground = true)
@Composable
fun FlashCardActivityScreenPreview() {
    // rememberNavController supplies a controller that is kept across recompositions, and the toy
    // ID is passed empty.
    FlashCardActivityScreen(controller = rememberNavController(), toyID = "")
}
