/*
 * Gives route classes one composable entry point, so content lambdas can forward their scope and
 * back stack entry to them.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * A destination's content as a class: the route wrappers (e.g. FoodAndNutritionRoute) implement it
 * and a content factory calls it with the composable's scope and back stack entry.
 */
internal interface AnimatedWrapper {
    /**
     * Composable so implementations can call screens directly.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry)
}
