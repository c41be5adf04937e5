/*
 * Wraps an optional NavController as a no-argument callback that pops its back stack and does
 * nothing when the controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts

import androidx.navigation.NavController

private class PopBackStackAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.popBackStack()
    }
}
