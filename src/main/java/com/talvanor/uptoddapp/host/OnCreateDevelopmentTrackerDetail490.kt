/*
 * Builds the development report detail destination. devDetailBabyIdArg and devDetailReportIdArg
 * declare the route's two path arguments as strings. On each composition, the code reads babyID
 * and reportID from the back stack entry's arguments and passes them with the NavHostController to
 * DevelopmentTrackerScreenDetail. developmentItemDetailContent wraps a new
 * OnCreateDevelopmentTrackerDetail490 in the content lambda shape.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType

import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.DevelopmentTrackerScreenDetail

class OnCreateDevelopmentTrackerDetail490(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // Both keys must be present. If the bundle is null or either key is missing, the !! throws
        // a NullPointerException before the screen is drawn.
        val babyId = it.arguments?.getString("babyID")!!
        val reportId = it.arguments?.getString("reportID")!!
        DevelopmentTrackerScreenDetail(navController, babyId, reportId)
    }
}

/** Content of the development report detail destination in NavGraphRoutes. */
internal fun developmentItemDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> OnCreateDevelopmentTrackerDetail490(navController)(this, entry) }

/** The report detail's two path arguments: the baby's id and the report's id. */
internal val devDetailBabyIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
internal val devDetailReportIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
