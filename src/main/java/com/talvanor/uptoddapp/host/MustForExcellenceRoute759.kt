/*
 * Renders the MustForExcellenceList screen for a back stack entry and passes it a Long itemID read
 * from the entry's arguments. mustForExcellenceContent wraps one MustForExcellenceRoute759 in the
 * composable lambda shape that a navigation destination takes.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class MustForExcellenceRoute759(val navController: NavHostController) {
    @Composable
    public operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        var bundle: android.os.Bundle? = it.arguments
        // Bundle.getLong returns 0, not null, when itemID is absent, so only a missing bundle
        // reaches the -1 fallback below.
        var longOrNull: kotlin.Long? = bundle?.getLong("itemID")
        // -1 when the entry carries no arguments
        var itemId: kotlin.Long = longOrNull ?: -1
        com.talvanor.uptoddapp.host.presentation.ui.excellence.MustForExcellenceList(
            navController,
            itemId
        )
    }
}

/** itemID of the Must_FOR_EXCELLENCE route: the item to open at once, -1 for none. */
internal val mustForExcellenceItemIdArg: androidx.navigation.NavArgumentBuilder.() -> Unit = { type = androidx.navigation.NavType.LongType }

/** The Must_FOR_EXCELLENCE route's content. */
internal fun mustForExcellenceContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // Built once per call of mustForExcellenceContent; the returned lambda passes its
    // AnimatedContentScope receiver and the entry on to it.
    val content = MustForExcellenceRoute759(navController)
    return { entry -> content(this, entry) }
}
