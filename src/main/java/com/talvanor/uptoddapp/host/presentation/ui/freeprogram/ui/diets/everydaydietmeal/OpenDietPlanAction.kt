/*
 * Opens the diet plan route with the fixed path argument "/false" appended; a null controller
 * makes invoking it do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenDietPlanAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.let { it.safeNavigation(NavigationList.diet_screen_plan + "/false") }
    }
}
