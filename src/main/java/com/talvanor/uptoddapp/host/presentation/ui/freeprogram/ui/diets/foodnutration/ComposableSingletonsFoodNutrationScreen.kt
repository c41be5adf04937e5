/*
 * Holds fixed composable lambdas for a food and nutrition screen as values in a single object.
 * Each lambda captures no state, so it is created once, when the object is first used, and the
 * same instance is reused on every call. The lambdas are spacers for lazy lists, a tips list, a
 * subtitle text, an empty slot and a FoodAndNutritionValue call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.components.GrandMaaTipsList

object ComposableSingletonsFoodNutrationScreenKt {
    /**
     * Adds a 100 dp spacer as a lazy list item. lambda-2, lambda-4 and lambda-5 are identical
     * copies of it.
     */
    internal val `lambda-1`: (
        @Composable
        LazyItemScope.() -> Unit
    ) =
        {
            Spacer(modifier = Modifier.height(100.dp))
        }

    internal val `lambda-2`: (
        @Composable
        LazyItemScope.() -> Unit
    ) =
        {
            Spacer(modifier = Modifier.height(100.dp))
        }

    /**
     * Passes positional arguments to GrandMaaTipsList: 4, false and 1.5f, plus 16 dp of start and
     * end padding with no top padding.
     */
    internal val `lambda-3`: (
        @Composable
        LazyItemScope.() -> Unit
    ) =
        {
            GrandMaaTipsList(
                4,
                Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp),
                false,
                1.5f
            )
        }

    internal val `lambda-4`: (
        @Composable
        LazyItemScope.() -> Unit
    ) =
        {
            Spacer(modifier = Modifier.height(100.dp))
        }

    internal val `lambda-5`: (
        @Composable
        LazyItemScope.() -> Unit
    ) =
        {
            Spacer(modifier = Modifier.height(100.dp))
        }

    /**
     * Has an empty body, so it draws nothing wherever a composable slot needs content.
     */
    internal val `lambda-6`: (
        @Composable
        (
        ) -> Unit
    ) =
        {
        }

    /**
     * Shows the subtitle in light grey, 14 sp, weight 500 (medium), inset 16 dp from the start
     * edge.
     */
    internal val `lambda-7`: (
        @Composable
        (
        ) -> Unit
    ) =
        {
            Text(
                text = "Learn what food contains which nutrients!",
                style = TextStyle(
                    color = lightGreyColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans
                ),
                modifier = Modifier.padding(start = 16.dp)
            )
        }

    /**
     * Calls FoodAndNutritionValue with no NavController and with isFoodSelected set to false.
     */
    internal val `lambda-8`: (
        @Composable
        (
        ) -> Unit
    ) =
        {
            FoodAndNutritionValue(
                navController = null,
                isFoodSelected = false
            )
        }
}
