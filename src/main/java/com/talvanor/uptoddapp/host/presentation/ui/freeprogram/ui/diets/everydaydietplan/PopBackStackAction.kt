/*
 * Pops the back stack; when the NavController is null, invoking it does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.popBackStack()
    }
}
