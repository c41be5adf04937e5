/*
 * Builds the content lambdas and argument setups for the kit screens: kit info, delivery progress,
 * a kit's toys, tutorials, activities and the stories builder. Screens that take ids read them
 * from the route, with "" as the fallback. Screens that need a list or a category read what the
 * previous entry left in its saved state. Four destinations wrap an object that is built once,
 * when the graph asks for the content, rather than on every composition.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitDeliveryProgres
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.KitDeliveryScreen
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.KitDetailScreen
import com.talvanor.uptoddapp.host.presentation.ui.storiebuilder.KitTutorialNewActivity
import com.talvanor.uptoddapp.host.presentation.ui.storiebuilder.StoriesBuilderListScreen

/** The kit info screen (the home's Kit Delivery). */
internal fun kitTutorialDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // Built once per call of this function, so every composition of the returned lambda reuses the
    // same object.
    val content = KitActivityDetailsDestination365(navController)
    // Passes the lambda's own scope as the receiver, together with the entry, to the object's
    // invoke.
    return { entry -> content(this, entry) }
}

/** A kit's delivery progress, which the kit info screen left under "kit_delivery_pb" in its saved state. */
internal fun kitTutorialDeliveryContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        val progress = navController.previousBackStackEntry?.savedStateHandle?.get<List<KitDeliveryProgres>>("kit_delivery_pb")
        KitDeliveryScreen(navController, progress ?: emptyList())
    }

/** kitID of the kit detail route: the kit whose toys are shown. */
internal val kitToyDetailKitIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** A kit's toys. */
internal fun kitTutorialToyDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> KitDetailScreen(navController, entry.arguments?.getString("kitID") ?: "") }

/** The kit tutorials: the toy categories and each month's kit activities. */
internal fun kitTutorialListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // Follows the same pattern as the kit info content: the object is made outside the lambda and
    // shared by all its compositions.
    val content = KitTutorialPageDestination360(navController)
    return { entry -> content(this, entry) }
}

/** ID of the kit activity route: the activity shown. */
internal val newActivityIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** A kit activity: its materials, steps and Mark as Done. */
internal fun newActivityContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> KitTutorialNewActivity(navController, entry.arguments?.getString("ID") ?: "") }

/** A toy category's stories builder list; the category is what the previous screen left under "CATGEORY". */
internal fun storiesBuilderItemContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        val category = navController.previousBackStackEntry?.savedStateHandle?.get<String>("CATGEORY") ?: ""
        StoriesBuilderListScreen(navController, category)
    }

/** tittle and category of the stories builder route: the toy's title and its category. */
internal val storiesBuilderTittleArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
internal val storiesBuilderCategoryArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** A toy's videos, searchable, with its how-to-use banner. */
internal fun storiesBuilderContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // Constructed with the controller once, outside the lambda, so recompositions reuse it.
    val content = StoriesBuilderDetailScreen(navController)
    // with makes content the receiver for invoke(entry), while this lambda's AnimatedContentScope
    // stays in scope as well.
    return { entry -> with(content) { invoke(entry) } }
}

/** A story's video and description. */
internal fun storiesBuilderDescriptionContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // Built once here, like the stories builder detail.
    val content = StoriesDescriptionScreen(navController)
    // Same call shape as storiesBuilderContent: content is the receiver and only the entry is
    // passed explicitly.
    return { entry -> with(content) { invoke(entry) } }
}
