/*
 * Navigates to NavigationList.sessionList with the literal segment "/-1" appended to the route
 * string; a null NavController skips navigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class SessionListNavigation(private val navController: NavController?): () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.sessionList+ "/-1")
    }
}
