/*
 * Pops the navigation back stack when invoked, and does nothing when the controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.navigation.NavController

internal class NavigateBackAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.popBackStack()
    }
}
