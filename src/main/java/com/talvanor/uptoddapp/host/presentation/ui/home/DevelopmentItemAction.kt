/*
 * Click handler that sends the user to NavigationList.developmentItem through safeNavigation. It
 * does nothing when no navController was supplied.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class DevelopmentItemAction(
    private val navController: NavController?
) : () -> Unit {
    override operator fun invoke() {
        navController?.safeNavigation(NavigationList.developmentItem)
    }
}
