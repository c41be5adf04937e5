/*
 * Holds one shared composable lambda that renders SuperQuizScreen with a null first argument and
 * two empty strings.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.runtime.Composable

@Suppress("ktlint", "standard")
object ComposableSingletonsSuperQuizScreenKt {
    internal val lambda_1: @Composable () -> Unit =
        {
            SuperQuizScreen(null, "", "")
        }
}
