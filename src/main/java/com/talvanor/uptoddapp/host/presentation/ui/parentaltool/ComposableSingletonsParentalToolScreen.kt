package com.talvanor.uptoddapp.host.presentation.ui.parentaltool

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas of the parental tool screen.
 */
object ComposableSingletonsParentalToolScreenKt {
    /**
     * Held as one shared instance, so the same lambda object is reused on every recomposition; it
     * renders the screen with a null first argument.
     */
    internal val lambda1: @Composable () -> Unit = {
        ParentalToolScreen(null)
    }
}
