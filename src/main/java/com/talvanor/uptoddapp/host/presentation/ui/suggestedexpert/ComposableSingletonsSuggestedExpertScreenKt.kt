/*
 * Keeps composable lambdas as single shared instances in one object, so list code can pass them
 * without creating new lambdas each time. Four are indexed item bodies that draw a loading
 * shimmer, one shows an empty-result message, one adds blank space, and one renders the
 * suggested-expert screen with a null argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.common.compoent.EmptyBoxScreen

// Shared composable lambdas used by SuggestedExpertScreen.
object ComposableSingletonsSuggestedExpertScreenKt {

    // Loading placeholders for list items.
    internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
            showProfileLoadingShimmer()
        }

    /**
     * The Int index is ignored, so every item drawn with this lambda looks the same.
     */
    internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
            showProfileLoadingShimmer()
        }

    internal val lambda_3: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
            showProfileLoadingShimmer()
        }

    internal val lambda_4: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
            showProfileLoadingShimmer()
        }

    internal val lambda_5: @Composable LazyItemScope.() -> Unit =
        {
            EmptyBoxScreen("No User Found!!")
        }

    /**
     * Takes up 100 dp of height as its own item and draws nothing.
     */
    internal val lambda_6: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(100.dp))
        }

    internal val lambda_7: @Composable () -> Unit =
        {
            SuggestedExpertScreen(null)
        }
}
