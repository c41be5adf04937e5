package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.BabyMileStoneDetail

// Kotlin form of TalvanorMainActivityOnCreate2111437.java (the decompiled composable body of the
// milestone detail route, which does not compile as Java against Compose and stays staged).

/**
 * Content of the milestone detail destination in NavGraphRoutes: the tracker comes from the
 * previous screen's saved state ("mileStone_question_data"; null when there is none), the baby id
 * and page index from the route ("" and -1 when missing).
 */
internal fun babyMileStoneDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        val tracker = navController.previousBackStackEntry?.savedStateHandle?.get<Tracker>("mileStone_question_data")
        val babyID = entry.arguments?.getString("babyID", "") ?: ""
        val pageIndex = entry.arguments?.getLong("pageIndex", -1L) ?: -1L
        BabyMileStoneDetail(navController, tracker, babyID, pageIndex)
    }

/** The baby whose milestones the detail pages show: a string path segment. */
internal val mileStoneBabyIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** The page of the milestone detail pager to open first: a Long path segment. */
internal val mileStonePageIndexArg: NavArgumentBuilder.() -> Unit = LongArgumentSetup271
