/*
 * Stores a quiz score line on the current back-stack entry, then navigates to the quiz screen for
 * the given plan id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.superdailyplans.QuizDetails
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class QuizResultNavigation(
    private val navController: NavController?,
    private val details: QuizDetails,
) : Function1<String, Unit> {
    override fun invoke(planId: String) {
        // This write must come before navigation, while currentBackStackEntry is still the screen
        // being left. Score 7 with total 10 stores "7/10 Score".
        navController?.currentBackStackEntry?.savedStateHandle?.set("score", "${details.score}/${details.total} Score")
        navController?.safeNavigation("${NavigationList.superQuizScreen}/${planId}")
    }
}
