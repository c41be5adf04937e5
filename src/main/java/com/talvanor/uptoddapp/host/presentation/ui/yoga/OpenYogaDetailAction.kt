/*
 * Puts a yoga item into the current back stack entry's saved state under a fixed key, then
 * navigates to the yoga detail screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponseItem
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class OpenYogaDetailAction(
    private val navController: NavController?,
    private val toySelectionScreenModel: YogaResponseItem?
) : () -> Unit {
    override fun invoke() {
        // Set before navigating, while the current entry is still the calling screen; with a null
        // controller both steps are skipped.
        navController?.currentBackStackEntry?.savedStateHandle?.set("my_yoga_object", toySelectionScreenModel)
        navController?.safeNavigation(NavigationList.yogaDetailScreen)
    }
}
