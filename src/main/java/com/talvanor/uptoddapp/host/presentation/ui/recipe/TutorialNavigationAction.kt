/*
 * Opens the how-to-use screen with the "/Recipe" suffix. Before that, it stores the tutorial link
 * under the key "link" in the saved state of the current back stack entry.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class TutorialNavigationAction(
    private val navController: NavController?,
    private val tutorial: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // The link is stored before navigating, while the current entry is still this screen.
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "link",
            tutorial.value
        )
        navController?.let {
            it.safeNavigation(NavigationList.howToUseScreen + "/Recipe")
        }
    }
}
