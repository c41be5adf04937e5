/*
 * Handles a tap on a home-screen icon by setting both shared search-state flags to false. It
 * navigates to the icon's target only when checkUserInput returns false for that navigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class HomeIconClickAction(
    private val navController: NavController?,
    private val isSearchDialogOpenFistTime: MutableState<Boolean>,
    private val showSearchOption: MutableState<Boolean>
) : (HomeScreenIcon) -> Unit {
    override operator fun invoke(data: HomeScreenIcon) {
        isSearchDialogOpenFistTime.value = false

        if (!data.navigation.checkUserInput()) {
            navController?.safeNavigation(data.navigation)
        }
        // The search option is hidden after the navigation attempt, whether or not navigation took
        // place.
        showSearchOption.value = false
    }
}
