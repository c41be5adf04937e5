package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.SuperDayPlanListScreen
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz.QuizSuccessDialog
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz.SuperQuizScreen

// Destinations of the Super Daily program that have no route wrapper of their own in host/.

/** The quiz to load: a plain string path segment. */
internal val superQuizIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }

/** The score sentence of the quiz reward pop-up. */
internal val quizSuccessTittleArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** The coin balance the reward pop-up counts up from. */
internal val quizSuccessCoinsTittleArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** The coins this quiz rewarded. */
internal val quizSuccessRewardedCoinsArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** The day plan list; the entry carries nothing. */
internal fun superDailyProgramContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> SuperDayPlanListScreen(navController) }

/**
 * The quiz named by the route's quizID; the score line was put on the previous entry's saved state
 * by the screen that opened it (QuizResultNavigation, SuperQuizRouteAction).
 */
internal fun superQuizContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        val score = navController.previousBackStackEntry?.savedStateHandle?.get<String>("score") ?: ""
        SuperQuizScreen(navController, entry.arguments?.getString("quizID") ?: "", score)
    }

/** The reward pop-up after a quiz; a missing coin count reads as 0. */
internal fun superQuizSuccessContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        QuizSuccessDialog(
            entry.arguments?.getString("Quiz_tittle") ?: "",
            entry.arguments?.getString("COINS_TITTLE") ?: "0",
            entry.arguments?.getString("REWARED_COINS") ?: "0",
            navController
        )
    }
