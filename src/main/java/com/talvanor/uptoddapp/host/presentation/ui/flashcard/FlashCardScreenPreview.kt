/*
 * Supplies an IDE preview of FlashCardScreen, drawn on a background.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * FlashCardScreen Preview composable
 */
@Preview(showBackground = true)
@Composable
fun FlashCardScreenPreview() {
    // All four arguments are passed by position, as null or false.
    FlashCardScreen(null, null, false, null)
}
