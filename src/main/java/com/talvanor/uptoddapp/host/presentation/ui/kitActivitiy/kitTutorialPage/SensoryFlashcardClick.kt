/*
 * Turns a flashcard selection into navigation by appending the flashcard's id as a path segment to
 * the new-activity route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.SensoryFlashcardsSet1
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class SensoryFlashcardClick(
    private val navController: NavController?,
) : Function1<SensoryFlashcardsSet1, Unit> {
    override fun invoke(it: SensoryFlashcardsSet1) {
        // A null controller makes the click do nothing; for example, id 7 builds newActivityScreen
        // + "/7".
        navController?.safeNavigation(NavigationList.newActivityScreen + "/${it.id}")
    }
}
