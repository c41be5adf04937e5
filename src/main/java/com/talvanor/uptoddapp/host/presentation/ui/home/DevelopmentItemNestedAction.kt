/*
 * Click handler with the same destination as DevelopmentItemAction,
 * NavigationList.developmentItem. It has no effect when navController is null, and it keeps no
 * other state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class DevelopmentItemNestedAction(
    private val navController: NavController?
) : () -> Unit {
    override operator fun invoke() {
        navController?.safeNavigation(NavigationList.developmentItem)
    }
}
