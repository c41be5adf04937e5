/*
 * Wraps safeNavigation as a String callback so that callers can pass any route; a null controller
 * ignores the call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class FreeHomeStringNavigation(
    private val navController: NavController?
) : (String) -> Unit {

    override fun invoke(route: String) {
        navController?.safeNavigation(route)
    }
}
