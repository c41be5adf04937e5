package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.SessionRateUs

/** The item to mark done: a session, a webinar or a Super Daily plan activity. */
internal val sessionMarkAsDoneItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.LongType }

/** What the item is: SESSION, WEBINAR or SUPER_DAILY_PROGRAM. */
internal val sessionMarkAsDoneTypeArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** The rating screen that marks an item done; a missing type reads as "". */
internal fun sessionMarkAsDoneContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        SessionRateUs(
            navController,
            entry.arguments?.getLong("itemID")?.toInt() ?: -1,
            entry.arguments?.getString("type") ?: ""
        )
    }
