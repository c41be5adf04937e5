/*
 * Navigates to whatever navigation value the given HomeScreenIcon holds, read at invoke time,
 * through safeNavigation; a null NavController does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class SupportNavigation(private val navController: NavController?, private val support: HomeScreenIcon) :
    () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(support.navigation)
    }
}
