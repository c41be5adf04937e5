/*
 * Pops the NavController back stack when invoked; with a null controller, nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.navigation.NavController

class NavigateBackAction(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        navController?.popBackStack()
    }
}
