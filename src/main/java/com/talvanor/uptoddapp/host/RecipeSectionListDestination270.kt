package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.recipe.RecipeSectionList

/**
 * Shows the recipe section list; like the login destination, it reads nothing from the back stack
 * entry.
 */
internal class RecipeSectionListDestination270(private val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        // The start and end trace events are both checked against the same in-progress flag so
        // every opened section gets closed.
        if (isTraceInProgress()) {
            traceEventStart(
                1839283679,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:1644)",
            )
        }
        RecipeSectionList(navController, composer, 8)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
