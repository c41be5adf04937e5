/*
 * Pops the back stack when a controller is present.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

internal class NavigateBackAction(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        // With a null controller the tap does nothing, and the popBackStack result is ignored.
        navController?.popBackStack()
    }
}
