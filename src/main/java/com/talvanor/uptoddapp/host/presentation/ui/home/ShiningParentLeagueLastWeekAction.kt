/*
 * Click handler that navigates to NavigationList.ShiningParent_League_USER_LAST_WEEK through
 * safeNavigation. It does nothing when navController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class ShiningParentLeagueLastWeekAction(
    private val navController: NavController?
) : () -> Unit {
    override operator fun invoke() {
        navController?.safeNavigation(NavigationList.ShiningParent_League_USER_LAST_WEEK)
    }
}
