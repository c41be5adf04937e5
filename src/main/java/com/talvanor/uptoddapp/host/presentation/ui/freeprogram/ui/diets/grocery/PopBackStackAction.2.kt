package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.navigation.NavController

/**
 * Click handler that pops the back stack, and does nothing when there is no controller.
 */
internal class PopBackStackAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.popBackStack()
    }
}
