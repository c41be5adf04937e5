/*
 * Keeps three shared composable lambdas that draw loading placeholders: two call
 * showItemListShimmer with a bare Modifier and one calls getRecipeDetailShimmer. Each is created
 * once, on first access to the object, and is wrapped with its own key.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:filename")
object ComposableSingletonsShimmerComponetScreenKt {
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            949310400,
            false,
            @Composable {
                showItemListShimmer(modifier = Modifier)
            },
        ) as @Composable () -> Unit

    /**
     * Draws the same thing as lambda_1, but its different key makes the runtime treat it as a
     * separate group.
     */
    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            -374444038,
            false,
            @Composable {
                showItemListShimmer(modifier = Modifier)
            },
        ) as @Composable () -> Unit

    internal var lambda_3: @Composable () -> Unit =
        composableLambdaInstance(
            1989831271,
            false,
            @Composable {
                getRecipeDetailShimmer()
            },
        ) as @Composable () -> Unit
}
