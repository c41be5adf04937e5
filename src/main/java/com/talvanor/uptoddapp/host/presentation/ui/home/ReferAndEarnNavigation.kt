/*
 * Callable handler that navigates to NavigationList.referAndEarnScreen through safeNavigation when
 * invoked, and does nothing if the NavController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class ReferAndEarnNavigation(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.referAndEarnScreen)
    }
}
