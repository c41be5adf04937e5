/*
 * Callback that pops the navigation back stack and does nothing when the controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController?) : () -> Unit {
    override operator fun invoke() {
        navController?.popBackStack()
    }
}
