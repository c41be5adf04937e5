/*
 * Opens the super quiz screen for the given id. Before that, it stores a score label built from
 * the quiz details in the current back stack entry's saved state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.QuizDetails
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class SuperQuizRouteAction(
    private val navController: NavController?,
    private val details: QuizDetails
) : (String) -> Unit {

    override fun invoke(id: String) {
        // The label is written before navigating, so it lands on the entry that is current before
        // the quiz screen is pushed. For example, score 3 and total 5 store "3/5 Score" under
        // "score".
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "score",
            "${details.score}/${details.total} Score"
        )

        navController?.safeNavigation(NavigationList.superQuizScreen + "/$id")
    }

}
