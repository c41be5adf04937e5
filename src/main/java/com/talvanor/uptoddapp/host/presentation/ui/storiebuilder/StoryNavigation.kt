/*
 * Click action for one video. It writes the video, and for some categories the toy data, into the
 * current back stack entry's saved state, then navigates. The category text picks the route:
 * flashcard and toy categories go to the flashcard screen, and any other category goes to the
 * description screen. With a null controller nothing is stored and nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.kitutorial.Toy
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Video
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class StoryNavigation(private val category: String, private val navController: NavController?, private val itm: Video, private val tutorial: Toy?) : Function0<Unit> {
    override fun invoke() {
        // This match is case-sensitive because ignoreCase is false, so "flashcard" in lower case
        // skips this branch. It is checked before "Toy".
        if (category.contains("Flashcard", false)) {
            navController?.currentBackStackEntry?.savedStateHandle?.set("my_story_video_object", itm)
            navController?.currentBackStackEntry?.savedStateHandle?.set("toyID", tutorial)
            // This is true only when a toy is present and its isPersonalised equals 1.
            navController?.currentBackStackEntry?.savedStateHandle?.set("isPersonalized", tutorial != null && tutorial.isPersonalised == 1)
            val navController4 = navController
            if (navController4 != null) {
                safeNavigation(navController4, NavigationList.flashCardScreen)
                return
            }
            return
        }
        if (category.contains("Toy", false)) {
            navController?.currentBackStackEntry?.savedStateHandle?.set("my_story_video_object", itm)
            navController?.currentBackStackEntry?.savedStateHandle?.set("toyID", tutorial)
            navController?.currentBackStackEntry?.savedStateHandle?.set("isPersonalized", tutorial != null && tutorial.isPersonalised == 1)
            val navController8 = navController
            if (navController8 != null) {
                safeNavigation(navController8, NavigationList.flashCardScreen)
                return
            }
            return
        }
        // Other categories pass only the video; toyID and isPersonalized are not set on this path.
        navController?.currentBackStackEntry?.savedStateHandle?.set("my_story_video_object", itm)
        val navController10 = navController
        if (navController10 != null) {
            safeNavigation(navController10, NavigationList.storiesBuilderMainDescription)
        }
    }
}
