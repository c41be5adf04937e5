package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize.CustomizeFreeDietPlanRecipe

/** A free recipe's questionnaire: the recipe's id (ITEM_ID) and its TYPE from the route. */
internal fun customizedFreeRecipeContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        CustomizeFreeDietPlanRecipe(
            navController,
            entry.arguments?.getLong("ITEM_ID") ?: 0L,
            entry.arguments?.getString("TYPE") ?: ""
        )
    }

/** ITEM_ID of the free recipe questionnaire route: a Long. */
internal val freeRecipeItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.LongType }

/** TYPE of the free recipe questionnaire route: a String. */
internal val freeRecipeTypeArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
