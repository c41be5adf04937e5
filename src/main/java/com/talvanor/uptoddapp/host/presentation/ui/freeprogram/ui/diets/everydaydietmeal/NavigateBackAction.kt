/*
 * Back-navigation click handler as a function object; with a null controller invoking it does
 * nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.navigation.NavController

internal class NavigateBackAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.popBackStack()
    }
}
