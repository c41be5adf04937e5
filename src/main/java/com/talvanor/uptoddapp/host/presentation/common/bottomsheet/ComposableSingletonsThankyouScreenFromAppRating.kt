package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.Composable

/**
 * Both lambdas render the same screen with a null modifier, so they behave identically.
 */
object `ComposableSingletons$ThankyouScreenFromAppRatingKt` {

    internal val lambda_1: @Composable () -> Unit = {
        ThankYouScreenFromAppRating(modifier = null)
    }

    internal val lambda_2: @Composable () -> Unit = {
        ThankYouScreenFromAppRating(modifier = null)
    }
}
