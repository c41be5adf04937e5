/*
 * A no-argument callback that navigates to the recipe diet list screen through safeNavigation; a
 * null controller makes it do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class FreeHomeRecipeListNavigation(
    private val navController: NavController?
) : () -> Unit {

    override fun invoke() {
        navController?.safeNavigation(NavigationList.recipeDietListDetail)
    }
}
