/*
 * These are the play-time destinations and their argument specs. Most of the content lambdas read
 * typed path arguments from the entry's bundle, with -1L for a missing id and "" for a missing
 * screen_type. The personalisation screen works differently. It reads an ActivityDetailData that
 * the entry just below put in its saved state under "my_actvity_object_completed". If it is
 * reached from any other screen, it gets null. Keys are case-sensitive: "itemID" (a Long, detail
 * route) and "itemId" (a String, mark-as-done route) are separate arguments, and each spec must
 * use the same name as its getX call.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.domain.model.activity.detail.ActivityDetailData
import com.talvanor.uptoddapp.host.presentation.ui.playtime.FeatureRateUsScreen
import com.talvanor.uptoddapp.host.presentation.ui.playtime.PersonalisationOption
import com.talvanor.uptoddapp.host.presentation.ui.playtime.PlayTimeDetailScreen
import com.talvanor.uptoddapp.host.presentation.ui.playtime.PlayTimeScreenList

/** The play-time activities of the premium program. */
internal fun playTimeFeaturesListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { PlayTimeScreenList(navController) }

/** itemID of the play-time detail route: the activity's id. */
internal val playTimeDetailItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.LongType }

/** One activity; a missing id reads as -1. */
internal fun playTimeFeaturesDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> PlayTimeDetailScreen(navController, entry.arguments?.getLong("itemID") ?: -1L) }

/** The item marked done, its feature (ACTIVITY_PODCAST, KIT_ACTIVITY…) and the screen it came from (LIST, DETAIL). */
internal val markAsDoneItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
/**
 * type and screen_type accept null. A null type is passed to FeatureRateUsScreen unchanged, like
 * itemId. A null screen_type becomes "".
 */
internal val markAsDoneTypeArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
internal val markAsDoneScreenTypeArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** The rating screen that marks a play-time or kit activity done. */
internal fun markAsDonePlayTimeContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        FeatureRateUsScreen(
            navController,
            entry.arguments?.getString("itemId"),
            entry.arguments?.getString("type"),
            entry.arguments?.getString("screen_type") ?: ""
        )
    }

/** The personalisation questions of the activity the detail screen left in its saved state. */
internal fun personalisationOptionContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        val data = navController.previousBackStackEntry?.savedStateHandle?.get<ActivityDetailData>("my_actvity_object_completed")
        PersonalisationOption(navController, data)
    }
