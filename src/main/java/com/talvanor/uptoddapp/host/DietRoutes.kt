package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail.DietDetailScreen
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan.EveryDayDietPlan
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts.DietFactsScreen
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery.GroceryAddIngredientScreen
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery.GroceryListScreen

// Destinations of the diets and recipes (free diet plan, grocery lists) that have no route wrapper
// of their own in host/.

/** The diet facts ("did you know"); the entry carries nothing. */
internal fun didYouKnowContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> DietFactsScreen(navController) }

/** The grocery lists; the entry carries nothing. */
internal fun groceryListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> GroceryListScreen(navController) }

/**
 * One grocery list's ingredients: the list comes from the previous entry's saved state under
 * "GroceryItem" (where the grocery screens put it before navigating), IS_RECIPE_EDITABLE from the
 * route.
 */
internal fun groceryAddIngredientContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        GroceryAddIngredientScreen(
            navController,
            navController.previousBackStackEntry?.savedStateHandle?.get<GroceryItem>("GroceryItem"),
            entry.arguments?.getBoolean("IS_RECIPE_EDITABLE") ?: false
        )
    }

/** IS_RECIPE_EDITABLE of the grocery ingredient route: a Boolean. */
internal val recipeEditableArg: NavArgumentBuilder.() -> Unit = BoolNavArgument86

/** A diet item's detail: the item's id (DIET_RESPONSE) and its daytime (DIET_TIMEING) from the route. */
internal fun dietDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        DietDetailScreen(
            navController,
            entry.arguments?.getString("DIET_RESPONSE") ?: "",
            entry.arguments?.getString("DIET_TIMEING") ?: ""
        )
    }

/** DIET_RESPONSE of the diet detail route: the diet item's id, a String. */
internal val dietDetailResponseArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** DIET_TIMEING of the diet detail route: the daytime, a String. */
internal val dietDetailTimingArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** Food & nutrition values: flgfoodType (true for the nutrition tab) from the route. */
internal fun foodAndRecipeDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> FoodAndNutritionRoute(navController).invoke(this, entry) }

/** flgfoodType of the food & nutrition route: a Boolean. */
internal val foodTypeFlagArg: NavArgumentBuilder.() -> Unit = BoolNavArgument

/** The diet plan; isBackArrow from the route (false draws the back arrow). */
internal fun dietPlanContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> EveryDayDietPlan(navController, entry.arguments?.getBoolean("isBackArrow") ?: false) }

/** isBackArrow of the diet plan route: a Boolean. */
internal val dietPlanIsBackArrowArg: NavArgumentBuilder.() -> Unit = BoolNavArgument

