package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.Composable

/**
 * Both lambdas render the same screen with no nav controller, so they behave identically.
 */
object ComposableSingletonsThankyouScreenFromAppRatingKt {

    internal val lambda_1: @Composable () -> Unit = {
        ThankYouScreenFromAppRating(navController = null)
    }

    internal val lambda_2: @Composable () -> Unit = {
        ThankYouScreenFromAppRating(navController = null)
    }
}
